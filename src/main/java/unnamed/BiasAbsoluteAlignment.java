/*
 * Horizontal-only alignment. align splits the free space by horizontalBias on x and always returns
 * 0 on y, and it ignores layoutDirection.
 */
package unnamed;

public final class BiasAbsoluteAlignment implements LayoutDefaults {
	public final float horizontalBias;

	public BiasAbsoluteAlignment(float horizontalBias) {
		this.horizontalBias = horizontalBias;
	}

	/*
	 * Sizes and offsets are packed as two ints in a long: x in the high half, y in the low half.
	 */
	@Override
	public final long align(long size, long space, Direction layoutDirection) {
		long diff = (long) ((int) (space >> 32) - (int) (size >> 32)) << 32
				| (int) (space & 0xffffffffL) - (int) (size & 0xffffffffL) & 0xffffffffL;
		// x = round((1 + bias) × freeX / 2). For a free width of 60 (space 100, size 40), a bias
		// of -1 gives 0, 0 gives 30 and 1 gives 60. A negative free width gives a negative offset.
		return (long) Math.round((1.0F + horizontalBias) * ((int) (diff >> 32) / 2.0F)) << 32
				| Math.round(0.0F * ((int) (diff & 0xffffffffL) / 2.0F)) & 0xffffffffL;
	}

	@Override
	public final boolean equals(Object anObject) {
		if (this == anObject) {
			return true;
		} else {
			if (anObject instanceof BiasAbsoluteAlignment) {
				BiasAbsoluteAlignment other = (BiasAbsoluteAlignment) anObject;
				if (Float.compare(horizontalBias, other.horizontalBias) == 0) {
					return true;
				}
			}

			return false;
		}
	}

	@Override
	public final int hashCode() {
		return Float.hashCode(horizontalBias) * 31 - 1082130432;
	}

	@Override
	public final String toString() {
		// The vertical bias is reported as -1.0 because y is always 0.
		return "BiasAbsoluteAlignment(horizontalBias=" + horizontalBias + ", verticalBias=-1.0)";
	}
}
