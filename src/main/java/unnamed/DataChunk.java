/*
 * Holds one input change: identifiers, current and previous time, position and pressed state, plus
 * scroll, scale and pan values, with optional historical entries. Changes form a chain through
 * next. consume and isConsumedChain both walk to the last node, so a consume call made on any node
 * marks the tail. Callers read the chain's consumed state through isConsumedChain rather than this
 * node's flags. toString reports that chain result, not this node's own flags.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DataChunk {

	public final long id;
	public final long position;
	public boolean isConsumed;
	public boolean wasConsumed;

	/**
	 * Delegates with isConsumed false, then replaces the historicalIndex of 0 set by the other
	 * constructor and attaches the historical list.
	 */
	public DataChunk(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis,
					 long previousPosition, boolean previousPressed, int type, ArrayList mutableListOf, long scrollDelta, float scaleFactor, long panOffset, long historicalIndex) {
		this(id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed, false, type, scrollDelta, scaleFactor, panOffset);
		historical = mutableListOf;
		this.historicalIndex = historicalIndex;
	}

	public DataChunk(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis,
					 long previousPosition, boolean previousPressed, boolean isConsumed, int type, long scrollDelta, float scaleFactor, long panOffset) {
		this.id = id;
		this.uptimeMillis = uptimeMillis;
		this.position = position;
		this.pressed = pressed;
		this.pressure = pressure;
		this.previousUptimeMillis = previousUptimeMillis;
		this.previousPosition = previousPosition;
		this.previousPressed = previousPressed;
		// The int type is narrowed to a byte, so only its low 8 bits are kept.
		this.type = (byte) type;
		this.scrollDelta = scrollDelta;
		this.scaleFactor = scaleFactor;
		this.panOffset = panOffset;
		o52.Companion.getClass();
		this.historicalIndex = 0L;
		this.isConsumed = isConsumed;
		// Both flags start equal, so a change created consumed reads as consumed by either flag.
		this.wasConsumed = isConsumed;
	}

	/**
	 * Marks the last change of the chain as consumed.
	 */
	public final void consume() {
		DataChunk mNextChange = next;
		if (mNextChange == null) {
			isConsumed = true;
			wasConsumed = true;
		} else if (mNextChange != null) {
			mNextChange.consume();
		}
	}

	/**
	 * Returns the shared empty list when no history was attached, so callers never receive null.
	 */
	public final List getHistorical() {
		List result;
		ArrayList list = historical;
		if (list == null) {
			result = EmptyLabels.EMPTY_LIST;
		} else {
			result = list;
		}
		return result;
	}

	/**
	 * Only the tail decides; earlier nodes' flags are ignored. For a chain a→b with only a
	 * consumed, a.isConsumedChain() is false.
	 */
	public final boolean isConsumedChain() {
		DataChunk nextChange = next;
		if (nextChange != null) {
			return nextChange.isConsumedChain();
		}
		return isConsumed || wasConsumed;
	}

	@Override
	public final String toString() {
		String idText = PointerIds.format(id);
		String positionText = o52.h(position);
		String previousPositionText = o52.h(previousPosition);
		boolean consumed = isConsumedChain();
		String typeText = PointerKinds.nameOf(type);
		List historicalList = getHistorical();
		String scrollDeltaText = o52.h(scrollDelta);
		String panOffsetText = o52.h(panOffset);
		return "PointerInputChange(id=" + idText + ", uptimeMillis=" + uptimeMillis + ", position=" +
				positionText + ", pressed=" + pressed + ", pressure=" + pressure + ", previousUptimeMillis=" +
				previousUptimeMillis + ", previousPosition=" + previousPositionText + ", previousPressed=" + previousPressed + ", isConsumed=" + consumed + ", type=" + typeText + ", historical=" + historicalList + ", scrollDelta=" + scrollDeltaText + ", scaleFactor=" + scaleFactor + ", panOffset=" + panOffsetText + ")";
	}

	public ArrayList historical;
	public long historicalIndex;
	public final long panOffset;
	public final long previousPosition;
	public final long previousUptimeMillis;
	public final boolean previousPressed;
	public final long uptimeMillis;
	public final boolean pressed;
	public final float pressure;
	public final byte type;
	public final long scrollDelta;
	public final float scaleFactor;
	public DataChunk next;
}
