/*
 * Holds only the shared Companion instance, created once when the class loads.
 */
package unnamed;

public abstract class ConfigHolder {
    public static final ConfigHolderCompanion Companion = new ConfigHolderCompanion();
}
