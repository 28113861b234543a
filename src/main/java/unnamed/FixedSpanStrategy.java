/*
 * A span strategy that passes only the state and buffer to LocalSettings.apply, and ignores the
 * selection, scope and options.
 */
package unnamed;

public final class FixedSpanStrategy extends BaseSpan {
    public static final FixedSpanStrategy DEFAULT = new FixedSpanStrategy(0, 0, 3);

    @Override
    public final void execute(SelectionHolder selection, SpanScope scope, SpanState state, SpanBuffer buffer, SpanOptions options) {
        LocalSettings.apply(state, buffer);
    }

    public FixedSpanStrategy(int first, int second, int third) {
        super(first, second, third);
    }
}
