/*
 * Callback contract: a context accessor plus resumeWith, which receives a single untyped result
 * object.
 */
package unnamed;

public interface Continuation<T> {
    ModifierChain getContext();

    void resumeWith(Object result);
}
