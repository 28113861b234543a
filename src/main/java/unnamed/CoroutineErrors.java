package unnamed;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.UnknownFieldException;

/**
 * The throws that the app's files call under this name.
 */
public final class CoroutineErrors {
    private CoroutineErrors() {
    }

    /** A decoder met an element index that the descriptor does not hold. */
    public static void throwUnknownField(int index) {
        throw new UnknownFieldException(index);
    }

    /** A broken precondition (Kotlin's require): IllegalArgumentException with the message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A when over a sealed type with no matching branch (kotlin NoWhenBranchMatchedException). */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    /** Kotlin's error()/checkNotNull failure: IllegalStateException with the message. */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** A when with no matching branch (kotlin NoWhenBranchMatchedException). */
    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
