package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * Shared helpers that the app's files call under this name; each hands on to the served library.
 */
public final class MeasureHelper {
    private MeasureHelper() {
    }

    /** The file's text in UTF-8 (kotlin.io.readText). */
    public static String readText(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    /** Writes the text to the file in UTF-8, replacing it (kotlin.io.writeText). */
    public static void writeText(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }

    /** A page still loading: a centred spinner filling the modifier (HaloWidgets.LoadingBox). */
    public static void progressIndicator(Modifier modifier, int style, float size, String label, Composer composer, int changed, int defaults) {
        HaloWidgets.LoadingBox(modifier, composer, 0);
    }

    /** A notice that the figures shown are not current, with a retry (TodayCards.MessageBanner). */
    public static void badge(Modifier modifier, String title, String message, kotlin.jvm.functions.Function0 onRetry, boolean retrying, boolean compact, Composer composer, int changed, int defaults) {
        TodayCards.MessageBanner(modifier, title, message, onRetry, retrying, compact, composer, 0);
    }
}
