/*
 * Produces a new DefaultsStore seeded with the shared empty DataBundle.
 */
package unnamed;

public abstract class DefaultsFactory {
    public static DefaultsStore createDefault() {
        return new DefaultsStore(DataBundle.EMPTY);
    }
}
