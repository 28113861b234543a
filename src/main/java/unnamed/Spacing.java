/*
 * Singleton exposing three content-data types built by ContentDataTypes.of with codes 0, 1 and 2;
 * the static block also calls of with codes 3 and 4 before building code 2.
 */
package unnamed;

public final class Spacing {
    public static final Spacing INSTANCE = new Spacing();
    public static final AndroidContentDataType SpacingSmall = ContentDataTypes.of(0);
    public static final AndroidContentDataType SpacingMedium = ContentDataTypes.of(1);
    public static final AndroidContentDataType SpacingXXLarge;

    static {
        ContentDataTypes.of(3);
        ContentDataTypes.of(4);
        SpacingXXLarge = ContentDataTypes.of(2);
    }
}
