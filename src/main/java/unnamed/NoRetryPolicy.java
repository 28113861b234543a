/*
 * Retry policy whose shouldRetry returns false for every throwable.
 */
package unnamed;

public final class NoRetryPolicy extends RetryPolicyBase {
    public NoRetryPolicy(Worker2 job) {
        super(job);
    }

    @Override
    public final boolean shouldRetry(Throwable th) {
        return false;
    }
}
