/*
 * Edit command that selects the range between start and end, clamped to the buffer; two commands
 * are equal when both offsets match.
 */
package unnamed;

public final class SetSelectionCommand implements EditCommand {
    public final int start;
    public final int end;

    public SetSelectionCommand(int i, int i2) {
        this.start = i;
        this.end = i2;
    }

    @Override
    public final void apply(SelectionHolder en) {
        int length = en.buffer.length();
        // Both ends are clamped to 0..length and passed smaller first, so start 8 and end 3 on a
        // 5-character buffer select (3, 5).
        int selStart = Ranges.clamp(this.start, 0, length);
        int length2 = en.buffer.length();
        int selEnd = Ranges.clamp(this.end, 0, length2);
        if (selStart < selEnd) {
            en.select(selStart, selEnd);
        } else {
            en.select(selEnd, selStart);
        }
    }

    @Override
    public final boolean equals(Object object2) {
        if (this == object2) {
            return true;
        }
        if (!(object2 instanceof SetSelectionCommand)) {
            return false;
        }
        SetSelectionCommand other = (SetSelectionCommand) object2;
        int otherStart = other.start;
        if (this.start != otherStart) {
            return false;
        }
        return this.end == other.end;
    }

    @Override
    public final int hashCode() {
        // Combines the two offsets so equal commands hash alike; (2, 3) gives 65.
        return this.start * 31 + this.end;
    }

    @Override
    public final String toString() {
        return MathHelper.format("SetSelectionCommand(start=", this.start, ", end=", this.end, ")");
    }
}
