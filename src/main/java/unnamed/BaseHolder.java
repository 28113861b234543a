/*
 * Abstract base that keeps a ComposableLambda2 in a final field set once by its constructor and
 * exposes one shared HolderDefaults as Companion.
 */
package unnamed;

public abstract class BaseHolder {
    public static final HolderDefaults Companion = new HolderDefaults();
    public final ComposableLambda2 delegate;

    public BaseHolder(ComposableLambda2 delegate) {
        this.delegate = delegate;
    }
}
