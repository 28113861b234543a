/*
 * Base span type holding two spans; by default execute forwards the first int argument to the
 * sink, and toString gives the simple class name.
 */
package unnamed;

public abstract class BaseSpan {
    public final int spanX;
    public final int spanY;

    public BaseSpan(int spanX, int spanY) {
        this.spanX = spanX;
        this.spanY = spanY;
    }

    public BaseSpan(int i, int i2, int i3) {
        // Mask bit 1 zeroes spanX and bit 2 zeroes spanY, so (5, 2, 3) yields spanX 0 and spanY 0.
        this((i3 & 1) != 0 ? 0 : i, (i3 & 2) != 0 ? 0 : i2);
    }

    public SpanState createState(SpanArgs requestOptions) {
        return null;
    }

    public void execute(SpanArgs c, LayoutContext context, SpanSink action, SpanData modifier, SpanOptions attachedElements) {
        action.accept(c.intAt(0));
    }

    @Override
    public final String toString() {
        String simpleName = ClassReferences.of(getClass()).simpleName();
        if (simpleName == null) {
            return "";
        }
        return simpleName;
    }
}
