package unnamed;

import androidx.compose.ui.graphics.PathEffect;

/** The ring picture's line drawing (DrawScope.drawLine) under the name its lambda calls it by. */
public final class DrawingCanvas {
    private DrawingCanvas() {
    }

    public static void drawSegment(androidx.compose.ui.graphics.drawscope.DrawScope scope, long color, long start, long end, float width,
            PathEffect effect, int mask) {
        DrawScope.drawLine(scope, color, start, end, width, effect, mask);
    }
}
