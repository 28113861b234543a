/*
 * Adds rounded rectangles and whole paths to the android.graphics.Path held by a Path3.
 * applyRoundRect requires its helper to be a Path3. It allocates the RectF bounds and the 8-float
 * radii array once and reuses them, unpacks each corner's two radii, and appends a
 * counter-clockwise round rect. addPath appends another Path3's path at zero offset.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public interface RoundRectHelper {
    RoundRectHelperCompanion Companion = RoundRectHelperCompanion.INSTANCE;

    static void applyRoundRect(RoundRectHelper helper, CornerRect rect) {
        Path3 target = (Path3) helper;
        RectF bounds = target.bounds;
        if (bounds == null) {
            bounds = new RectF();
            target.bounds = bounds;
        }

        float left = rect.left;
        long bottomLeft = rect.bottomLeftRadius;
        long bottomRight = rect.bottomRightRadius;
        long topRight = rect.topRightRadius;
        long topLeft = rect.topLeftRadius;
        bounds.set(left, rect.top, rect.right, rect.bottom);
        float[] radii = target.radii;
        if (radii == null) {
            radii = new float[8];
            target.radii = radii;
        }

        // Each corner radius packs x in the high 32 bits and y in the low 32 bits.
        radii[0] = Float.intBitsToFloat((int) (topLeft >> 32));
        // The order is top-left, top-right, bottom-right, bottom-left, each as an x then y pair,
        // which is the order Path.addRoundRect expects.
        radii[1] = Float.intBitsToFloat((int) (topLeft & 4294967295L));
        radii[2] = Float.intBitsToFloat((int) (topRight >> 32));
        radii[3] = Float.intBitsToFloat((int) (topRight & 4294967295L));
        radii[4] = Float.intBitsToFloat((int) (bottomRight >> 32));
        radii[5] = Float.intBitsToFloat((int) (bottomRight & 4294967295L));
        radii[6] = Float.intBitsToFloat((int) (bottomLeft >> 32));
        radii[7] = Float.intBitsToFloat((int) (bottomLeft & 4294967295L));
        Path path = target.path;
        RectF currentBounds = target.bounds;
        currentBounds.getClass();
        float[] currentRadii = target.radii;
        currentRadii.getClass();
        // addRoundRect adds a contour without clearing the path, so earlier contours remain.
        path.addRoundRect(currentBounds, currentRadii, Path.Direction.CCW);
    }

    static void addPath(Path3 destination, Path3 src) {
        Path path = destination.path;
        // A null src throws UnsupportedOperationException and adds nothing.
        if (src != null) {
            path.addPath(src.path, Float.intBitsToFloat(0), Float.intBitsToFloat(0));
        } else {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
    }
}
