/*
 * Abstract type whose only member is a shared companion instance.
 */
package unnamed;

public abstract class FormatDefaults {
    public static final FormatDefaultsCompanion Companion = new FormatDefaultsCompanion();
}
