/*
 * Composable restart lambda that calls primaryButton again with the stored label, enabled flag,
 * handler and variant, and turns the stored style byte into changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MotionEffectInvoker implements Function2 {
   public String label;
   public boolean enabled;
   public Function0 handler;
   public byte style;
	public byte variant;

	@Override
   public final Object invoke(Object obj, Object obj2) {
	   String label = this.label;
	   boolean enabled = this.enabled;
	   Function0 handler = this.handler;
	   byte style = this.style;
	   byte variant = this.variant;
	   Composer composer = (Composer) obj;
	   ((Integer) obj2).getClass();
	   // Setting bit 1 forces the re-run before updateChangedFlags adjusts the flags passed to
	   // primaryButton.
	   int changed = RecomposeScopeImplKt.updateChangedFlags(style | 1);
	   AddRingStepsKt.primaryButton(label, enabled, handler, composer, changed, variant);
	   return Unit.INSTANCE;
	}
}
