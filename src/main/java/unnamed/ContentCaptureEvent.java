/*
 * Immutable value holding an event id, timestamp, kind and optional StructureCompat, with
 * value-based equals, hashCode and toString, so two events built from the same four fields compare
 * equal.
 */
package unnamed;

public final class ContentCaptureEvent {
    public final long timestamp;
    public final EventKind eventType;
    public final int eventId;
    public final StructureCompat structureCompat;

    public ContentCaptureEvent(int id, long timestamp, EventKind type, StructureCompat structureCompat) {
        this.eventId = id;
        this.timestamp = timestamp;
        this.eventType = type;
        this.structureCompat = structureCompat;
    }

    @Override
    public final boolean equals(Object other) {

        // Identity returns true at once. Otherwise other must be a ContentCaptureEvent whose id
        // and timestamp match, whose eventType is the same reference, and whose structureCompat
        // passes oh1.k.
        if (this != other) {
            if (other instanceof ContentCaptureEvent) {
                ContentCaptureEvent event = (ContentCaptureEvent) other;
                if ((this.eventId == event.eventId) && (this.timestamp == event.timestamp) && this.eventType == event.eventType && oh1.k(this.structureCompat, event.structureCompat)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in the same four fields that equals compares, in the order id, timestamp, type,
        // structureCompat, so a field added to one method must go into the other. A null
        // structureCompat adds 0, but eventType is dereferenced, so it must be non-null here.
        int hash = Integer.hashCode(this.eventId) * 31;

        int resultLong = PathUtils.mixLong(hash, 31, this.timestamp);

        int resultInt = this.eventType.hashCode();

        int hashed = (resultLong + resultInt) * 31;

        StructureCompat structureCompat = this.structureCompat;
        return hashed + (structureCompat == null ? 0 : structureCompat.hashCode());
    }

    @Override
    public final String toString() {
        return "ContentCaptureEvent(id=" + this.eventId + ", timestamp=" + this.timestamp + ", type=" + this.eventType + ", structureCompat=" + this.structureCompat + ")";
    }
}
