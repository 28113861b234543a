package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.math.MathKt;

/**
 * Math helpers that the app's files call under this name; each hands on to the served library.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** value rounded to the nearest int, halves up (roundToInt). */
    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    /** Compose's mutableStateOf with the structural equality policy (its default). */
    public static <T> MutableState<T> mutableStateOf(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * The update banner (UpdateBannerViewsKt.UpdateBannerBar): text, an optional detail line, a boxed
     * Compose Color or null, and a click or null.
     */
    public static void Banner(String text, Object detail, Object color, Function0<Unit> onClick, Composer composer, int changed) {
        UpdateBannerViewsKt.UpdateBannerBar(text, (String) detail, color, onClick, composer, changed);
    }

    /** How long until a sync is due (SmartSyncPolicy.millisUntilDue), as the ring-heard receiver calls it. */
    public static long millisUntilDue(dev.welmerio.halo.feature.ring.sync.PhoneSyncState state, long now, SyncTrigger trigger) {
        return SmartSyncPolicy.millisUntilDue(state, now, trigger);
    }
}
