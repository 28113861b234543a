/*
 * Function object that turns a timestamp into an x coordinate on a day timeline. It uses the start
 * and end x, the timeline data and the start time captured at construction. invoke unboxes its
 * argument to a long and delegates to ComposeUtils.mapTimeToX, returning the boxed result.
 */
package unnamed;

public final class DayTimelineXLambda extends FunctionReference implements Function1 {
    public final byte variant;
    public final float startX;
    public final float endX;
    public final DayTimelineData timelineData;
    public final long startTime;

    public DayTimelineXLambda(float startX, float endX, DayTimelineData timelineData, long startTime, byte variant) {
        super(1, DayTimelineFunctions.class, "x", "DayTimeline$lambda$11$2$0$x(FFLdev/welmerio/halo/core/design/charts/DayTimelineData;JJ)F", 0);
        this.variant = variant;
        this.startX = startX;
        this.endX = endX;
        this.timelineData = timelineData;
        this.startTime = startTime;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        // All three cases run the same mapping with the same captured values, so the variant byte
        // does not change the result.
        switch (this.variant) {
            case 0: {
                // An argument that is not a Number throws ClassCastException.
                long longValue = ((Number) obj).longValue();
                return ComposeUtils.mapTimeToX(this.startX, this.endX, this.timelineData, this.startTime, longValue);
            }
            case 1: {
                long longValue = ((Number) obj).longValue();
                return ComposeUtils.mapTimeToX(this.startX, this.endX, this.timelineData, this.startTime, longValue);
            }
            default: {
                long longValue = ((Number) obj).longValue();
                return ComposeUtils.mapTimeToX(this.startX, this.endX, this.timelineData, this.startTime, longValue);
            }
        }
    }
}
