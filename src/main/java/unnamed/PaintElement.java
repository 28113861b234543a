/*
 * Modifier element carrying a Brush: create builds a PaintNode with it, and update copies it onto
 * an existing node. Equality and hashing use only the brush.
 */
package unnamed;

final class PaintElement extends ModifierNode
{
    public Brush value;

    public PaintElement() {
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof PaintElement && Equality.areEqual(((PaintElement)o).value, this.value));
    }

    @Override
    public final ComposeViewRef create() {
        return new PaintNode(this.value);
    }

    @Override
    public final void update(final ComposeViewRef node) {
        final PaintNode paintNode = (PaintNode)node;
        final Brush value = this.value;
        // An equal brush leaves the node untouched and not invalidated.
        if (!Equality.areEqual(value, paintNode.brush)) {
            paintNode.brush = value;
            paintNode.invalidate();
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
