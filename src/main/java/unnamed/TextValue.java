/*
 * Thin a04 subclass that passes its string content straight to the superclass constructor.
 */
package unnamed;

public final class TextValue extends a04 {

    public TextValue(String content) {
        super(content);
    }
}
