/*
 * Computes the tip of a quarter-ellipse sweep at a given time. updateAngles maps time to an eased
 * fraction and caches the sine and cosine of that fraction of a right angle. getTipX and getTipY
 * then turn the cached values into a vector along the ellipse, scaled to length and signed by
 * direction. updateAngles must run before the tip getters, which read only the cached values.
 */
package unnamed;

public final class SweepAnimator {
    public float start;
    public float end;
    public float centerX;
    public float centerY;
    public float startAngle;
    public float strokeWidth;
    public float trimStart;
    /** Sine of the current angle. */
    public float sinAngle;
    /** Cosine of the current angle. */
    public float cosAngle;
    /** Eased values sampled at 100 steps. */
    public float[] easingTable;
    public float scale;
    public float length;
    /** -1 when the sweep runs backwards from {@link #end}. */
    public float direction;
    public float radiusX;
    public float radiusY;
    public boolean reversed;
    public float upperBound;
    public float lowerBound;

    public final float getTipX() {
        float offsetX = this.radiusX * this.cosAngle;
        float offsetY = -this.radiusY * this.sinAngle;
        // Dividing length by the offset's own magnitude rescales the ellipse point so the returned
        // vector is length long.
        float normFactor = this.length / (float) Math.hypot(offsetX, offsetY);
        return offsetX * this.direction * normFactor;
    }

    public final float getTipY() {
        float offsetX = this.radiusX * this.cosAngle;
        float offsetY = -this.radiusY * this.sinAngle;
        float normFactor = this.length / (float) Math.hypot(offsetX, offsetY);
        return offsetY * this.direction * normFactor;
    }

    public final void updateAngles(float time) {
        // Time is measured forward from start, or backward from end when direction is -1.
        float raw = this.direction == -1.0F ? this.end - time : time - this.start;
        float scaled = raw * this.scale;
        float eased;
        if (scaled <= 0.0F) {
            eased = 0.0F;
        } else if (scaled >= 1.0F) {
            eased = 1.0F;
        } else {
            // Interpolates linearly between neighbouring table entries. For example, scaled 0.253
            // gives pos 25.3 and idx 25, so the result lies 30% of the way from easingTable[25] to
            // easingTable[26]. scaled is below 1 here, so idx is at most 99 and the table needs at
            // least 101 entries.
            float pos = 100.0F * scaled;
            int idx = (int) pos;
            eased = this.easingTable[idx] + (this.easingTable[idx + 1] - this.easingTable[idx]) * (pos - idx);
        }
        // 1.5707964 is π/2 as a float, so an eased fraction of 0..1 becomes an angle of 0..90
        // degrees.
        double angle = eased * 1.5707964F;
        this.sinAngle = (float) Math.sin(angle);
        this.cosAngle = (float) Math.cos(angle);
    }
}
