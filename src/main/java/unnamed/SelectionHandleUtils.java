/*
 * Holds a shared logging key and a helper that lowers the y of a packed float point.
 */
package unnamed;

public abstract class SelectionHandleUtils {
    public static final AccessibilityKey logger = new AccessibilityKey("SelectionHandleInfo");

    /**
     * x sits in the high 32 bits and y in the low 32 bits, and only y drops by 1; for example,
     * (10, 20) becomes (10, 19).
     */
    public static final long shiftHandleUp(long point) {
        float x = Float.intBitsToFloat((int) (point >> 32));
        float y = Float.intBitsToFloat((int) (point & 0xFFFFFFFFL)) - 1.0f;
        return ((long) Float.floatToRawIntBits(x)) << 32 | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
