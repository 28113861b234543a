package unnamed;

import java.io.IOException;

/**
 * Failure helpers that the app's files call under this name (R8 outlined the throws of the
 * copied library code into them); each throws what the library's own code throws.
 */
public final class Failures {
    private Failures() {
    }

    /** Guava-style checkState failure with two values: message + first + text + second. */
    public static void failWithValues(String message, long first, String text, long second) {
        throw new IllegalStateException(message + first + text + second);
    }

    /** OkHttp's I/O failure with [message] (e.g. "Canceled"). */
    public static void failWith(String message) throws IOException {
        throw new IOException(message);
    }
}
