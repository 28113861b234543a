/*
 * Exposes one shared DefaultsCompanion as the static Companion field.
 */
package unnamed;

public abstract class Defaults3 {
    public static final DefaultsCompanion Companion = new DefaultsCompanion();
}
