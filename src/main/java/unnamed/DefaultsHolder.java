/*
 * Exposes one shared DefaultsCompanion, created when the class is initialized.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final DefaultsCompanion Companion = new DefaultsCompanion();
}
