/*
 * Composable lambda that calls CardTitle for kind 0 and CardLabel for any other kind, passing the
 * captured text, modifier and flags.
 */
package unnamed;

public final class DispatchingComposable implements ComposableLambda2 {
   public final byte kind;
   public Modifier modifier;
   public String text;
   public byte changed;
   public byte defaults;

   public DispatchingComposable(byte kind) {
      this.kind = kind;
   }

   /**
    * changedArg must be an Integer; the cast throws otherwise, and its value is not used further.
    */
   @Override
   public final Object invoke(Object composer, Object changedArg) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch(kind) {
      case 0: {
         String text = this.text;
         Modifier modifier = this.modifier;
         byte changed = this.changed;
         byte defaults = this.defaults;
         ((Integer)changedArg).getClass();
         // changed | 1 sets bit 0 before updateChangedFlags, so the card call runs even if its
         // arguments look unchanged.
         CardsKt.CardTitle(text, modifier, (Composer2)composer, MathUtils.updateChangedFlags(changed | 1), defaults);
         return unit;
      }
      default: {
         String text = this.text;
         Modifier modifier = this.modifier;
         byte changed = this.changed;
         byte defaults = this.defaults;
         ((Integer)changedArg).getClass();
         CardsKt.CardLabel(text, modifier, (Composer2)composer, MathUtils.updateChangedFlags(changed | 1), defaults);
         return unit;
      }
      }
   }
}
