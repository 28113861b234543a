package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Small helpers that the app's files call under this name; each hands on to the served library.
 */
public final class ChartDrawing {
    private ChartDrawing() {
    }

    /**
     * A composable lambda remembered under its key (rememberComposableLambda, tracked), typed as
     * the function the caller passes it as.
     */
    @SuppressWarnings("unchecked")
    public static <T> T composableLambda(int key, Object block, Composer composer) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
