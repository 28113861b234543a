/*
 * Range label that holds one text and two semantics keys derived from it, one for the text itself
 * and one with " maximum" appended; toString returns the plain text.
 */
package unnamed;

public final class MinMaxLabel implements RangeLabel {
    public final String label;
    public final NamedKey minimumSemantics;
    public final NamedKey maximumSemantics;

    public MinMaxLabel(String label) {
        this.label = label;
        minimumSemantics = DelayRunner.keyOf(label);
        maximumSemantics = DelayRunner.keyOf(label.concat(" maximum"));
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
