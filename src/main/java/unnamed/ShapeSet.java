/*
 * Bundles eight corner sizes for a shape scheme. Five come from the constructor, and three are
 * always copied from DefaultShapes when the object is built. equals compares all eight fields in
 * order. hashCode combines them with the usual multiply-by-31 chain. toString prints
 * largeIncreased before extraLarge, which is not the field order.
 */
package unnamed;

public final class ShapeSet {
    public final CornerSize extraSmall;
    public final CornerSize small;
    public final CornerSize medium;
    public final CornerSize large;
    public final CornerSize extraLarge;
    public final CornerSize largeIncreased;
    public final CornerSize extralargeIncreased;
    public final CornerSize extraExtraLarge;

    public ShapeSet(CornerSize extraSmall, CornerSize small, CornerSize medium, CornerSize large, CornerSize extraLarge) {
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;

        // These three cannot be set by callers, so two ShapeSets built from the same five
        // arguments hold the same three DefaultShapes values.
        this.largeIncreased = DefaultShapes.largeIncreased;
        this.extralargeIncreased = DefaultShapes.extraLargeIncreased;
        this.extraExtraLarge = DefaultShapes.extraExtraLarge;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShapeSet)) {
            return false;
        }
        ShapeSet that = (ShapeSet) other;
        // Equality.areEqual decides each pair, so equals and hashCode can treat nulls differently.
        return Equality.areEqual(this.extraSmall, that.extraSmall)
            && Equality.areEqual(this.small, that.small)
            && Equality.areEqual(this.medium, that.medium)
            && Equality.areEqual(this.large, that.large)
            && Equality.areEqual(this.extraLarge, that.extraLarge)
            && Equality.areEqual(this.largeIncreased, that.largeIncreased)
            && Equality.areEqual(this.extralargeIncreased, that.extralargeIncreased)
            && Equality.areEqual(this.extraExtraLarge, that.extraExtraLarge);
    }

    @Override
    public final int hashCode() {
        // Every field is dereferenced, so hashing throws NullPointerException if any argument was
        // null.
        int result = extraSmall.hashCode();
        result = 31 * result + small.hashCode();
        result = 31 * result + medium.hashCode();
        result = 31 * result + large.hashCode();
        result = 31 * result + extraLarge.hashCode();
        result = 31 * result + largeIncreased.hashCode();
        result = 31 * result + extralargeIncreased.hashCode();
        result = 31 * result + extraExtraLarge.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Shapes(extraSmall=" + this.extraSmall
            + ", small=" + this.small
            + ", medium=" + this.medium
            + ", large=" + this.large
            + ", largeIncreased=" + this.largeIncreased
            + ", extraLarge=" + this.extraLarge
            + ", extralargeIncreased=" + this.extralargeIncreased
            + ", extraExtraLarge=" + this.extraExtraLarge
            + ")";
    }
}
