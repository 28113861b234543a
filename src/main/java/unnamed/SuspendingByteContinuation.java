package unnamed;

public final class SuspendingByteContinuation extends Continuation2 {
   public byte[] input;
   public byte[] output;
   public Object result;
   public int stage;
   public final RingClient owner;

   public SuspendingByteContinuation(RingClient owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   /**
    * Sets the sign bit of stage and re-enters owner.authenticate with this object.
    */
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stage |= Integer.MIN_VALUE;
      return this.owner.authenticate(null, this);
   }
}
