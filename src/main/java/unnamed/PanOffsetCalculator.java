/*
 * Computes a position as the anchor rectangle's top-left, plus the current offset rounded to
 * integers, plus the aligned offset. When the offset is unspecified, it falls back to the last one
 * seen.
 */
package unnamed;

public final class PanOffsetCalculator implements PositionProvider {
    public ViewScale transformSource;
    public PackedSizeSource velocityTracker;
    public long lastOffset;

    @Override
    public long computePosition(PixelRect what, long what2, Direction what3, long what4) {
        long offset = velocityTracker.current();
        // Unspecified offset: reuse the last known one
        if ((0x7fff_ffff_7fff_ffffL & offset) == 0x7fc0_0000_7fc0_0000L) {
            offset = lastOffset;
        }

        lastOffset = offset;
        ViewScale windowInsets = transformSource;
        PixelSize.Companion.getClass();
        long aligned = windowInsets.align(what4, 0L, what3);
        // The rectangle corner is packed with left in the high half and top in the low half before
        // the two additions.
        return PackedOffsets.plus(PackedOffsets.plus(((long) what.left) << 32 | (long) what.top & 0xffffffffL, Rounding.toIntOffset(offset)), aligned);
    }
}
