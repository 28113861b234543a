package unnamed;

/**
 * Small helpers that the app's files call under this name.
 */
public final class PathUtils {
    private PathUtils() {
    }

    /** A string template of three parts: prefix, value, suffix. */
    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix + int + suffix (data-class text forms). */
    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** One step of a data class's hashCode: (hash + the Boolean's hash) times factor. */
    public static int hashBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    /** A string template of three parts, as FailedResult.toString calls it. */
    public static String wrap(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix + value + unit, e.g. " \u00b7 ring " + 80 + "%". */
    public static String concatWithUnit(int value, String prefix, String unit) {
        return prefix + value + unit;
    }

    /** Three parts joined as they stand. */
    public static String joinParts(String first, String second, String third) {
        return first + second + third;
    }
    /** value + suffix, e.g. 5 + " mornings". */
    public static String append(int value, String suffix) {
        return value + suffix;
    }


    /** A string template of three parts, as the add-ring results' toString call it. */
    public static String format(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /** A data class's toString tail: the builder, the last value and the closing part. */
    public static String concat(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** A data class's hashCode step for a long field (as Long.hashCode). */
    public static int mixLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** A data class's hashCode step for a boolean field (as Boolean.hashCode). */
    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** The component's binding of the given index, built once on first use (Dagger's DoubleCheck over the switching provider). */
    public static javax.inject.Provider lazyProvider(AppComponent component, int index) {
        DependencyProvider provider = new DependencyProvider();
        provider.component = component;
        provider.providerIndex = (byte) index;
        return dagger.internal.DoubleCheck.provider(provider);
    }

    /** A data class's hashCode step for a long field (as mixLong). */
    public static int hashCombine(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** Text, an int, text, an int and text run together. */
    public static String build(String first, int second, String third, int fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** One step of a data class's hash: (hash + value) * factor. */
    public static int mixHash(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    /** One step of a data class's hash for a float field: (hash + value's hash) * factor. */
    public static int mixHash(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    /** A builder holding the five parts in order, for the caller to append more (a data class's toString). */
    public static StringBuilder builderOf(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** A builder holding prefix + int + suffix, for the caller to append more (Okio's range messages). */
    public static StringBuilder startWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** One step of a data class's hash over a long: (hash + value's hash) * factor. */
    public static int combine(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /**
     * Compose's inline setter of a layout node's composite key hash: applies setter with hash to the
     * current node when inserting or when the hash changed (the composer is passed twice, as the
     * inlined code read it).
     */
    public static void setCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer,
            kotlin.jvm.functions.Function2 setter, androidx.compose.runtime.Composer applier) {
        NodeUpdater.set(composer, setter, hash);
    }

    /** setCompositeKeyHash under the name the day tab's content calls it by. */
    public static void bindScope(int hash, androidx.compose.runtime.Composer composer,
            kotlin.jvm.functions.Function2 setter, androidx.compose.runtime.Composer applier) {
        setCompositeKeyHash(hash, composer, setter, applier);
    }

    /** prefix + int + suffix, as the sleep tab's nights header calls it. */
    public static String wrapNumber(int value, String prefix, String suffix) {
        return wrap(value, prefix, suffix);
    }

    /** first + second + third, as the sleep screens' range text calls it. */
    public static String join(String first, String second, String third) {
        return joinParts(first, second, third);
    }

    /** hashBoolean, as the ring tab's state hashes it. */
    public static int e(int hash, int factor, boolean value) {
        return hashBoolean(hash, factor, value);
    }

    /** hashBoolean, as the charger picture's state hashes it. */
    public static int hashWithBoolean(int hash, int factor, boolean value) {
        return hashBoolean(hash, factor, value);
    }

    /** wrap (prefix + int + suffix), as the night summary calls it. */
    public static String joinAround(int value, String prefix, String suffix) {
        return wrap(value, prefix, suffix);
    }

    /** Restores the canvas and the size saved before a clipped draw (DayChartDrawing.restore), as the trend chart calls it. */
    public static void restoreDrawContext(androidx.compose.ui.graphics.drawscope.DrawContext context, long savedSize) {
        DayChartDrawing.restore(context, savedSize);
    }
}
