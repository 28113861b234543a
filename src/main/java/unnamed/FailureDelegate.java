/*
 * Wraps a modifier chain together with a Throwable and forwards find, foldIn, filter and then to
 * the wrapped chain unchanged. The cause is stored, but none of these four methods read it.
 */
package unnamed;

public final class FailureDelegate implements ModifierChain {
    public final ModifierChain delegate;
    public final Throwable cause;

    public FailureDelegate(ModifierChain delegate, Throwable cause) {
        this.delegate = delegate;
        this.cause = cause;
    }

    @Override
    public final ChainElement find(ChainKey key) {
        return this.delegate.find(key);
    }

    @Override
    public final Object foldIn(BinaryCallback operation, Object o) {
        return this.delegate.foldIn(operation, o);
    }

    @Override
    public final ModifierChain filter(ChainKey key) {
        return this.delegate.filter(key);
    }

    @Override
    public final ModifierChain then(ModifierChain other) {
        // The result comes from the delegate alone, so this wrapper and its cause are absent from
        // the returned chain.
        return this.delegate.then(other);
    }
}
