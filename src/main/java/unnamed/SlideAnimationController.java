/*
 * Tracks a packed offset along one axis and reacts when that value shrinks. If an anchor range
 * that needed no movement at the old value would need movement at the new one, it launches an
 * animation. updateOffset stores the new value and compares it with the old one. isWithinThreshold
 * and computeOffsetDelta ask the offset clamper how far an anchor must move. computeTargetOffset
 * walks the registered anchor suppliers to choose a range, and launchAnimation starts a coroutine
 * with a fresh spring state. animationRunning and animationLaunched keep a second animation from
 * starting.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class SlideAnimationController extends ComposeViewRef implements LocalConsumerNode, ModifierElement {
    public Aggregator offsetState;
    public boolean animationRunning;
    public long offset;
    public boolean animationLaunched;
    public ScrollAxis orientation;
    public ScrollFlingHandler anchors;
    public boolean reverseDirection;
    public AnchorProvider anchorProvider;

    /**
     * Returns the clamped distance to the chosen anchor range along the axis, or 0 when no range
     * is found.
     */
    public final float computeTargetOffset(OffsetClamper consumedOffset, long startOffset) {
        AnchorRange selectedRange;
        long offset = this.getCurrentOffset();

        AnchorRange fallbackRange = null;
        NodeArray list = (NodeArray) this.offsetState.nodes;
        int i = list.size - 1;
        Object[] objs = list.items;
        int length = objs.length;
        if (i < length) {
            selectedRange = null;

            // Entries are walked from last to first. Each non-null range whose anchor position
            // does not exceed the current offset on the axis is selected. The first range that
            // exceeds it ends the walk, and is taken only if nothing was selected before.
            for (; i >= 0; i--) {
                AnchorEntry entry = (AnchorEntry) objs[i];
                AnchorRange newRange = (AnchorRange) entry.supplier.invoke();
                if (newRange != null) {
                    long newRangeOffset = newRange.anchorPosition();
                    long currentOffset = getCurrentOffset();
                    long converted = HaloUtilsKt.packFloatPair(currentOffset);
                    int result;
                    // Ordinal 0 compares the low 32 bits (the second float), ordinal 1 the high 32
                    // bits (the first float); any other ordinal throws.
                    switch (this.orientation.ordinal()) {
                        case 0:
                            float y1 = Float.intBitsToFloat((int) (newRangeOffset & 0xffffffffL));
                            float y2 = Float.intBitsToFloat((int) (converted & 0xffffffffL));
                            result = Float.compare(y1, y2);
                            break;
                        case 1:
                            float x1 = Float.intBitsToFloat((int) (newRangeOffset >> 32));
                            float x2 = Float.intBitsToFloat((int) (converted >> 32));
                            result = Float.compare(x1, x2);
                            break;
                        default:
                            CoroutineErrors.throwUnknownOrientation();
                            return 0.0f;
                    }
                    if (result > 0) {
                        if (selectedRange == null) {
                            selectedRange = newRange;
                        }
                        break;
                    }
                    selectedRange = newRange;
                }
            }
        } else {
            selectedRange = null;
        }

        if (selectedRange == null) {
            // With nothing selected, the provider's range is used only while an animation is
            // running; otherwise the result is 0.
            if (this.animationRunning) {
                fallbackRange = (AnchorRange) this.anchorProvider.invoke();
            }

            if (fallbackRange == null) {
                return 0.0F;
            }
            selectedRange = fallbackRange;
        }

        // The distance is the range start minus the matching int component of startOffset. For
        // example, with top 100, startOffset low int 20 and bottom 160, the clamper gets 80,
        // extent 60 and the current float component.
        long packed = HaloUtilsKt.packFloatPair(offset);
        switch (this.orientation.ordinal()) {
            case 0: {
                float top = selectedRange.top;
                return consumedOffset.clampDelta(top - (int) (startOffset & 0xFFFFFFFFL), selectedRange.bottom - top, Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL)));
            }
            case 1: {
                float left = selectedRange.left;
                return consumedOffset.clampDelta(left - (int) (startOffset >> 32), selectedRange.right - left, Float.intBitsToFloat((int) (packed >> 32)));
            }
            default:
                CoroutineErrors.throwUnknownOrientation();
                return 0.0F;
        }
    }

    @Override
    public final boolean isDragEnabled() {
        return false;
    }

    /**
     * Bit 1 of marker replaces currentOffset with the stored offset, and bit 2 replaces
     * targetOffset with zero. The anchor counts as in place when both float halves of the delta
     * are at most 0.5 in magnitude. Only one half can be non-zero, because computeOffsetDelta
     * fills a single axis.
     */
    public static boolean isWithinThreshold(SlideAnimationController controller, AnchorRange anchor, long currentOffset, long targetOffset, int marker) {
        long startOffset;
        boolean within;
        if ((marker & 1) != 0) {
            startOffset = controller.getCurrentOffset();
        } else {
            startOffset = currentOffset;
        }

        if ((marker & 2) != 0) {
            PackedIntOffset.Companion.getClass();
            targetOffset = 0L;
        }

        long offsetDelta = controller.computeOffsetDelta(anchor, startOffset, targetOffset);
        if (Math.abs(Float.intBitsToFloat((int) (offsetDelta >> 32))) <= 0.5F && Math.abs(Float.intBitsToFloat((int) (offsetDelta & 0xFFFFFFFFL))) <= 0.5F) {
            within = true;
        } else {
            within = false;
        }
        return within;
    }

    public final long getCurrentOffset() {
        long offs;
        long offset = this.offset;
        // The stored value -1 reads as zero, so callers never see it.
        if (PackedOffset.areEqual(offset, -1L)) {
            PackedOffset.Companion.getClass();
            offs = 0L;
        } else {
            offs = offset;
        }
        return offs;
    }

    public final void launchAnimation(long startOffset) {
        SemanticsKey semanticsKey = ClampKeys.offsetClamper;
        OffsetClamper consumedOffset = (OffsetClamper) ArrangementImpl.getElement(this, semanticsKey);
        // A previous animation still flagged as launched only produces a warning; the new one
        // starts anyway.
        if (this.animationLaunched) {
            Warnings.warn("launchAnimation called when previous animation was running");
        }

        OffsetClamper consumedOffset2 = (OffsetClamper) ArrangementImpl.getElement(this, semanticsKey);
        consumedOffset2.getClass();
        OffsetClamper.Companion.getClass();
        ActionBlock defaultSpec = AnimationSpecs.defaultSpec;

        // Each launch builds a fresh task state from the default spec, starting idle with its
        // start time at Long.MIN_VALUE.
        TaskState spring = new TaskState();
        spring.spec = defaultSpec.create(PairTable.ENTRY_A);
        spring.startTime = Long.MIN_VALUE;
        spring.phase = TaskState.PHASE_IDLE;
        VarHandle.storeStoreFence();

        // The coroutine starts undispatched in the node's scope, so it runs on the calling thread
        // until its first suspension.
        ChartDrawing.launch(
                this.getScope(),
                null,
                StartMode.UNDISPATCHED,
                new TimedRunContinuation(this, spring, consumedOffset, startOffset, null),
                1
        );
    }

    @Override
    public final void updateOffset(long newOffset) {
        long currentOffset = this.getCurrentOffset();
        // The new value is stored before the comparison. That way, the getCurrentOffset calls made
        // through isWithinThreshold later in this method already see it.
        this.offset = newOffset;
        int comparison;
        switch (this.orientation.ordinal()) {
            case 0:
                comparison = IntMath.compare((int) (newOffset & 0xFFFFFFFFL), (int) (currentOffset & 0xFFFFFFFFL));
                break;
            case 1:
                comparison = IntMath.compare((int) (newOffset >> 32), (int) (currentOffset >> 32));
                break;
            default:
                CoroutineErrors.throwUnknownOrientation();
                return;
        }

        // only a shrinking size can hide the anchor
        if (comparison < 0) {
            long diff;
            // Without reverse direction, diff holds how much the axis component shrank, packed
            // into the half that axis uses. For example, vertical 800 to 600 puts 200 in the low
            // 32 bits; with reverse direction diff stays zero.
            if (!this.reverseDirection) {
                diff = this.orientation == ScrollAxis.Vertical
                        ? (int) (currentOffset & 0xFFFFFFFFL) - (int) (newOffset & 0xFFFFFFFFL) & 0xFFFFFFFFL
                        : (long) ((int) (currentOffset >> 32) - (int) (newOffset >> 32)) << 32;
            } else {
                PackedIntOffset.Companion.getClass();
                diff = 0L;
            }
            AnchorRange anchor = (AnchorRange) this.anchorProvider.invoke();
            // Animate only when no animation is launched or running, the anchor needed no move at
            // the old value, and it would need one at the new value with diff as reference.
            if (anchor != null && !this.animationLaunched && !this.animationRunning
                    && SlideAnimationController.isWithinThreshold(this, anchor, currentOffset, 0L, 2)
                    && !SlideAnimationController.isWithinThreshold(this, anchor, 0L, diff, 1)) {
                // The flag is set before launching so that a further shrink cannot start a second
                // animation.
                this.animationRunning = true;
                this.launchAnimation(diff);
            }
        }
    }

    /**
     * Returns the clamped distance as a float's raw bits: in the low 32 bits for ordinal 0 and in
     * the high 32 bits for ordinal 1, with the other half zero. refOffset supplies the int
     * subtracted from the anchor start. currentOffset, after packFloatPair, supplies the float
     * component passed to the clamper.
     */
    public final long computeOffsetDelta(AnchorRange anchor, long currentOffset, long refOffset) {
        long packed = HaloUtilsKt.packFloatPair(currentOffset);
        switch (this.orientation.ordinal()) {
            case 0: {
                SemanticsKey semanticsKey = ClampKeys.offsetClamper;
                OffsetClamper clamper = (OffsetClamper) ArrangementImpl.getElement(this, semanticsKey);
                float top = anchor.top;
                long result = Float.floatToRawIntBits(clamper.clampDelta(top - (int) (refOffset & 0xFFFFFFFFL), anchor.bottom - top, Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL)))) & 0xFFFFFFFFL;
                return result;
            }
            case 1: {
                SemanticsKey semanticsKey = ClampKeys.offsetClamper;
                OffsetClamper clamper = (OffsetClamper) ArrangementImpl.getElement(this, semanticsKey);
                float left = anchor.left;
                long result = (long) Float.floatToRawIntBits(clamper.clampDelta(left - (int) (refOffset >> 32), anchor.right - left, Float.intBitsToFloat((int) (packed >> 32)))) << 32;
                return result;
            }
            default:
                CoroutineErrors.throwUnknownOrientation();
                return 0L;
        }
    }
}
