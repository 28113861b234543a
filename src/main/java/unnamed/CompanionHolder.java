package unnamed;

/**
 * Exposes a single ContentCompanion, which is created when this class loads.
 */
public abstract class CompanionHolder {

    public static final ContentCompanion Companion = new ContentCompanion();
}
