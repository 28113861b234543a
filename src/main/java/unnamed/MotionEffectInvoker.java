package unnamed;

public final class MotionEffectInvoker implements ComposableLambda2 {
   public String label;
   public boolean enabled;
   public NullaryFunction handler;
   public byte style;
	public byte variant;

	@Override
   public final Object invoke(Object obj, Object obj2) {
	   String label = this.label;
	   boolean enabled = this.enabled;
	   NullaryFunction handler = this.handler;
	   byte style = this.style;
	   byte variant = this.variant;
	   ComposerHandle composer = (ComposerHandle) obj;
	   ((Integer) obj2).getClass();
	   // The second argument is only cast and null-checked. Bit 0 of style is forced on before the
	   // flags are updated.
	   int changed = MathUtils.updateChangedFlags(style | 1);
	   AddRingStepsKt.ActionButton(label, enabled, handler, composer, changed, variant);
	   return UnitValue.INSTANCE;
	}
}
