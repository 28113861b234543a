package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class ChartTouchHandler implements PointerInputEventHandler {
    public ChartData chartData;
    public long baseTime;
    public VibrationPlayer vibrationPlayer;
    public MutableValue valueHolder;

    // Maps a horizontal position to a time, clamped to the chart's range.
    public static final long timeAtPosition(float f, ProviderLink providerLink, ChartData data, long duration, float targetWidthPx) {
        // Usable width is the upper 32 bits of F minus the inset, floored at 1 so the division
        // below never divides by zero.
        float effectiveWidth = (float) ((int) (providerLink.F >> 32)) - f;
        if (effectiveWidth < 1.0f) {
            effectiveWidth = 1.0f;
        }
        // Example: F width 400 and inset 20 give 380, so x 210 maps to (210 - 20) / 380 = 0.5, or
        // halfway through duration.
        float fraction = bq0.x((targetWidthPx - f) / effectiveWidth, 0.0f, 1.0f);
        return data.a + ((long) (((double) duration) * ((double) fraction)));
    }

    @Override
    public final Object invoke(kh2 pointerScope, w40 continuation) {
        float f = NightTimelineKt.sideInset;
        // Converts the side inset to pixels using the pointer scope's density.
        float density = ((ProviderLink) pointerScope).getDensity() * f;
        ProviderLink providerLink = (ProviderLink) pointerScope;

        Object result = ParcelAndComposeUtils.n(providerLink, new b32(density, providerLink, chartData, baseTime, vibrationPlayer, valueHolder, null), continuation);

        // A suspended result passes through; any completed result becomes rv3.a.
        return result == k60.COROUTINE_SUSPENDED ? result : rv3.a;
    }
}
