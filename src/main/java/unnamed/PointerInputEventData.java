/*
 * Value object for one pointer event, holding id, timing, positions, pressure, type, hover flag,
 * historical entries and gesture data. Equality, hashing and toString cover all thirteen fields.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerInputEventData {
    public long id;
    public long uptime;
    public long positionOnScreen;
    public long position;
    public boolean down;
    public float pressure;
    public byte type;
    public boolean activeHover;
    public ArrayList historical;
    public long scrollDelta;
    public float scaleGestureFactor;
    public long panGestureOffset;
    public long originalEventPosition;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PointerInputEventData)) return false;
        PointerInputEventData o = (PointerInputEventData) other;
        // id goes through MeasureHelper.z, packed offsets through o52.c and floats through
        // Float.compare, so NaN equals NaN. historical compares its entries in order through
        // ArrayList.equals.
        return MeasureHelper.z(id, o.id)
                && uptime == o.uptime
                && o52.c(positionOnScreen, o.positionOnScreen)
                && o52.c(position, o.position)
                && down == o.down
                && Float.compare(pressure, o.pressure) == 0
                && type == o.type
                && activeHover == o.activeHover
                && historical.equals(o.historical)
                && o52.c(scrollDelta, o.scrollDelta)
                && Float.compare(scaleGestureFactor, o.scaleGestureFactor) == 0
                && o52.c(panGestureOffset, o.panGestureOffset)
                && o52.c(originalEventPosition, o.originalEventPosition);
    }

    @Override
    public final int hashCode() {
        // Starts from the id hash times 31; each later field is folded into r with 31 by a
        // PathUtils helper, in declaration order.
        int r = Long.hashCode(id) * 31;
        long[] offsets = {uptime, positionOnScreen, position};
        for (long v : offsets) {
            r = PathUtils.d(r, 31, v);
        }
        r = PathUtils.e(r, 31, down);
        r = PathUtils.b(pressure, r, 31);
        r = PathUtils.c(type, r, 31);
        r = PathUtils.e(r, 31, activeHover);
        // historical's hash is added and multiplied here directly, just before scrollDelta is
        // folded in.
        r = PathUtils.d((historical.hashCode() + r) * 31, 31, scrollDelta);
        r = PathUtils.b(scaleGestureFactor, r, 31);
        r = PathUtils.d(r, 31, panGestureOffset);
        // The last field is added without a further multiply.
        return Long.hashCode(originalEventPosition) + r;
    }

    @Override
    public final String toString() {
        // Offsets print through o52.h, id through MeasureHelper.T and type through nh2.a, not as
        // raw numbers.
        return "PointerInputEventData(id=" + MeasureHelper.T(id) +
                ", uptime=" + uptime +
                ", positionOnScreen=" + o52.h(positionOnScreen) +
                ", position=" + o52.h(position) +
                ", down=" + down +
                ", pressure=" + pressure +
                ", type=" + nh2.a(type) +
                ", activeHover=" + activeHover +
                ", historical=" + historical +
                ", scrollDelta=" + o52.h(scrollDelta) +
                ", scaleGestureFactor=" + scaleGestureFactor +
                ", panGestureOffset=" + o52.h(panGestureOffset) +
                ", originalEventPosition=" + o52.h(originalEventPosition) + ")";
    }
}
