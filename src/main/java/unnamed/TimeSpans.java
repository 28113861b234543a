package unnamed;

import java.time.Duration;

/**
 * Small helpers that the app's files call under this name.
 */
public final class TimeSpans {
    private TimeSpans() {
    }

    /** A span of whole seconds (the client timeouts). */
    public static Duration ofSeconds(long seconds) {
        return Duration.ofSeconds(seconds);
    }
}
