package unnamed;

import kotlin.text.StringsKt;

/**
 * Small helpers that the app's files call under this name.
 */
public final class StringParsing {
    private StringParsing() {
    }

    /** The decimal int the text holds, or null (kotlin.text.toIntOrNull). */
    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** The decimal long the text holds, or null (kotlin.text.toLongOrNull). */
    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
