package unnamed;

import kotlin.text.StringsKt;

/**
 * Small helpers that the app's files call under this name.
 */
public final class TextSearch {
    private TextSearch() {
    }

    /** The first index of c at or after start, or -1 (kotlin.text.indexOf; mask 4: ignoreCase off). */
    public static int indexOf(String text, char c, int start, int mask) {
        return StringsKt.indexOf(text, c, start, false);
    }

    /** Whether text holds other (kotlin.text.contains). */
    public static boolean contains(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
