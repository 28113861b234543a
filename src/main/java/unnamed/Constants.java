/*
 * Exposes one IndexedKey, defaultOptions, created once when the class loads.
 */
package unnamed;

public abstract class Constants implements ContextElement {
    public static final IndexedKey defaultOptions = new IndexedKey((byte) 9);
}
