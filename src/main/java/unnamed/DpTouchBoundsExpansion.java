/*
 * Describes a fixed touch-bounds expansion: 10 at start and end, 40 at top and bottom, and
 * layout-direction aware. Instances carry no fields and all stand for the same values. So equals
 * accepts any other instance of this class, hashCode is a constant, and toString prints the fixed
 * dp values.
 */
package unnamed;

public final class DpTouchBoundsExpansion {
    public static final TouchBoundsCompanion Companion = new TouchBoundsCompanion();

    @Override
    public final boolean equals(Object any) {
        if (this == any) {
            return true;
        }
        if (!(any instanceof DpTouchBoundsExpansion)) {
            return false;
        }
        // Both sides of every comparison below are the same constants, so only the type check
        // above can make equals return false.
        float f3 = 10;
        if (!Dp.sameValue(10, f3)) {
            return false;
        }
        float f4 = 40;
        if (!Dp.sameValue(40, f4)) {
            return false;
        }
        if (!Dp.sameValue(f3, f3)) {
            return false;
        }
        if (!Dp.sameValue(f4, f4)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals treating every instance as equal.
        return 905970895;
    }

    @Override
    public final String toString() {
        // Prints start=10, top=40, end=10 and bottom=40, each in Dp's own format.
        String str = Dp.format(10);
        String str2 = Dp.format(40);
        String str3 = Dp.format(10);
        String str4 = Dp.format(40);
        StringBuilder sb = new StringBuilder();
        sb.append("DpTouchBoundsExpansion(start=");
        sb.append(str);
        sb.append(", top=");
        sb.append(str2);
        sb.append(", end=");
        sb.append(str3);
        sb.append(", bottom=");
        sb.append(str4);
        sb.append(", isLayoutDirectionAware=true)");
        return sb.toString();
    }
}
