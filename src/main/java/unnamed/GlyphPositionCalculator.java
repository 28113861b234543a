/*
 * Placement callback that places placeables from index from up to, but not including, to, on the
 * canvas. Each one goes at sizes[i - from] on one axis. On the other axis it goes at a base offset
 * plus the offset its alignment computes from gap, the placeable's getY value, direction and
 * maxWidth.
 */
package unnamed;

public final class GlyphPositionCalculator implements OneArgFunction {
	public int[] widths;
	public int startIndex;
	public int from;
	public int to;
	public SizedLayout[] placeables;
	public RowSpec spec;
	public int gap;
	public Direction direction;
	public int maxWidth;
	public int[] sizes;
	
	@Override
	public Object invoke(Object placeablePlacement) {
		int[] widths = this.widths;
		int startIndex = this.startIndex;
		int from = this.from;
		int to = this.to;
		SizedLayout[] placeables = this.placeables;
		RowSpec spec = this.spec;
		int gap = this.gap;
		Direction direction = this.direction;
		int maxWidth = this.maxWidth;
		int[] sizes = this.sizes;
		
		CanvasOps canvasOps = (CanvasOps) placeablePlacement;
		// The base offset is widths[startIndex], or 0 when widths is null.
		int width = widths != null ? widths[startIndex] : 0;
		for (int i = from; i < to; i++) {
			SizedLayout placeable = placeables[i];
			Object data = placeable.getParentData();
			LayoutData layoutData = data instanceof LayoutData ? (LayoutData) data : null;
			CrossAlignment link = layoutData != null ? layoutData.alignment : null;
			// A placeable without LayoutData, or with a null alignment in it, falls back to the
			// spec's default alignment.
			if (link == null) link = spec.defaultAlignment;
			CanvasOps.placeAt(canvasOps, placeable, sizes[i - from], width + link.align(gap, placeable.getY(), direction, placeable, maxWidth));
		}
		return UnitValue.INSTANCE;
	}
}
