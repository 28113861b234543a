package unnamed;

public final class InvokeOnceHandler extends CompletionNode {
    public InvocationCallback handler;

    public static final long offset;

    static {
        try {
            offset = UnsafeAccess.UNSAFE.objectFieldOffset(InvokeOnceHandler.class.getDeclaredField("_invoked$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private volatile int _invoked$volatile;

    @Override
    public final boolean isTerminal() {
        return true;
    }

    @Override
    public final void onCancellation(Throwable th) {
        // Only the first call flips the flag and runs the handler.
        if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, InvokeOnceHandler.offset, 0, 1)) {
            this.handler.invoke(th);
        }
    }

    // Rethrows any throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
