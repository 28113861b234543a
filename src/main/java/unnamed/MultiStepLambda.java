/*
 * Function1 whose behaviour is chosen by kind. Up to four captured values sit in first to fourth,
 * and each branch casts them to its own types before working on the invocation argument. The
 * branches cover drag and fling steps that stop an animation when movement is not fully consumed,
 * setting up a selection tracker, launching a sign-in activity, and advancing a set of
 * frame-driven animations. Others batch sync messages by payload size, pick a radial menu slice
 * from a touch point, and draw a segmented bar chart. Fields that do not match the kind fail with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class MultiStepLambda implements Function1 {
    /**
     * kind selects the branch: 0 to 7 each have their own case, and any other value runs the
     * chart-drawing branch.
     */
    public final byte kind;
    public Object first, second, third, fourth;

    public MultiStepLambda(byte kind) { this.kind = kind; }
    /**
     * Sets up the message-batching branch (kind 6). The byte constructor leaves first to fourth
     * null for the caller to fill.
     */
    public MultiStepLambda(ArrayList messages, IntBox currentMsgIdx, PhoneSyncManager syncManager, IntBox bufferedItems) {
        this.kind = 6;
        this.first = messages; this.second = currentMsgIdx;
        this.third = syncManager; this.fourth = bufferedItems;
    }

    @Override
    public final Object invoke(Object _arg) {
        // Most branches return Unit; kind 1 returns a ResultByte and kind 6 returns a Boolean.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                ValueFlow doubleAnchoredDraggableState = (ValueFlow) first;
                AnimState anchoredDragFinalValue = (AnimState) second;
                Function1 snapshot = (Function1) third;
                BooleanRef startDragImmediately = (BooleanRef) fourth;
                DragState anchoredDraggableState2 = (DragState) _arg;
                // Mirrors the argument's state into the wrapped one first. The coercion below
                // reads the argument's own value.
                ComposeUtilsKt.copyStateTo(anchoredDraggableState2, doubleAnchoredDraggableState.state);
                MutableValue2 anchoredDragTarget = anchoredDraggableState2.valueState;
                Object coerced = doubleAnchoredDraggableState.coerceValue(anchoredDragTarget.getValue());
                // When coercion moved the value, both states take the coerced value and the
                // animation is stopped and cancelled. startDragImmediately then records the
                // interruption for the caller.
                if (!Intrinsics.areEqual(coerced, anchoredDragTarget.getValue())) {
                    doubleAnchoredDraggableState.state.valueState.setValue(coerced);
                    anchoredDragFinalValue.valueState.setValue(coerced);
                    if (snapshot != null) { snapshot.invoke(doubleAnchoredDraggableState); }
                    anchoredDraggableState2.runningState.setValue(Boolean.FALSE);
                    anchoredDraggableState2.onCancel.invoke();
                    startDragImmediately.value = true;
                } else if (snapshot != null) {
                    snapshot.invoke(doubleAnchoredDraggableState);
                }
                return unit;
            }
            case 1: {
                DragController dragSelectionState = (DragController) first;
                nm3 autoscrollVelocity = (nm3) second;
                bm3 maxScrollVelocity = (bm3) third;
                xb1 globalPosition = (xb1) fourth;
                CoroutineScope3 autoscrollVelocity2 = (CoroutineScope3) _arg;
                // The tracker is rebuilt only while the controller is active; the result is
                // ResultByte 1 either way.
                if (dragSelectionState.isActive()) {
                    SelectionHelper animationFactory = AnimationFactory.Companion;
                    ce1 selectionItemsProvider = dragSelectionState.inputState;
                    h50 selectionGridState = dragSelectionState.primaryHandler;
                    h50 onGridDragDelta = dragSelectionState.secondaryHandler;
                    animationFactory.getClass();
                    dragSelectionState.tracker = SelectionHelper.createSelectionTracker(autoscrollVelocity, maxScrollVelocity, selectionItemsProvider, globalPosition, selectionGridState, onGridDragDelta);
                }
                return new ResultByte((byte) 1);
            }
            case 2: {
                FloatRef beforeParent = (FloatRef) first;
                Decay decay = (Decay) second;
                FloatRef anchoredDraggableState3 = (FloatRef) third;
                Lock2 endAnimation = (Lock2) fourth;
                DragState startDragImmediately2 = (DragState) _arg;
                // Feeds the step since the last frame to the decay scroller and keeps the new
                // position as the next baseline. Example: a value of 110 after 100 gives d2 = 10.
                // If scrollBy reports 9.2 consumed, the 0.8 gap exceeds 0.5, so the animation is
                // stopped and cancelled.
                float d2 = ((Number) startDragImmediately2.valueState.getValue()).floatValue() - beforeParent.value;
                float expectedDistance = decay.scrollBy(d2);
                beforeParent.value = ((Number) startDragImmediately2.valueState.getValue()).floatValue();
                // Stores the current velocity, converted back through the state's converter, in
                // the third float holder.
                anchoredDraggableState3.value = ((Number) startDragImmediately2.converter.convertBack.invoke(startDragImmediately2.velocityVector)).floatValue();
                if (Math.abs(d2 - expectedDistance) > 0.5f) {
                    startDragImmediately2.runningState.setValue(Boolean.FALSE);
                    startDragImmediately2.onCancel.invoke();
                }
                // endAnimation is only null-checked here.
                endAnimation.getClass();
                return unit;
            }
            case 3: {
                CancellationSignal cancellationSignal = (CancellationSignal) first;
                ActivityState $activityInfo = (ActivityState) second;
                Context context = $activityInfo.context;
                Executor executor = (Executor) third;
                Callback $callback = (Callback) fourth;
                SignInRequest googleIdActivityActivityRequest = (SignInRequest) _arg;
                CredentialProviderPlayServicesImpl.Companion.getClass();
                // Skips the launch entirely when the request is already cancelled.
                if (!CancellationCheck.isCancelled(cancellationSignal)) {
                    // The hidden activity receives the result receiver tagged BEGIN_SIGN_IN, and
                    // the request's pending intent as EXTRA_FLOW_PENDING_INTENT.
                    Intent androidActivityIntent = new Intent(context, HiddenActivity.class);
                    ResultReceiverIntents.attachResultReceiver($activityInfo.resultReceiver, androidActivityIntent, "BEGIN_SIGN_IN");
                    androidActivityIntent.putExtra("EXTRA_FLOW_PENDING_INTENT", googleIdActivityActivityRequest.pendingIntent);
                    try {
                        context.startActivity(androidActivityIntent);
                    } catch (Exception $repository) {
                        DebugLogger.Companion.getClass();
                        CredentialProviderPlayServicesImpl.Companion.getClass();
                        // A failed launch is reported through the callback on the executor, but
                        // only if the request is still not cancelled.
                        if (!CancellationCheck.isCancelled(cancellationSignal)) {
                            ExecutorTask executorTask = new ExecutorTask((byte) 7);
                            // The fence orders the callback store before the task is handed to the
                            // executor.
                            executorTask.callback = $callback; VarHandle.storeStoreFence();
                            executor.execute(executorTask);
                        }
                    }
                }
                return unit;
            }
            case 4: {
                MutableValue currentState = (MutableValue) first;
                ToggleableSection trigger = (ToggleableSection) second;
                FloatRef pivotFromState = (FloatRef) third;
                CoroutineScope mutableFinalMatrix = (CoroutineScope) fourth;
                // The Long argument is the frame time. A non-null override in currentState
                // replaces it for the play-time math.
                long curveXTransform = (Long) _arg;
                ValueHolder4 curveYTransform = (ValueHolder4) currentState.getValue();
                long longValue = curveYTransform != null ? ((Number) curveYTransform.getValue()).longValue() : curveXTransform;
                long mutableSliceOffsets = trigger.tintColor;
                NodeArray animatedItems = trigger.sheetState;
                // tintColor holds the start time, with Long.MIN_VALUE meaning unset. On the first
                // frame, or when the coroutine's duration scale changes, the start resets to this
                // frame's raw time. Every item is then flagged resetPending and the new scale is
                // stored.
                if (mutableSliceOffsets == Long.MIN_VALUE || pivotFromState.value != ComposeUtilsKt.durationScale(mutableFinalMatrix.getCoroutineContext())) {
                    trigger.tintColor = curveXTransform;
                    Object[] resetItems = animatedItems.content; int n = animatedItems.size;
                    for (int i2 = 0; i2 < n; i2++) ((AnimatedItem) resetItems[i2]).resetPending = true;
                    pivotFromState.value = ComposeUtilsKt.durationScale(mutableFinalMatrix.getCoroutineContext());
                }
                // A zero duration scale skips animation: each item jumps to its target value and
                // is flagged to re-anchor its offset later.
                if (pivotFromState.value == 0.0f) {
                    Object[] snapItems = animatedItems.content; int n2 = animatedItems.size;
                    for (int i = 0; i < n2; i++) {
                        AnimatedItem animatedItem2 = (AnimatedItem) snapItems[i];
                        animatedItem2.valueState.setValue(animatedItem2.animation.targetValue);
                        animatedItem2.resetPending = true;
                    }
                } else {
                    // Play time is the elapsed time divided by the scale: start 1000, now 5000 and
                    // scale 2 give 2000. The long difference divided by a float is float division,
                    // truncated back to long.
                    long gpuMesh = (long) ((longValue - trigger.tintColor) / pivotFromState.value);
                    Object[] stepItems = animatedItems.content; int n3 = animatedItems.size;
                    boolean isFinalValue = true;
                    for (int i3 = 0; i3 < n3; i3++) {
                        AnimatedItem animatedItem3 = (AnimatedItem) stepItems[i3];
                        boolean shouldInitializeExtensions = animatedItem3.finished;
                        if (!shouldInitializeExtensions) {
                            animatedItem3.owner.activeState.setValue(Boolean.FALSE);
                            // A reset item anchors its own offset at the current play time, so its
                            // animation starts from zero.
                            if (animatedItem3.resetPending) {
                                animatedItem3.resetPending = false; animatedItem3.offsetNanos = gpuMesh;
                            }
                            long playTimeNanos = gpuMesh - animatedItem3.offsetNanos;
                            Object selectionRange = animatedItem3.animation.valueAtNanos(playTimeNanos);
                            animatedItem3.valueState.setValue(selectionRange);
                            // Once finished, an item is skipped on later frames and its finished
                            // flag stays true.
                            shouldInitializeExtensions = animatedItem3.animation.isFinishedAtNanos(playTimeNanos);
                            animatedItem3.finished = shouldInitializeExtensions;
                        }
                        if (!shouldInitializeExtensions) isFinalValue = false;
                    }
                    // collapsedState is true while any item is still running and false once all
                    // have finished. An empty list counts as finished.
                    trigger.collapsedState.setValue(Boolean.valueOf(!isFinalValue));
                }
                return unit;
            }
            case 5: {
                FloatRef firstChildInProgress = (FloatRef) first;
                dy1 smoothScrollOffset = (dy1) second;
                CoroutineScope2 childOffsetProvider = (CoroutineScope2) third;
                j3 firstChild = (j3) fourth;
                DragState mutableChildOffsetsInProgress = (DragState) _arg;
                MutableValue2 positionAfterLastChild = mutableChildOffsetsInProgress.valueState;
                Function0 hasMeasuredEncodingsInProgress = mutableChildOffsetsInProgress.onCancel;
                MutableValue2 onChildrenEncoded = mutableChildOffsetsInProgress.runningState;
                // The change since the last value goes to the scroll consumer. If the consumer
                // cannot take the whole step, the animation stops and is cancelled without moving
                // the baseline.
                float flingTarget = ((Number) positionAfterLastChild.getValue()).floatValue() - firstChildInProgress.value;
                if (!UiHelpersKt.isNearlyZero(flingTarget)) {
                    if (!UiHelpersKt.isNearlyZero(flingTarget - smoothScrollOffset.c(childOffsetProvider, flingTarget))) {
                        onChildrenEncoded.setValue(Boolean.FALSE);
                        hasMeasuredEncodingsInProgress.invoke();
                        return unit;
                    }
                    // Only a fully consumed step advances the accumulated position.
                    firstChildInProgress.value += flingTarget;
                }
                // The firstChild predicate then checks the accumulated position and may stop the
                // animation early.
                if (((Boolean) firstChild.invoke(Float.valueOf(firstChildInProgress.value))).booleanValue()) {
                    onChildrenEncoded.setValue(Boolean.FALSE);
                    hasMeasuredEncodingsInProgress.invoke();
                }
                return unit;
            }
            case 6: {
                Collection messages = (ArrayList) first;
                IntBox currentMsgIdx = (IntBox) second;
                PhoneSyncManager syncManager = (PhoneSyncManager) third;
                IntBox bufferedItems = (IntBox) fourth;
                MessageResult msg = (MessageResult) _arg;
                // Each message grows currentMsgIdx by its item count. The published Sample carries
                // eventLog.offset plus that running count. Example: offset 100 and messages of 5
                // and 3 items publish 105, then 108.
                messages.add(msg);
                currentMsgIdx.value += msg.items.size();

                StateBucket eventLog = syncManager.eventLog;
                rc3 onEncoded = eventLog.state;
                int secondaryGl = eventLog.offset.get() + currentMsgIdx.value;
                Sample sample = new Sample(); sample.count = secondaryGl; VarHandle.storeStoreFence();
                onEncoded.l(null, sample);

                // Keep batching while the buffered payload stays under 480 KiB
                Iterator tokenIterator = msg.items.iterator();
                int payloadBytesInBuffer = bufferedItems.value;
                while (tokenIterator.hasNext()) {
                    Token it = (Token) tokenIterator.next();
                    // Each token costs its payload length plus 2 bytes, so a message of two
                    // 1000-byte tokens adds 2004.
                    payloadBytesInBuffer += it.payload.bytes.length + 2;
                }
                bufferedItems.value = payloadBytesInBuffer;
                // Returns true while the running total stays under the limit. Example: 491000 plus
                // a 600-byte token gives 491602, which returns false.
                return bufferedItems.value < 491520;
            }
            case 7: {
                Path2 offsetAnimation = (Path2) first;
                List radii = (List) second;
                VibrationPlayer vibrator = (VibrationPlayer) third;
                MutableValue selectedIndex = (MutableValue) fourth;
                // The offset packs x in the high 32 bits and y in the low 32 as float bits. The
                // size packs integer width high and height low. Both coordinates are then shifted
                // so the center of the size becomes the origin.
                long offset = ((Offset) _arg).packedValue;
                float f2 = Float.intBitsToFloat((int) (offset >> 32));
                long size = ((ProviderLink) offsetAnimation).size;
                float x = f2 - ((int) (size >> 32)) / 2f;
                float y = Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
                long size2 = ((ProviderLink) offsetAnimation).size;
                float y2 = y - ((int) (size2 & 0xFFFFFFFFL)) / 2f;
                float dist = (float) Math.hypot(x, y2);
                long size3 = ((ProviderLink) offsetAnimation).size;
                // Touches closer to the center than 27% of the width select nothing; a 400-pixel
                // width gives a 108-pixel dead zone.
                boolean inDeadZone = dist < ((int) (size3 >> 32)) * 0.27f;
                Integer newIdx = null;
                if (!inDeadZone) {
                    double angleRad = Math.atan2(y2, x);
                    float angleDeg = (float) Math.toDegrees(angleRad);
                    // Shifts the atan2 angle so 0 degrees points up, angles grow clockwise in
                    // screen coordinates, and results wrap into 0 to 360. A point straight right
                    // gives 0 + 90 = 90; straight up gives -90 + 90 = 0.
                    float adjusted = (angleDeg + 90f + 360f) % 360f;
                    radii.getClass();
                    Iterator rangeIterator = radii.iterator();
                    int index = 0;

                    while(true) {
                        if (!rangeIterator.hasNext()) {
                            index = -1;
                            break;
                        }

                        // Each pair is a start angle and a sweep, matched inclusively at both
                        // ends. The first match wins; with no match the index stays -1 and the
                        // candidate is null.
                        Pair range = (Pair)rangeIterator.next();
                        float start = ((Number)range.first).floatValue();
                        float end = ((Number)range.second).floatValue();
                        if (adjusted >= start && adjusted <= start + end) {
                            break;
                        }

                        ++index;
                    }

                    Integer found = index;
                    if (index < 0) {
                        found = null;
                    }

                    if (found != null) {
                        int candidate = found.intValue();
                        Integer old = (Integer)selectedIndex.getValue();
                        // newIdx takes the candidate only when it differs from the current
                        // selection; otherwise it stays null.
                        if (old == null || candidate != old) {
                            newIdx = candidate;
                        }
                    }
                }

                // A haptic step plays whenever newIdx differs from the stored selection. newIdx is
                // then stored, including null.
                if (!Intrinsics.areEqual(newIdx, (Integer) selectedIndex.getValue())) {
                    vibrator.vibrate(HapticEffects.stepEffect);
                }

                selectedIndex.setValue(newIdx);
                return unit;
            }
            default: {
                List columns = (List) first;
                LabelMeasurer measurer = (LabelMeasurer) third;
                List rowLabels = (List) fourth;
                AnimState progress = (AnimState) second;
                ChartDrawContext scope = (ChartDrawContext) _arg;
                scope.getClass();
                // The plot area has a 62dp left margin and a 26dp right margin, and its width is
                // split evenly among the columns. Five 9dp segments make the bars 45dp tall, and
                // the caption sits at half that height on the left edge.
                float left = scope.dpToPx(62.0F);
                float width = Float.intBitsToFloat((int) (scope.canvasSize() >> 32)) - left - scope.dpToPx(26.0F);
                float columnWidth = width / columns.size();
                float segmentStep = scope.dpToPx(9.0F);
                float barsBottom = segmentStep * 5.0F;
                ChartDrawing.drawLabel(scope, measurer, "felt", ChartTextStyles.label, ChartColors.text,
                        Float.floatToRawIntBits(barsBottom / 2.0F) & 0xffffffffL, 0.0F, 32);

                // Row labels with a guide line under each row
                Iterator rowIterator = rowLabels.iterator();
                int row = 0;
                while (rowIterator.hasNext()) {
                    Object next = rowIterator.next();
                    // The negative-index check guards against the row counter overflowing.
                    int nextRow = row + 1;
                    if (row < 0) {
                        ListHelpers.throwIndexOverflow();
                        throw null;
                    }
                    String rowLabel = (String) next;
                    // Rows start 12dp below the bars and are 20dp apart, each labelled and ruled
                    // at its center. At density 1, rows start at 57, so row 0 centers at 67 and
                    // row 1 at 87.
                    float rowsTop = scope.dpToPx(12.0F) + barsBottom;
                    float rowTop = scope.dpToPx(20.0F) * row + rowsTop;
                    float rowCenter = scope.dpToPx(20.0F) / 2.0F + rowTop;
                    ChartDrawing.drawLabel(scope, measurer, rowLabel, ChartTextStyles.label, ChartColors.text,
                            Float.floatToRawIntBits(rowCenter) & 0xffffffffL, 0.0F, 32);
                    // The guide line spans the plot width in half-alpha muted color and is 1dp
                    // thick.
                    ChartDrawContext.drawLineDefault(scope, ColorMath.withAlpha(0.5F, ChartColors.muted),
                            (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(rowCenter) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(left + width) << 32 | Float.floatToRawIntBits(rowCenter) & 0xffffffffL,
                            scope.dpToPx(1.0F), null, 496);
                    row = nextRow;
                }

                // One column per entry: a five-segment bar, the row marks and a bottom label
                Iterator columnIterator = columns.iterator();
                int column = 0;
                while (columnIterator.hasNext()) {
                    Object next = columnIterator.next();
                    int nextColumn = column + 1;
                    if (column < 0) {
                        ListHelpers.throwIndexOverflow();
                        throw null;
                    }
                    ChartColumn entry = (ChartColumn) next;
                    // Each bar is centered in its column and takes 56% of the column width, capped
                    // at 14dp. At density 1, a 50dp column yields 28dp, which is cut to 14dp.
                    float centerX = column * columnWidth + left + columnWidth / 2.0F;
                    float barWidth = 0.56F * columnWidth;
                    float maxBarWidth = scope.dpToPx(14.0F);
                    if (barWidth > maxBarWidth) {
                        barWidth = maxBarWidth;
                    }
                    // Segments 1 to 5 stack upward from barsBottom. A segment is accented when it
                    // is within both the entry's level and ceil(5 × progress). Progress 0.5 gives
                    // ceil(2.5) = 3, so an entry at level 4 shows three lit segments.
                    for (int segment = 1; segment < 6; segment++) {
                        float segmentTop = barsBottom - segment * segmentStep;
                        Integer level = entry.level;
                        long color;
                        if (level != null && segment <= level.intValue()
                                && segment <= Math.ceil(5.0 * ((Number) progress.valueState.getValue()).floatValue())) {
                            color = ChartColors.accent;
                        } else {
                            // Unlit segments are muted, and fainter at 0.55 alpha when the entry
                            // has no level.
                            color = entry.level == null ? ColorMath.withAlpha(0.55F, ChartColors.muted) : ChartColors.muted;
                        }
                        float segmentLeft = centerX - barWidth / 2.0F;
                        // Each segment is inset 1.5dp from its top and drawn 3dp shorter than the
                        // step. This leaves a 3dp gap between neighbouring segments, which have a
                        // 2dp corner radius.
                        float segmentY = scope.dpToPx(1.5F) + segmentTop;
                        long topLeft = (long) Float.floatToRawIntBits(segmentLeft) << 32
                                | Float.floatToRawIntBits(segmentY) & 0xffffffffL;
                        float segmentHeight = segmentStep - scope.dpToPx(3.0F);
                        long segmentSize = (long) Float.floatToRawIntBits(barWidth) << 32
                                | Float.floatToRawIntBits(segmentHeight) & 0xffffffffL;
                        float radius = scope.dpToPx(2.0F);
                        ChartDrawContext.drawRoundRectDefault(scope, color, topLeft, segmentSize,
                                (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL,
                                null, 240);
                    }
                    // For each row index, the column's mark at that index is drawn at the row
                    // center. A missing or empty mark draws nothing.
                    Iterator markIterator = ListHelpers.indices(rowLabels).iterator();
                    while (true) {
                        IntRangeIterator indexIterator = (IntRangeIterator) markIterator;
                        if (!indexIterator.hasNext) {
                            break;
                        }
                        int rowIndex = indexIterator.nextInt();
                        String mark = (String) ListAccess.getOrNull(entry.marks, rowIndex);
                        if (mark == null) {
                            mark = "";
                        }
                        if (mark.length() != 0) {
                            float rowsTop = scope.dpToPx(12.0F) + barsBottom;
                            float rowTop = scope.dpToPx(20.0F) * rowIndex + rowsTop;
                            float rowCenter = scope.dpToPx(20.0F) / 2.0F + rowTop;
                            // One fixed mark value becomes a dot: a 3dp highlight circle over a
                            // 5dp background circle. Any other mark is drawn as text centered on a
                            // 7dp background circle.
                            if (mark.equals("\u2022")) {
                                ChartDrawContext.drawCircleDefault(scope, ChartColors.background, scope.dpToPx(5.0F),
                                        (long) Float.floatToRawIntBits(centerX) << 32
                                        | Float.floatToRawIntBits(rowCenter) & 0xffffffffL, null, 120);
                                ChartDrawContext.drawCircleDefault(scope, ChartColors.highlight, scope.dpToPx(3.0F),
                                        (long) Float.floatToRawIntBits(centerX) << 32
                                        | Float.floatToRawIntBits(rowCenter) & 0xffffffffL, null, 120);
                            } else {
                                ChartDrawContext.drawCircleDefault(scope, ChartColors.background, scope.dpToPx(7.0F),
                                        (long) Float.floatToRawIntBits(centerX) << 32
                                        | Float.floatToRawIntBits(rowCenter) & 0xffffffffL, null, 120);
                                ChartDrawing.drawCenteredLabel(scope, measurer, mark, ChartTextStyles.label, ChartColors.highlight,
                                        (long) Float.floatToRawIntBits(centerX) << 32
                                        | Float.floatToRawIntBits(rowCenter) & 0xffffffffL, 0.5F, 0.5F);
                            }
                        }
                    }
                    String columnLabel = entry.label;
                    LabelStyle labelStyle = ChartTextStyles.label;
                    long labelColor = entry.isHighlighted ? ChartColors.highlight : ChartColors.text;
                    // The column label sits 14dp above the canvas bottom with anchor 0.5 at the
                    // bar center. It uses the highlight color for highlighted entries.
                    float bottom = Float.intBitsToFloat((int) (scope.canvasSize() & 0xffffffffL)) - scope.dpToPx(18.0F);
                    float labelY = scope.dpToPx(4.0F) + bottom;
                    ChartDrawing.drawLabel(scope, measurer, columnLabel, labelStyle, labelColor,
                            (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(labelY) & 0xffffffffL,
                            0.5F, 64);
                    column = nextColumn;
                }
                return unit;
            }
        }
    }
}
