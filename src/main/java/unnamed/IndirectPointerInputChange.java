/*
 * Mutable snapshot of one pointer's state: the current sample (time, position, pressed, pressure),
 * the previous sample and a consumed flag. toString formats the id through
 * MeasureHelper.idToString and both positions through o52.h instead of printing the raw longs.
 */
package unnamed;

public final class IndirectPointerInputChange {
    public long id;
    public long uptimeMillis;
    public long position;
    public boolean pressed;
    public float pressure;
    /**
     * The previous* fields hold the sample before the current one, so readers can compare time,
     * position and pressed state between the two.
     */
    public long previousUptimeMillis;
    public long previousPosition;
    public boolean previousPressed;
    /**
     * Printed last by toString; nothing in this class reads or changes it.
     */
    public boolean isConsumed;

    @Override
    public final String toString() {
        return "IndirectPointerInputChange(id="
                + MeasureHelper.idToString(this.id)
                + ", uptimeMillis="
                + this.uptimeMillis
                + ", position="
                + o52.h(this.position)
                + ", pressed="
                + this.pressed
                + ", pressure="
                + this.pressure
                + ", previousUptimeMillis="
                + this.previousUptimeMillis
                + ", previousPosition="
                + o52.h(this.previousPosition)
                + ", previousPressed="
                + this.previousPressed
                + ", isConsumed="
                + this.isConsumed
                + ")";
    }
}
