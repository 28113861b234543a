/*
 * Operation whose execute reads an object array from slot 0 of the holder and hands each element,
 * in array order, to the applier's descend; its other arguments are unused.
 */
package unnamed;

public final class ArrayBufferSpec extends BaseSpan {
    public static final ArrayBufferSpec EMPTY = new ArrayBufferSpec(0, 1, 1);

    public ArrayBufferSpec(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void execute(SelectionHolder holder, TreeApplier sink, SlotEditor fb, RememberTracker ctx, ErrorContext flags) {
        Object[] values = (Object[]) holder.objectAt(0);
        for (Object value : values) {
            sink.descend(value);
        }
    }
}
