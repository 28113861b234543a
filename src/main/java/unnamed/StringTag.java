/*
 * A TagBase built from a single string, with a shared TagDefaults instance exposed as Companion.
 */
package unnamed;

public final class StringTag extends TagBase {
    public static final TagDefaults Companion = new TagDefaults();

    public StringTag(String value) {
        super(value);
    }
}
