/*
 * A BaseSpan with a shared DEFAULT instance built from (0, 1, 1). execute reads the first object
 * as a StateKey and looks it up in buffer.lookup only when that map exists.
 */
package unnamed;

public final class DefaultSpan extends BaseSpan {
    public static final DefaultSpan DEFAULT = new DefaultSpan(0, 1, 1);

    @Override
    public final void execute(final SelectionHolder selectionHolder, final PatchHost host, final OffsetHolder offsets, final Buffer2 buffer, final Options options) {
        final StateKey key = (StateKey) selectionHolder.objectAt(0);
        final LookupMap lookup = buffer.lookup;
        if (lookup != null) {
            final ZoomOutTask zoomOutTask = (ZoomOutTask) lookup.get(key);
        }
    }

    public DefaultSpan(final int n, final int n2, final int n3) {
        super(n, n2, n3);
    }
}
