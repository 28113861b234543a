package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Compose's composable lambda and changed flags for the Ring tab's Java and Kotlin lambdas. */
public final class ComposeFns {
    private ComposeFns() {
    }

    /** The block as a remembered, restartable composable lambda (xd0.U in the app). */
    @SuppressWarnings("unchecked")
    public static <T> T lambda(int key, Object block, Composer composer) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** A restart block's changed flags: the caller's with bit 0 (forced) set. */
    public static int forced(int changed) {
        return RecomposeScopeImplKt.updateChangedFlags(changed | 1);
    }
}
