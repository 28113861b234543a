package unnamed;

public interface OffsetClamper {
	public static final OffsetClamperCompanion Companion = OffsetClamperCompanion.INSTANCE;
	
	default float clampDelta(float availableDelta, float amountSoFar, float maxAmount) {
		Companion.getClass();
		float applied = amountSoFar + availableDelta;

		// Nothing to clamp while the applied amount stays on the allowed side of the limit.
		if ((availableDelta >= 0f && applied <= maxAmount) || (availableDelta < 0f && applied > maxAmount)) return 0f;
		
		float overflow = applied - maxAmount;
		// Returns the smaller of the delta and the overshoot: delta 5, so far 8, max 10 gives 3.
		return Math.abs(availableDelta) < Math.abs(overflow) ? availableDelta : overflow;
	}
}
