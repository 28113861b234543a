/*
 * Strings reach JsonStreamWriter.writeString only when suppressOutput is true. Otherwise each
 * value goes straight to the target's v method.
 */
package unnamed;

public final class FilteringWriter extends JsonStreamWriter {
    public boolean suppressOutput;

    @Override
    public final void writeString(String value) {
        if (suppressOutput == true) {
            super.writeString(value);
            return;
        }
        ((ry) target).v(value);
    }

    public FilteringWriter(ry target) {
        super(target);
    }
}
