/*
 * Holds the suspended state of the prompt worker's doWork. The fields keep locals across
 * suspension points, and label tracks where to resume. invokeSuspend stores the resumed result and
 * re-enters doWork with this object.
 */
package unnamed;

import dev.welmerio.halo.feature.checkin.prompt.PromptCheckWorker;

import java.time.ZonedDateTime;

public final class DoWorkContinuation extends Continuation2 {
    public CheckInState checkInState;
    public ZonedDateTime now;
    public Object result;
    public int label;
    public final PromptCheckWorker worker;

    public DoWorkContinuation(PromptCheckWorker promptCheckWorker, Continuation2 continuation2) {
        this.worker = promptCheckWorker;
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags the label, so doWork knows it is resuming this continuation
        // rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
