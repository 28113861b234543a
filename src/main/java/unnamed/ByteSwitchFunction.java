/*
 * Maps a number between two scales held by owner and clamps it to owner's min and max. Mode 0
 * clamps first and then applies inverse; any other mode applies forward first and then clamps.
 */
package unnamed;

public final class ByteSwitchFunction extends Transform implements yy0 {
   public final byte mode;
   public final ScaleMapping owner;

   public ByteSwitchFunction(ScaleMapping owner, byte mode) {
      super(1);
      this.mode = mode;
      this.owner = owner;
   }

   public final Object invoke(Object value) {
      switch (this.mode) {
         // For example, with min 0, max 10 and input 15, mode 0 passes 10 to inverse.map.
         case 0:
            double input = ((Number) value).doubleValue();
            return this.owner.inverse.map(Ranges.clamp(input, this.owner.min, this.owner.max));
         default:
            double raw = ((Number) value).doubleValue();
            return Ranges.clamp(this.owner.forward.map(raw), this.owner.min, this.owner.max);
      }
   }
}
