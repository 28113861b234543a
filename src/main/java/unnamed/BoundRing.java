/*
 * Holds one bound ring's state as a mutable value: its serial, the battery percentage and when it
 * was read, the last upload time, a cursor, a key flag, an epoch and a model. equals, hashCode and
 * toString all cover the same eight fields in the same order. Two instances are therefore equal
 * exactly when every field matches, and equal instances give equal hashes.
 */
package unnamed;

import java.time.Instant;

public final class BoundRing {
    /**
     * Must be non-null before equals or hashCode runs, because both call methods on it directly;
     * every other reference field may be null.
     */
    public String serial;
    public Integer batteryPercent;
    public Instant batteryAt;
    public Instant lastUploadAt;
    public long cursor;
    public boolean hasKey;
    public long epoch;
    public String model;

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; a null or non-BoundRing argument fails the instanceof and
        // falls through to false.
        if (this != other) {
            if (other instanceof BoundRing otherRing) {
                boolean serialMatch = this.serial.equals(otherRing.serial);
                if (serialMatch &&
                        Equality.areEqual(this.batteryPercent, otherRing.batteryPercent) &&
                        Equality.areEqual(this.batteryAt, otherRing.batteryAt) &&
                        Equality.areEqual(this.lastUploadAt, otherRing.lastUploadAt) &&
                        this.cursor == otherRing.cursor &&
                        this.hasKey == otherRing.hasKey &&
                        this.epoch == otherRing.epoch &&
                        Equality.areEqual(this.model, otherRing.model)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running hash by 31 and adds the next field's hash, using 0 for
        // a null field; the long and boolean fields are folded in through PathUtils.mixLong and
        // mixBoolean with the same 31 multiplier.
        int hash = this.serial.hashCode();
        hash = hash * 31;
        Integer battery = this.batteryPercent;
        int batteryHash = battery == null ? 0 : battery.hashCode();
        hash = hash + batteryHash;
        hash = hash * 31;
        Instant batteryTime = this.batteryAt;
        int batteryTimeHash = batteryTime == null ? 0 : batteryTime.hashCode();
        hash = hash + batteryTimeHash;
        hash = hash * 31;
        Instant uploadAt = this.lastUploadAt;
        int uploadHash = uploadAt == null ? 0 : uploadAt.hashCode();
        // Worked example with a serial hash of 1 and all nullable fields null: 1*31=31, +0,
        // *31=961, +0, *31=29791, then (29791+0)*31=923521 before the cursor is mixed in.
        hash = (hash + uploadHash) * 31;
        long cursorValue = this.cursor;
        hash = PathUtils.mixLong(hash, 31, cursorValue);
        hash = PathUtils.mixBoolean(hash, 31, this.hasKey);
        long epochValue = this.epoch;
        hash = PathUtils.mixLong(hash, 31, epochValue);
        String modelName = this.model;
        int modelHash = modelName != null ? modelName.hashCode() : 0;
        // The model hash is added last with no trailing multiply.
        hash += modelHash;
        return hash;
    }

    @Override
    public String toString() {
        String serialId = this.serial;
        Integer batteryPercent = this.batteryPercent;
        Instant batteryAt = this.batteryAt;
        Instant lastUploadAt = this.lastUploadAt;
        long cursorPos = this.cursor;
        boolean keyExists = this.hasKey;
        long epochValue = this.epoch;

        StringBuilder sb = new StringBuilder("BoundRing(serial=")
                .append(serialId)
                .append(", batteryPercent=")
                .append(batteryPercent)
                .append(", batteryAt=")
                .append(batteryAt)
                .append(", lastUploadAt=")
                .append(lastUploadAt)
                .append(", cursor=")
                .append(cursorPos)
                .append(", hasKey=")
                .append(keyExists)
                .append(", epoch=")
                .append(epochValue)
                .append(", model=");

        String modelName = this.model;
        // The model and the closing parenthesis are appended last, giving text of the form
        // BoundRing(serial=X, batteryPercent=..., ..., model=Y).
        return PathUtils.concat(sb, modelName, ")");
    }
}
