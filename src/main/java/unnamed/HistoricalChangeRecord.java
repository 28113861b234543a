/*
 * Immutable record of one historical pointer sample. toString renders position and panOffset
 * through PackedOffset.describe. extra is stored but left out of toString, and toString uses the
 * name HistoricalChange rather than the class name.
 */
package unnamed;

public final class HistoricalChangeRecord {
    public final long uptimeMillis;
    /**
     * A packed long, as is panOffset; both are readable only through PackedOffset.describe.
     */
    public final long position;
    public final float scaleFactor;
    public final long panOffset;
    public final long extra;

    public HistoricalChangeRecord(long uptimeMillis, long position, float scaleFactor, long panOffset, long extra) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        PackedOffset.Companion.getClass();
        this.extra = extra;
    }

    @Override
    public final String toString() {
        String posStr = PackedOffset.describe(this.position);
        String panStr = PackedOffset.describe(this.panOffset);
        return "HistoricalChange(uptimeMillis=" +
            this.uptimeMillis +
            ", position=" +
            posStr +
            ", scaleFactor=" +
            this.scaleFactor +
            ", panOffset=" +
            panStr +
            ")";
    }
}
