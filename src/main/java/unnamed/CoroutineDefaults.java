/*
 * The static initializer runs once at class load, so mainDispatcher stays fixed for the life of
 * the process.
 */
package unnamed;

// Picks the delay source: the main dispatcher when "kotlinx.coroutines.main.delay" is true, else the default
public abstract class CoroutineDefaults {
    public static final DelaySource mainDispatcher;

    static {
        int version = CoroutineVersion.VERSION;

        String flag;
        try {
            flag = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
            flag = null;
        }

        DelaySource dispatcher;
        if (flag == null) {
            dispatcher = DefaultDelay.DEFAULT;
        } else if (Boolean.parseBoolean(flag)) {
            DefaultDispatcher defaults = DispatcherRegistry.DEFAULT;
            MainDispatcher main = MainDispatcherLoader.DISPATCHER;
            dispatcher = main;
            MainDispatcher immediate = main != null ? main.immediate : null;
            // Falls back to the default when no main dispatcher was loaded.
            if (dispatcher == null) {
                dispatcher = DefaultDelay.DEFAULT;
            }
        } else {
            dispatcher = DefaultDelay.DEFAULT;
        }
        mainDispatcher = dispatcher;
    }
}
