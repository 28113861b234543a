/*
 * NodeHolder that only carries a mutable DrawContext delegate.
 */
package unnamed;

public final class DelegatingHolder implements NodeHolder {
    public DrawContext delegate;
}
