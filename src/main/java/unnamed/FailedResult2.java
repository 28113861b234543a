/*
 * Represents a failed request outcome with an optional HTTP code. Two instances are equal when
 * their codes are equal or both are null. A null code hashes to 0.
 */
package unnamed;

public final class FailedResult2 extends RequestOutcome {
	public Integer httpCode;
	
	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof FailedResult2)) return false;
		
		FailedResult2 o = (FailedResult2) other;
		if (!ObjectUtils.equal(httpCode, o.httpCode)) return false;
		
		return true;
	}
	
	@Override
	public final int hashCode() {
		Integer i = httpCode;
		return i == null ? 0 : i.hashCode();
	}
	
	@Override
	public final String toString() {
		return "Failed(httpCode=" + httpCode + ")";
	}
}
