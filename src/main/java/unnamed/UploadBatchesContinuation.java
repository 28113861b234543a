/*
 * Holds the saved local state of a suspended uploadBatches call and re-enters that method on
 * resume, passing itself as the continuation.
 */
package unnamed;

import java.util.Iterator;

public final class UploadBatchesContinuation extends Continuation2 {

    public final PhoneSyncManager owner;
    public long start;
    public ItemEntry entry;
    public Iterator iterator;
    /**
     * Stores the resumed value first, so it is in place before uploadBatches runs again.
     */
    public Object result;
    public String key;
    public Integer index;
    public int count;
    public int label;
    public long end;

    public UploadBatchesContinuation(PhoneSyncManager owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks this call as a resumption before the method is
        // re-entered.
        this.label |= Integer.MIN_VALUE;

        return owner.uploadBatches(null, 0L, null,
                null, 0L, this);
    }
}
