/*
 * One callback class with two behaviours, chosen by variant. Variant 0 filters gesture events by
 * angle and sets a latch once a waiting event falls in range for its scroll axis. It returns the
 * negation of that latch. Any other variant drives an animation from frame times: it records the
 * first frame as the start, scales the elapsed time by the duration scale, and pushes the play
 * time into the session.
 */
package unnamed;

public final class DragThresholdLambda implements ComposeCallback {
    public float value;
    public Object target;
    public final byte variant;

    public DragThresholdLambda(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object event) {
        byte variant = this.variant;
        boolean fail = false;
        switch (variant) {
            case 0: {
                float angle = this.value;
                GestureLatch latch = (GestureLatch) this.target;
                GestureEvent gestureEvent = (GestureEvent) event;
                String state = gestureEvent.phase();
                boolean isWaiting = Intrinsics.areEqual(state, "waiting");
                int inRange;
                if (gestureEvent.axis() != null) {
                    ScrollAxis axis = gestureEvent.axis();
                    // A horizontal axis accepts angles up to 30. Any other axis accepts angles
                    // above 30 and up to 90. For example, 45 on a vertical axis is in range, and
                    // 20 is not.
                    if (axis == ScrollAxis.Horizontal ? angle <= 30.0F : angle > 30.0F && angle <= 90.0F) {
                        inRange = 1;
                    } else {
                        inRange = 0;
                    }
                } else {
                    inRange = 0;
                }
                // Once set, the latch stays true on every later call. An event with no axis, or
                // one outside the waiting phase, cannot set it.
                if (latch.triggered || isWaiting && inRange != 0) {
                    fail = true;
                }
                latch.triggered = fail;
                return !fail;
            }
            default: {
                SessionOptions sessionOptions = (SessionOptions) this.target;
                float durationScale = this.value;
                long frameTimeNanos = (Long) event;
                boolean running = sessionOptions.isRunning();
                LongCell startTimeNanos = sessionOptions.startTimeNanos;
                if (!running) {
                    // Long.MIN_VALUE means no start time yet. The first frame becomes the start
                    // and switches the running state to true.
                    if (startTimeNanos.get() == Long.MIN_VALUE) {
                        startTimeNanos.set(frameTimeNanos);
                        sessionOptions.transitionState.runningState.setValue(Boolean.TRUE);
                    }
                    long playTime = frameTimeNanos - startTimeNanos.get();
                    if (durationScale != 0.0F) {
                        // Elapsed time is divided by the scale, so with scale 2, 1,000,000 ns
                        // elapsed gives a play time of 500,000 ns. A scale of 0 leaves the time
                        // unscaled and passes true to updateValues.
                        playTime = NumberUtils.roundToLong((double) playTime / durationScale);
                    }
                    sessionOptions.playTimeNanos.set(playTime);
                    sessionOptions.updateValues(playTime, durationScale == 0.0F);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
