/*
 * Settings type that carries one shared Companion instance, created when the class is initialized.
 */
package unnamed;

public final class ConfigHolder3 extends SettingsBase {
    public static final ConfigHolder3Companion Companion = new ConfigHolder3Companion();
}
