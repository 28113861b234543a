/*
 * Builds the shared default Config once at class load, with options disabled and mode 0.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class DefaultConfigHolder {
    public static final Config DEFAULT_CONFIG;

    static {
        ConfigOptions options = new ConfigOptions();
        options.enabled = false;
        ConfigMode.Companion.getClass();
        options.mode = 0;
        VarHandle.storeStoreFence();
        DEFAULT_CONFIG = new Config(null, options);
    }
}
