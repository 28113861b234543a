package unnamed;

import kotlin.text.StringsKt;

/**
 * Small helpers that the app's files call under this name.
 */
public final class StringChecks {
    private StringChecks() {
    }

    /** Empty or only whitespace (kotlin.text.isBlank). */
    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
