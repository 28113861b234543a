/*
 * Exposes DefaultDispatcher.INSTANCE under the name Default.
 */
package unnamed;

public abstract class Dispatchers {
    public static final DefaultDispatcher Default = DefaultDispatcher.INSTANCE;

    static {
        // Reads BaseConstants so that it is initialized together with this class.
        int value = BaseConstants.DEFAULT_VALUE;
    }
}
