package unnamed;

public abstract class CompanionHolder {
    /**
     * A single shared instance, created when the class is first loaded.
     */
    public static final ak Companion = new ak();
}
