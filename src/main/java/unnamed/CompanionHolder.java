/*
 * Holds one shared ContentCompanion, created when this class initializes.
 */
package unnamed;

public abstract class CompanionHolder {
    public static final ContentCompanion Companion = new ContentCompanion();
}
