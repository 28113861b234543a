/*
 * Wraps one LocaleList and delegates equality, hashing and toString to it.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListHolder {
    public LocaleList localeList;

    @Override
    public final boolean equals(Object o) {
        // Expects o to be a LocaleListHolder: another class throws ClassCastException and null
        // throws NullPointerException.
        return localeList.equals(((LocaleListHolder) o).localeList);
    }

    @Override
    public final int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public final String toString() {
        return localeList.toString();
    }
}
