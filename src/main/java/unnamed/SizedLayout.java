/*
 * Base for a placeable that keeps a packed size in position and packed constraints in alignment.
 * getX reads the upper 32 bits of position and getY the lower 32. From these it derives a clamped
 * width and height and a centring offset. Each setter runs updateBounds only when IntSize.b or
 * Constraints.c returns false for the old and new value.
 */
package unnamed;

public abstract class SizedLayout {
    public int height;
    public int width;

    public long position = 0;

    public long alignment = DefaultValues.zeroPacked;

    public long offset;

    public SizedLayout() {
        IntOffset.Companion.getClass();
        this.offset = 0L;
    }

    public int getY() {
        return (int) (this.position & 0xffffffffL);
    }

    public int getX() {
        return (int) (this.position >> 32);
    }

    public final void updateBounds() {
        // Width and height are the packed values clamped into the constraint range. A value of 100
        // with min 120 gives width 120 and offset x 10; a value of 200 with max 150 gives 150 and
        // offset -25.
        this.width = RangesKt___RangesKt.coerceIn((int) (this.position >> 32), Constraints.minWidth(this.alignment), Constraints.maxWidth(this.alignment));
        this.height = RangesKt___RangesKt.coerceIn((int) (this.position & 0xffffffffL), Constraints.minHeight(this.alignment), Constraints.maxHeight(this.alignment));
        int width = this.width;
        int i2 = (int) (this.position >> 32);
        // centers the measured size inside the constrained size
        this.offset = ((long) ((width - i2) / 2) << 32) | (0xffffffffL & ((this.height - ((int) (this.position & 0xffffffffL))) / 2));
    }

    public Object getParentData() {
        return null;
    }

    public abstract int measure(BaseHolder measurable);

    public final void setPosition(long position) {
        if (!IntSize.b(this.position, position)) {
            this.position = position;
            updateBounds();
        }
    }

    public final void setAlignment(long alignment) {
        if (!Constraints.c(this.alignment, alignment)) {
            this.alignment = alignment;
            updateBounds();
        }
    }

    public abstract void place(long zero, float zIndex, Function1 frame);
}
