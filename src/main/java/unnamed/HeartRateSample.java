package unnamed;

/**
 * A point of a night curve (heart rate, HRV): its time in epoch milliseconds ({@code a}) and its
 * value ({@code b}), as SleepScoreUtils.toCurvePoints builds them and the chart drawers read them.
 */
public final class HeartRateSample {
    /** Epoch milliseconds. */
    public final long a;
    /** The reading. */
    public final double b;

    public HeartRateSample(long a, double b) {
        this.a = a;
        this.b = b;
    }
}
