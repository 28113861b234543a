/*
 * Resume frame for CheckinRepository.load: invokeSuspend saves the result, sets the sign bit of
 * label and calls load again with this same object.
 */
package unnamed;

public final class CollectContinuation2 extends BaseContinuation {
    public final CheckinRepository owner;

    public Object result;

    public int label;

    public CollectContinuation2(CheckinRepository repository, BaseContinuation $completion) {
        super($completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
