/*
 * Holds a TextEntry with an EntryFactory, both set once by the constructor.
 */
package unnamed;

public final class TextPair {
    public final TextEntry first;
    public final EntryFactory second;

    public TextPair(TextEntry first, EntryFactory factory) {
        this.first = first;
        this.second = factory;
    }
}
