/*
 * Holds the suspended state of FallbackJob.execute between resumptions. invokeSuspend saves the
 * result, sets the top bit of labelBits and re-enters execute with null, 0 and this, so execution
 * continues from the fields stored here.
 */
package unnamed;

public final class DelegatingContinuation extends Continuation2 {
   public FallbackJob target;
   public PendingState state;
   public String tag;
   public String[] names;
   public int stage;
   public int count;
   public byte phase;
   public Object result;
   public int labelBits;
   public final FallbackJob owner;

   public DelegatingContinuation(FallbackJob owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.owner.execute(null, 0, this);
   }
}
