/*
 * Wraps a transform origin packed into a single long. Equality and hashing use only packedValue,
 * and toString prints that raw long.
 */
package unnamed;

public final class TransformOrigin {
	public static final TransformOriginCompanion Companion = new TransformOriginCompanion();
	
	// 0.5f packed into both 32-bit halves.
	public static final long Center = 4539628425446424576L;
	public long packedValue;
	
	/**
	 * Formats any packed value directly, without needing an instance.
	 */
	public static String toString2(long arg0) {
		return Format.wrap(arg0, "TransformOrigin(packedValue=", ")");
	}
	
	@Override
	public boolean equals(Object obj) {
		long l = this.packedValue;
		
		return obj instanceof TransformOrigin && l == ((TransformOrigin) obj).packedValue;
	}
	
	@Override
	public int hashCode() {
		return Long.hashCode(packedValue);
	}
	
	@Override
	public String toString() {
		return toString2(packedValue);
	}
}
