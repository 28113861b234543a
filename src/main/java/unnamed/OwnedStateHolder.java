/*
 * A LifecycleSource that also exposes a StateRoot through getRoot.
 */
package unnamed;

public interface OwnedStateHolder extends LifecycleSource {
    StateRoot getRoot();
}
