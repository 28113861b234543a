/*
 * Abstract text value that passes its text and format straight to TextValue and shares one static
 * companion instance.
 */
package unnamed;

public abstract class BaseSpannedText extends TextValue {
    public static final BaseSpannedTextCompanion Companion = new BaseSpannedTextCompanion();

    public BaseSpannedText(CharSequence text, String format) {
        super(text, format);
    }
}
