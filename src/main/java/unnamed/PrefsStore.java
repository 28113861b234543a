/*
 * Plain holder for a context, an enabled flag, config, a name and a verbose flag, with one
 * PrefsStoreFactory created at class load as Companion.
 */
package unnamed;

import android.content.Context;

public final class PrefsStore {
    public static final PrefsStoreFactory Companion;
    public Context context;
    public boolean enabled;
    public PrefsConfig config;
    public String name;
    public boolean verbose;

    static {
        Companion = new PrefsStoreFactory();
    }
}
