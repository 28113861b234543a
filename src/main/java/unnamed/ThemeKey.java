/*
 * Map key pairing a Resources.Theme with an int id. Two keys are equal when oh1.k accepts the two
 * themes and the ids are equal.
 */
package unnamed;

import android.content.res.Resources;

public final class ThemeKey {
    public int id;
    public Resources.Theme theme;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeKey)) {
            return false;
        }
        ThemeKey themeKey = (ThemeKey) obj;
        if (oh1.k(this.theme, themeKey.theme)) {
            return this.id == themeKey.id;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // theme.hashCode() throws a NullPointerException when theme is null, so a key must have
        // its theme set before it is hashed.
        int hashCode = this.theme.hashCode() * 31;
        return Integer.hashCode(this.id) + hashCode;
    }

    @Override
    public final String toString() {
        Resources.Theme theme = this.theme;
        int i = this.id;
        return "Key(theme=" + theme + ", id=" + i + ")";
    }
}
