package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

/**
 * Compose helpers that the app's files call under this name; each hands on to the served library.
 */
public final class ChartDrawing {
    private ChartDrawing() {
    }

    /** A remembered, tracked composable lambda for block under key (rememberComposableLambda). */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    /** modifier padded on each side in dp (the defaults argument marks sides left at 0). */
    public static Modifier paddingEach(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return LayoutHandOns.paddingEach(modifier, start, top, end, bottom);
    }

    /** modifier padded horizontally and vertically in dp. */
    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical, int defaults) {
        return LayoutHandOns.paddingSymmetric(modifier, horizontal, vertical);
    }
}
