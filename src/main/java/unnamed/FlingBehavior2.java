/*
 * Declares a fling contract: a continuation-passing performFling, a remaining-value computation
 * and a running check, with both capability flags defaulting to true.
 */
package unnamed;

public interface FlingBehavior2 {
    Object performFling(RunContext runContext, ComposableLambda2 composableHits, Continuation2 continuation2);

    float computeRemaining(float initialValue);

    boolean isRunning();

    default boolean supportsFling() {
        return true;
    }

    default boolean isEnabled() {
        return true;
    }
}
