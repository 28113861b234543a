/*
 * A completed-with-error state, built from a flag and a cause, that adds one volatile int. The
 * field's memory offset is read once at class load through UnsafeAccess.UNSAFE so the field can be
 * accessed by offset.
 */
package unnamed;

public final class CancelledState extends CompletedWithError {

    public static final long resumedOffset;
    private volatile int _resumed$volatile;

    static {
        try {
            resumedOffset = UnsafeAccess.UNSAFE.objectFieldOffset(CancelledState.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public CancelledState(boolean z, Throwable th) {
        super(z, th);
    }

    // Rethrows the given throwable unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
