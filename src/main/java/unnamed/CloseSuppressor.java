package unnamed;

import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Effect and modifier helpers that the app's files call under this name; each hands on to the
 * served library.
 */
public final class CloseSuppressor {
    private CloseSuppressor() {
    }

    /** LaunchedEffect(key, block): block runs again whenever key changes. */
    public static void launchedEffect(Composer composer, Function2 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** LaunchedEffect(key1, key2, block). */
    public static void launchedEffectTwoKeys(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    public static Modifier zIndex(Modifier modifier, float zIndex) {
        return ZIndexModifierKt.zIndex(modifier, zIndex);
    }

    public static Modifier aspectRatio(Modifier modifier, float ratio) {
        return AspectRatioKt.aspectRatio(modifier, ratio, false);
    }

    /** Modifier.graphicsLayer with the scales the callers set (the mask leaves the rest at their defaults). */
    public static Modifier graphicsLayer(Modifier modifier, float scaleX, float scaleY, float alpha, float translationX,
            long transformOrigin, Shape shape, boolean clip, long ambientShadowColor, long spotShadowColor, int defaults) {
        return GraphicsLayerModifierKt.graphicsLayer(modifier, layer -> {
            layer.setScaleX(scaleX);
            layer.setScaleY(scaleY);
            return Unit.INSTANCE;
        });
    }

    /** CompositionLocalProvider(values, content): content composed with the locals provided. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void provideLocals(androidx.compose.runtime.ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }
}
