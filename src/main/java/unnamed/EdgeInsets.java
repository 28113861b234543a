/*
 * Immutable four-sided integer insets that convert to and from android.graphics.Insets, with value
 * equality over all four sides.
 */
package unnamed;

import android.graphics.Insets;

public final class EdgeInsets {
    public static final EdgeInsets NONE = new EdgeInsets(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * Always creates a new object, even for zeros; of returns the shared NONE instead.
     */
    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    // All-zero insets share the NONE instance
    public static EdgeInsets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return NONE;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    /**
     * Goes through of, so zero platform insets become NONE rather than a new object.
     */
    public static EdgeInsets fromPlatform(Insets platform) {
        int left = platform.left;
        int top = platform.top;
        int right = platform.right;
        int bottom = platform.bottom;
        return of(left, top, right, bottom);
    }

    public final Insets toPlatform() {
        int left = this.left;
        int top = this.top;
        int right = this.right;
        int bottom = this.bottom;
        return Insets.of(left, top, right, bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check acts like instanceof here because the class is final.
        if (obj == null || EdgeInsets.class != obj.getClass()) {
            return false;
        }

        EdgeInsets other = (EdgeInsets) obj;
        if (this.bottom != other.bottom) return false;
        if (this.left != other.left) return false;
        if (this.right != other.right) return false;
        return this.top == other.top;
    }

    @Override
    public final int hashCode() {
        // Folds the sides in left, top, right, bottom order with multiplier 31: (1,2,3,4) gives
        // ((1*31+2)*31+3)*31+4 = 31810.
        int result = this.left;
        result = 31 * result + this.top;
        result = 31 * result + this.right;
        result = 31 * result + this.bottom;
        return result;
    }

    @Override
    public final String toString() {
        int left = this.left;
        int top = this.top;
        int right = this.right;
        int bottom = this.bottom;
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "}";
    }
}
