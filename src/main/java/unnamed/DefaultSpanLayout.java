/*
 * Span with spanX 0 and spanY 2 whose execute invokes argument 0 as a ComposeCallback on argument
 * 1 and ignores the other parameters.
 */
package unnamed;

public final class DefaultSpanLayout extends BaseSpan {
    public static final DefaultSpanLayout Instance = new DefaultSpanLayout(0, 2, 1);

    public DefaultSpanLayout(int i, int i2, int i22) {
        super(i, i2, i22);
    }
    @Override
    public final void execute(SpanArgs c, LayoutContext ph, SpanSink z, SpanData sp, SpanOptions o) {
        ((ComposeCallback) c.objectAt(0)).invoke((ContentArg) c.objectAt(1));
    }
}
