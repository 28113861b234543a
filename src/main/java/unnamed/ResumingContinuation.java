/*
 * Resumes OuraRepository.fetchSelfWearer after a suspension: invokeSuspend stores the result, sets
 * bit 31 of label, and calls fetchSelfWearer again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumingContinuation extends ContinuationImpl {
    public final OuraRepository repository;  // Outer instance
    public Object result;
    public int label;

    public ResumingContinuation(OuraRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.repository.fetchSelfWearer(this);
    }

}
