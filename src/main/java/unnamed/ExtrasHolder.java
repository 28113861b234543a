/*
 * Base type pairing a string key with a Bundle of extras.
 */
package unnamed;

import android.os.Bundle;

public abstract class ExtrasHolder {
    public static final ExtrasHolderCompanion Companion = new ExtrasHolderCompanion();
    public String key;
    public Bundle extras;
}
