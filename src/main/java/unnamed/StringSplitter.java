package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * String helpers that the app's files call under this name; each hands on to the served library.
 */
public final class StringSplitter {
    private StringSplitter() {
    }

    /** text split at each of the delimiters, empty parts kept (Kotlin split). */
    public static List<String> split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
