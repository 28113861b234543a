/*
 * An immutable value that pairs an item with a start..end span and a string tag. Equality and
 * hashing cover all four fields.
 */
package unnamed;

public final class ItemRange {

    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    public ItemRange(Object item, int start, int end, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
        // Rejects start greater than end. start equal to end, an empty span, is allowed.
        if (!(start <= end)) {
            Preconditions2.require("Reversed range is not supported");
        }
    }

    public ItemRange(int start, int end, Object item) {
        // Defaults tag to the empty string.
        this(item, start, end, "");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemRange)) {
            return false;
        }
        ItemRange other = (ItemRange) obj;
        if (!Intrinsics.areEqual(item, other.item)) {
            return false;
        }
        if (start != other.start) {
            return false;
        }
        if (end != other.end) {
            return false;
        }
        return Intrinsics.areEqual(tag, other.tag);
    }

    @Override
    public int hashCode() {
        Object obj = this.item;
        // A null item contributes 0. start and end are then folded in with multiplier 31 through
        // PathUtils.hashCombine, and the tag's hash is added last.
        int result = obj == null ? 0 : obj.hashCode();
        result = PathUtils.hashCombine(this.start, result * 31, 31);
        result = PathUtils.hashCombine(this.end, result, 31);
        return result + this.tag.hashCode();
    }

    @Override
    public String toString() {
        // Prints with the prefix Range( rather than ItemRange(.
        return "Range(item=" + this.item +
               ", start=" + this.start +
               ", end=" + this.end +
               ", tag=" + this.tag + ")";
    }
}
