/*
 * Value type around one mutable int state. Equality and hash both use only that int, so changing
 * state after storing an instance in a hash set loses it.
 */
package unnamed;

public final class UnknownState extends StateBase {

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof UnknownState)) {
			return false;
		} else {
			return state == ((UnknownState) other).state;
		}
	}

	@Override
	public final int hashCode() {
		return Integer.hashCode(state);
	}

	@Override
	public final String toString() {
		return StringConcat.concatInt(state, "Unknown(state=", ")");
	}

	public int state;

}
