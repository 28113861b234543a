/*
 * Suspension state for TextRangeProvider.collect: invokeSuspend stores the resumed result, sets
 * label's sign bit and re-enters collect with itself.
 */
package unnamed;

public final class CollectContinuation extends x40 {
    public PointerScope target;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return TextRangeProvider.collect(null, this);
    }

    public CollectContinuation(w40 completion) {
        super(completion);
    }
}
