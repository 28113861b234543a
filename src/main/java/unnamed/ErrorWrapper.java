package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import java.io.IOException;

import javax.crypto.BadPaddingException;
import kotlin.ResultKt;

/**
 * Small helpers that the app's files call under this name.
 */
public final class ErrorWrapper {
    private ErrorWrapper() {
    }

    /**
     * A failure as a status line: a network failure means Cove was unreachable; anything else
     * shows its own message (Cove's error message for a refused envelope).
     */
    public static StatusMessage describe(Throwable error) {
        if (error instanceof IOException) {
            return new StatusMessage("Couldn't reach Cove.", true);
        }
        String message = error.getMessage();
        return new StatusMessage(message == null || message.isBlank() ? "Something went wrong." : message, false);
    }

    /** The ring keys' name for isCorruption: an entry that can never be read is best removed. */
    public static boolean isUnrecoverable(Throwable e) {
        return isCorruption(e);
    }

    /**
     * True when a stored record can never be read as it stands, so it is best removed: it does
     * not parse (RecordFormatException), no longer decrypts (a failed GCM tag), or holds a value of
     * another type. A key store that is not reachable yet is not corruption.
     */
    public static boolean isCorruption(Throwable e) {
        return e instanceof RecordFormatException || e instanceof BadPaddingException
                || e instanceof ClassCastException;
    }

    /** The boxed failure of a Result (kotlin.ResultKt.createFailure). */
    public static Object failureOf(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** material3 PullToRefreshBox: the content, refreshed by a pull. */
    public static void Frame(boolean refreshing, Function0 onRefresh, Modifier modifier, PullToRefreshState state, Alignment alignment, Function3 indicator, Function3 content, Composer composer, int changed) {
        PullToRefreshKt.PullToRefreshBox(refreshing, onRefresh, modifier, state, alignment, indicator, content, composer, changed, (state == null ? 8 : 0) | (alignment == null ? 16 : 0) | (indicator == null ? 32 : 0));
    }

    /**
     * The Sleep screen's refresh error banner (SleepNightScreen): the error with a retry, or a
     * spinner while a refresh runs; drawn by SleepBanner.show.
     */
    public static void show(Modifier modifier, String title, String message, Function0 onRetry, boolean busy,
            boolean showRetry, Composer composer, int changed, int defaults) {
        SleepBanner.show(modifier, title, message, onRetry, busy, showRetry, composer, changed, defaults);
    }

    /** What the listed metrics mean, opened on a tap (TodayCards.MetricNotes). */
    public static void render(java.util.List items, Modifier modifier, String title, Composer composer, int changed) {
        TodayCards.MetricNotes(items, modifier, title, composer, 0);
    }
}
