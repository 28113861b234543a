/*
 * Places up to four items on a CanvasOps at stored x positions, and shifts every y by offset
 * before passing it through nv1.Y. The fields are copied into locals and read once per invoke, so
 * they must be set before this is called.
 */
package unnamed;

public final class ArcDrawScope implements yy0 {
    public gf2 centerItem;
    public gf2 secondItem;
    public gf2 thirdItem;
    public gf2 fourthItem;
    public boolean showSecond;
    public float secondWeight;
    public float secondBase;
    public int secondX;
    public float offset;
    public float baseY;
    public int thirdX;
    public float fourthBase;
    public int fourthX;
    public int totalWidth;
    public wv1 measurer;

    @Override
    public final Object invoke(Object p1) {
        gf2 centerItem = this.centerItem;
        boolean showSecond = this.showSecond;
        float secondWeight = this.secondWeight;
        gf2 secondItem = this.secondItem;
        int secondX = this.secondX;
        float secondBase = this.secondBase;
        float offset = this.offset;
        gf2 thirdItem = this.thirdItem;
        int thirdX = this.thirdX;
        float baseY = this.baseY;
        gf2 fourthItem = this.fourthItem;
        int fourthX = this.fourthX;
        float fourthBase = this.fourthBase;
        int totalWidth = this.totalWidth;
        dg0 localDensity = this.measurer;
        CanvasOps canvasOps = (CanvasOps) p1;

        // The centre item is optional. When present it is centred: totalWidth 300 and width field
        // i of 100 give x 100. Its y is baseY minus localDensity.Q(i12.e), plus offset.
        if (centerItem != null) {
            CanvasOps.h(canvasOps, centerItem, (totalWidth - centerItem.i) / 2, nv1.Y(baseY - localDensity.Q(i12.e) + offset));
        }

        // The second item is placed when showSecond is true or secondWeight is anything but 0. A
        // hidden item with weight 0.2 is therefore still placed.
        if (showSecond || secondWeight != 0.0f) {
            CanvasOps.h(canvasOps, secondItem, secondX, nv1.Y(secondBase + offset));
        }

        // The third and fourth items are always placed, with no null check.
        CanvasOps.h(canvasOps, thirdItem, thirdX, nv1.Y(baseY + offset));
        CanvasOps.h(canvasOps, fourthItem, fourthX, nv1.Y(fourthBase + offset));

        return rv3.a;
    }
}
