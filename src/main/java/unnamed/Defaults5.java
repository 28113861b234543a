package unnamed;

/**
 * Abstract type whose only member is the shared Companion instance.
 */
public abstract class Defaults5 {

    public static final Defaults5Companion Companion = new Defaults5Companion();
}
