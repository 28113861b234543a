package unnamed;

/**
 * Holds a shared empty long array; having no elements, it has nothing to modify.
 */
public abstract class LongArrays {
    static {
        new LongCollection(0);
    }

    /**
     * A static, final, empty long array.
     */
    public static final long[] EMPTY_LONGS = {};
}
