/*
 * Callback that calls the anchor's apply again with its captured arguments, passing the first
 * invoke argument as the composer and returning Unit.
 */
package unnamed;

public final class UpdateAction implements SuspendFunction2 {
   public TrendRange $anchor;
   public Object $state;
   public String $direction;
   public Boolean $enabled;
   public Modifier $modifier;
   public Object $modelProvider;
   public Object $validator;
   public int $$default;

   @Override
   public final Object invoke(Object oldTransform, Object changedValue) {
      // The stored default flags go through updateChangedFlags with bit 1 forced on; the second
      // argument is ignored.
      this.$anchor.apply(this.$state, this.$direction, this.$enabled, this.$modifier, this.$modelProvider, this.$validator,
            (Composer) oldTransform, MathKt.updateChangedFlags(this.$$default) | 1);
      return Unit.INSTANCE;
   }
}
