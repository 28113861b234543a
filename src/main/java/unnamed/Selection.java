/*
 * Immutable value holding a start and end SelectionAnchor plus whether the handles are crossed,
 * with field-by-field equality, hashing, readable text, and a mask-driven copy helper.
 */
package unnamed;

public final class Selection {
    public final SelectionAnchor end;
    public final boolean handlesCrossed;
    public final SelectionAnchor start;

    public Selection(SelectionAnchor start, SelectionAnchor end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }

    /**
     * Bit 1 of mask keeps the existing start and bit 2 keeps the existing end in place of the
     * passed anchors; handlesCrossed always comes from the argument. With mask 3 both anchors are
     * kept and only handlesCrossed can change.
     */
    public static Selection copy$default(Selection selection, SelectionAnchor start, SelectionAnchor end, boolean handlesCrossed, int mask) {
        int i2 = mask & 1;
        SelectionAnchor newStart = start;
        if (i2 != 0) {
            newStart = selection.start;
        }
        SelectionAnchor newEnd = end;
        if ((mask & 2) != 0) {
            newEnd = selection.end;
        }
        return new Selection(newStart, newEnd, handlesCrossed);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Selection)) {
            return false;
        }
        Selection selection = (Selection) obj;
        if (EqualityUtils.areEqual(this.start, selection.start) && EqualityUtils.areEqual(this.end, selection.end) && this.handlesCrossed == selection.handlesCrossed) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed as ((start * 31) + end) * 31 + Boolean.hashCode(handlesCrossed); unlike equals,
        // this dereferences start and end, so both must be non-null here.
        return Boolean.hashCode(this.handlesCrossed) + ((this.end.hashCode() + (this.start.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Selection(start=" + this.start + ", end=" + this.end + ", handlesCrossed=" + this.handlesCrossed + ')';
    }
}
