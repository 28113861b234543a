/*
 * Continuation base that accepts only a null continuation or one whose context is
 * EmptyContext.INSTANCE, and reports an error for any other context. Its own context is always
 * EmptyContext.INSTANCE.
 */
package unnamed;

public abstract class RestrictedCoroutine extends ContinuationBase {
    public RestrictedCoroutine(CoroutineContinuation continuation) {
        super(continuation);
        if (continuation == null || continuation.getContext() == EmptyContext.INSTANCE) {
            return;
        }
        ContinuationStub.reportError("Coroutines with restricted suspension must have EmptyCoroutineContext");
        throw null;
    }

    @Override
    public final ModifierChain getContext() {
        return EmptyContext.INSTANCE;
    }
}
