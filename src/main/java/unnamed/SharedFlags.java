/*
 * Process-wide static state: two plain boolean flags, a constant initialState of 0, and two
 * AtomicBooleans that start false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedFlags {
    public static boolean firstFlag;
    public static boolean secondFlag;
    public static final int initialState;
    public static final AtomicBoolean startedOnce;
    public static final AtomicBoolean stoppedOnce;

    static {
        initialState = 0;
        startedOnce = new AtomicBoolean();
        stoppedOnce = new AtomicBoolean();
    }
}
