/*
 * Interface for joining chains with then, folding over them with foldIn, and filtering or finding
 * elements by key.
 */
package unnamed;

public interface ModifierChain {
    ModifierChain then(ModifierChain next);

    Object foldIn(ComposableLambda2 operation, Object initial);

    ModifierChain filter(CoroutineContextKey keyFilter);

    ContextElement find(CoroutineContextKey key);
}
