package unnamed;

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
}
