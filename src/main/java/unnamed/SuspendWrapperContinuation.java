/*
 * Continuation that resumes BatchEmitter.emitBatch.
 */
package unnamed;

import java.util.List;

public final class SuspendWrapperContinuation extends Continuation2 {
    public int label;
    public final BatchEmitter owner;
    public Object result;
    public int count;
    public List items;
    public int index;
    public yu0 currentItem;

    public SuspendWrapperContinuation(BatchEmitter emitter, Continuation2 continuation) {
        super(continuation);
        this.owner = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value in result and sets the top bit of label before handing this
        // same object back to emitBatch.
        this.label |= 0x80000000;
        return this.owner.emitBatch(this);
    }
}
