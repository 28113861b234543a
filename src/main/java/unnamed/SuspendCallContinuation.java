/*
 * Resumes FlingRunner.run: it stores the result, sets the sign bit of state as a resume marker,
 * and calls run again passing itself.
 */
package unnamed;

public final class SuspendCallContinuation extends Continuation2 {
   public ScrollFlingHandler source;
   public FloatRef target;
   public Object result;
   public int state;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return FlingRunner.run(null, 0L, this);
   }

   public SuspendCallContinuation(ContinuationHandle parent) {
      super(parent);
   }
}
