/*
 * Draws an area stroke for one DataChunk. It takes a float from the chunk's packed position and
 * turns it into a packed segment point with the captured stroke width, geometry and end-point
 * state. That point goes to ComposeUtils.drawAreaStroke with the start and end offsets, and then
 * the chunk is consumed.
 */
package unnamed;

public final class ChartDrawLambda implements ComposeFunction1 {
    public float strokeWidth;
    public GeometryHolder geometry;
    public Sampler sampler;
    public MutableValue startOffset;
    public MutableValue endOffset;
    public MutableValue endPoint;

    @Override
    public final Object invoke(Object p1) {
        float scale = this.strokeWidth;
        GeometryHolder holder = this.geometry;
        Sampler sampler = this.sampler;
        MutableValue startOff = this.startOffset;
        MutableValue endOff = this.endOffset;
        MutableValue endResult = this.endPoint;

        DataChunk boundsFlags = (DataChunk) p1;
        // The x coordinate is packed in the high 32 bits
        long packed = boundsFlags.packedPosition;
        // intBitsToFloat reinterprets the 32 bits as a float; it does not convert an integer
        // value.
        float topBound = Float.intBitsToFloat((int) (packed >> 32));

        long segPoint = ChartPathMath.segmentPoint(scale, holder, endResult, topBound);
        ComposeUtils.drawAreaStroke(sampler, startOff, endOff, segPoint, true);

        boundsFlags.consume();
        return UnitValue.INSTANCE;
    }
}
