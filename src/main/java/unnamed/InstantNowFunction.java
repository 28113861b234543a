/*
 * Function0 returning a new Instant.now() on each call. The shared INSTANCE passes an arity of 0,
 * the Instant class, the name and the signature up to its superclass.
 */
package unnamed;

public final class InstantNowFunction extends yz0 implements Function0 {

	public static final InstantNowFunction INSTANCE = new InstantNowFunction(
			0, java.time.Instant.class, "now", "now()Ljava/time/Instant;", 0
	);

	@Override
	public final Object invoke() {
		return java.time.Instant.now();
	}

	public InstantNowFunction(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}
}
