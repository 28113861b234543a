/*
 * Immutable value holding three x/y points for a "CurveTo" path segment, with value equality, a
 * matching hash and a readable string form.
 */
package unnamed;

public final class CurveToSegment extends jd2 {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;
    public final float x3;
    public final float y3;

    public CurveToSegment(float f, float f2, float f3, float f4, float f5, float f6) {
        // The superclass gets the fixed argument 2 for every instance of this segment type.
        super(2);
        this.x1 = f;
        this.y1 = f2;
        this.x2 = f3;
        this.y2 = f4;
        this.x3 = f5;
        this.y3 = f6;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurveToSegment)) {
            return false;
        }
        CurveToSegment other = (CurveToSegment) obj;
        // Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.x1, other.x1) == 0
                && Float.compare(this.y1, other.y1) == 0
                && Float.compare(this.x2, other.x2) == 0
                && Float.compare(this.y2, other.y2) == 0
                && Float.compare(this.x3, other.x3) == 0
                && Float.compare(this.y3, other.y3) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash starts from x1 times 31, folds y1, x2, y2 and x3 in turn through
        // PathUtils.hashFloat with multiplier 31, and adds y3's hash last.
        int b = Float.hashCode(this.x1) * 31;
        return Float.hashCode(this.y3)
                + PathUtils.hashFloat(
                        this.x3,
                        PathUtils.hashFloat(this.y2, PathUtils.hashFloat(this.x2, PathUtils.hashFloat(this.y1, b, 31), 31), 31),
                        31);
    }

    @Override
    public final String toString() {
        // PathUtils.builderOf starts the text, and the remaining coordinates are appended in field
        // order, ending with ")".
        return PathUtils.builderOf("CurveTo(x1=", this.x1, ", y1=", this.y1, ", x2=")
                .append(this.x2)
                .append(", y2=")
                .append(this.y2)
                .append(", x3=")
                .append(this.x3)
                .append(", y3=")
                .append(this.y3)
                .append(")")
                .toString();
    }
}
