/*
 * Keeps the suspension state for RingLive.fetchRingRecord. invokeSuspend stores the resumed
 * result, sets the sign bit of label, and calls fetchRingRecord again with itself so the work
 * resumes.
 */
package unnamed;

import java.util.Map;

public final class LookupContinuation extends x40 {
    public final RingLive owner;
    public JsonStreamWriter source;
    public byte[] payload;
    public Map headers;
    public Object result;
    public int label;

    public LookupContinuation(final RingLive owner, final x40 continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRingRecord(null, this);
    }
}
