package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A small store of secret strings in its own preferences file (halo_ring_keys_v1 for the ring
 * keys, halo_auth_v1 for the session), named with the key-store alias it belongs to.
 * The name "LayoutNodeHolder" is also used for unrelated Compose and OkHttp classes in the tree.
 */
public final class LayoutNodeHolder {
    public final SharedPreferences prefs;
    public final String keyAlias;

    public LayoutNodeHolder(Context context, String prefsName, String keyAlias) {
        this.prefs = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        this.keyAlias = keyAlias;
    }

    /** The string stored under [name], or null. */
    public String getString(String name) {
        return prefs.getString(name, null);
    }

    public void putString(String name, String value) {
        prefs.edit().putString(name, value).apply();
    }

    public void remove(String name) {
        prefs.edit().remove(name).apply();
    }
}
