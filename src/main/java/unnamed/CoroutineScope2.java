/*
 * Wraps a ModifierChain as the coroutine context of a scope, returning it unchanged from
 * getCoroutineContext and showing it in toString.
 */
package unnamed;

public final class CoroutineScope2 implements ScopeWithContext {
    public final ModifierChain coroutineContext;

    public CoroutineScope2(ModifierChain modifierChain) {
        this.coroutineContext = modifierChain;
    }

    @Override
    public final ModifierChain getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')';
    }
}
