package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text's isBlank (empty or whitespace only) under the names the ask panel and the ring details call it by. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isBlankOrEmpty(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
