/*
 * A SegmentBase built from a character sequence and a string, with one shared SegmentDefaults
 * exposed as Companion.
 */
package unnamed;

public final class TextSegment extends SegmentBase {
    public static final SegmentDefaults Companion = new SegmentDefaults();

    public TextSegment(CharSequence sequence, String value) {
        super(sequence, value);
    }
}
