/*
 * Holds one shared ConfigFactory instance, created when the class is first initialized.
 */
package unnamed;

public abstract class ConfigHolder2 {
    public static final ConfigFactory Companion = new ConfigFactory();
}
