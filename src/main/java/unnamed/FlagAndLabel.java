/*
 * Immutable pair of an enabled flag and a label read from a StateHolder, with a DEFAULT whose flag
 * is false. Equality and hash both use the two fields.
 */
package unnamed;

import java.util.Arrays;

public final class FlagAndLabel implements ConfigMarker {

    public final boolean enabled;
    public final String label;
    public static final FlagAndLabel DEFAULT;

    static {
        StateHolder builder = new StateHolder((byte) 19);
        builder.primary = Boolean.FALSE;

        DEFAULT = new FlagAndLabel(builder);
    }

    public FlagAndLabel(StateHolder builder) {
        // primary must hold a Boolean: a null unboxes into a NullPointerException, and any other
        // type fails the cast.
        this.enabled = (Boolean) builder.primary;
        this.label = (String) builder.secondary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof FlagAndLabel)) {
            return false;
        }

        FlagAndLabel other = (FlagAndLabel) obj;

        if (CacheChecks.areEqual(null, null)
                && enabled == other.enabled
                && CacheChecks.areEqual(label, other.label)) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(enabled), label});
    }
}
