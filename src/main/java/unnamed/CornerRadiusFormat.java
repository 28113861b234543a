/*
 * Formats a packed corner radius. The high 32 bits hold the x radius and the low 32 bits the y
 * radius, both as float bits; equal halves print as circular, otherwise as elliptical.
 */
package unnamed;

public abstract class CornerRadiusFormat {
public static String describe(long v) {
    float rx = Float.intBitsToFloat((int)(v >> 32L));
    float ry = Float.intBitsToFloat((int)(v & 0xFFFFFFFFL));
    // Floats are compared by value here, so NaN halves never match and print as elliptical, while
    // areEqual compares raw bits.
    if (rx == ry) {
    return PathUtils.join("CornerRadius.circular(", ErrorWrapper.formatFloat(Float.intBitsToFloat((int)(v >> 32L))), ")");
}
    return Format.concat("CornerRadius.elliptical(", ErrorWrapper.formatFloat(Float.intBitsToFloat((int)(v >> 32L))), ", ", ErrorWrapper.formatFloat(Float.intBitsToFloat((int)(v & 0xFFFFFFFFL))), ")");
}
public static final CornerRadiusCompanion Companion = new CornerRadiusCompanion();

public static final boolean areEqual(long a, long b) {
    return a == b;
}
}
