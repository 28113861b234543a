/*
 * A boxed wrapper for a single int value. Equality and hashing depend on value alone, and toString
 * prints AutoClearFocusBehavior(value=N). The shared Companion is created once, when the class
 * loads.
 */
package unnamed;

public final class AutoClearFocusBehavior {
    public static final AutoClearFocusBehaviorCompanion Companion = new AutoClearFocusBehaviorCompanion();
    public int value;

    @Override
    public boolean equals(Object other) {
        return other instanceof AutoClearFocusBehavior && value == ((AutoClearFocusBehavior) other).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public String toString() {
        return PathUtils.joinInt(value, "AutoClearFocusBehavior(value=", ")");
    }
}
