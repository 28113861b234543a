package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;

/**
 * Helpers that the app's files call under this name; each hands on to the served library.
 */
public final class MathHelper {
    private MathHelper() {
    }

    /** value rounded to the nearest int, halves up (roundToInt). */
    public static int RoundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    /** While enabled, the system back press runs onBack (BackHandler). */
    public static void showIfTrue(boolean enabled, Function0<Unit> onBack, Composer composer, int changed, int defaults) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }
}
