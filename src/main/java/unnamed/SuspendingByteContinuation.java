/*
 * Keeps the suspended state of RingClient.authenticate; invokeSuspend saves the result, sets the
 * top bit of stage and re-enters authenticate with null and this, so the call resumes from the
 * stored fields.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingByteContinuation extends ContinuationImpl {
   public byte[] input;
   public byte[] output;
   public Object result;
   public int stage;
   public final RingClient owner;

   public SuspendingByteContinuation(RingClient owner, Continuation<Object> completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stage |= Integer.MIN_VALUE;
      return this.owner.authenticate(null, this);
   }
}
