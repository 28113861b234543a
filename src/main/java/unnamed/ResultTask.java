/*
 * Task that runs one PendingCall and queues its CallResult on the dispatcher. Any throwable from
 * the call becomes a CallResult carrying it rather than escaping.
 */
package unnamed;

public final class ResultTask extends Task {

    public final PendingCall call;
    public final CallDispatcher dispatcher;

    public ResultTask(String str, PendingCall call, CallDispatcher dispatcher) {
        super(str, true);
        this.call = call;
        this.dispatcher = dispatcher;
    }

    @Override
    public final long execute() {
        try {
            PendingCall pendingCall = this.call;
            CallResult result;
            try {
                result = pendingCall.execute();
            } catch (Throwable th) {
                result = new CallResult(pendingCall, null, th, 2);
            }
            CallDispatcher callDispatcher = this.dispatcher;
            // A call no longer in the pending set has its result dropped.
            if (callDispatcher.pending.contains(pendingCall)) {
                callDispatcher.results.put(result);
            }
            return -1L;
        } catch (Throwable thrown) {
            // Errors from the dispatcher step are rethrown unchanged, checked ones included.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
