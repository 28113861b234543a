package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

/**
 * Range and lifecycle helpers that the app's files call under this name; each hands on to the
 * served library.
 */
public final class Ranges {
    private Ranges() {
    }

    /** value clamped into [min, max] (coerceIn). */
    public static float x(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** Runs onEvent each time the owner (the current one when null) reaches event (LifecycleEventEffect). */
    public static void observeLifecycle(Lifecycle.Event event, LifecycleOwner owner, Function0<Unit> onEvent, Composer composer, int changed) {
        LifecycleEffectKt.LifecycleEventEffect(event, owner, onEvent, composer, changed, owner == null ? 2 : 0);
    }

    /** Runs effect on each resume of owner's lifecycle, keyed on key (LifecycleResumeEffect); a null owner is the composition's. */
    public static void keyedEffect(Object key, LifecycleOwner owner, kotlin.jvm.functions.Function1 effect, Composer composer, int changed) {
        LifecycleEffectKt.LifecycleResumeEffect(key, owner, effect, composer, 0, owner == null ? 2 : 0);
    }

    /** value clamped into [min, max] (coerceIn); also as the trend chart calls it (clampInt, clampFloat). */
    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /**
     * A filled button with its label (material3 Button); the shape, colours, border and padding
     * stay the theme's. Bit 0x40 of defaults leaves enabled at its default, true.
     */
    public static void primaryButton(String label, Function0<Unit> onClick, Modifier modifier, Object shape, Object colors, Object border,
            boolean enabled, Object padding, Composer composer, int changed, int defaults) {
        AddRingParts.filledButton(label, onClick, modifier, (defaults & 0x40) != 0 || enabled, composer, 0);
    }

    /** An outlined button with its label (material3 OutlinedButton), as primaryButton. */
    public static void secondaryButton(String label, Function0<Unit> onClick, Modifier modifier, Object shape, Object colors, Object border,
            boolean enabled, Object padding, Composer composer, int changed, int defaults) {
        AddRingParts.secondaryButton(label, onClick, modifier, (defaults & 0x40) != 0 || enabled, composer, 0);
    }

    /** A text button (AskComposables.textButton), as the Insights pages' settings buttons call it. */
    public static void textButton(String text, Function0<Unit> onClick, Modifier modifier, Object icon, Object color, Object style,
            boolean busy, String contentDescription, Composer composer, int changed, int defaults) {
        AskComposables.textButton(text, onClick, modifier, icon, color, style, busy, contentDescription, composer, changed, defaults);
    }

    public static int clampInt(int value, int min, int max) {
        return clamp(value, min, max);
    }

    public static float clampFloat(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
