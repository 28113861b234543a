/*
 * Continuation for PhoneSyncManager.runSync that keeps its flags, start time, result and label
 * across suspension points.
 */
package unnamed;

public final class SuspendLoopContinuation extends Continuation2 {
   public boolean isFirst;
   public boolean isLast;
   public long startTime;
   public Object result;
   public int label;
   public final PhoneSyncManager owner;

   public SuspendLoopContinuation(PhoneSyncManager owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label before re-entering runSync with this continuation and default
      // arguments.
      this.label |= Integer.MIN_VALUE;
      return this.owner.runSync(false, null, null, this);
   }
}
