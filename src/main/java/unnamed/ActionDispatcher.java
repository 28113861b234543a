/*
 * Bundles many unrelated one-argument callbacks into a single class. The byte kind, fixed at
 * construction, picks the branch of invoke that runs, and the state field, filled in by the
 * creator before use, carries the object that branch captured. Each branch casts both state and
 * input to its own types, so a dispatcher must only ever receive inputs that match its kind. The
 * branches forward events, log values, draw a charger picture and a slider into a DrawScope, arm
 * or disarm a Bluetooth LE scan from a sync outcome, and write record slots to a writer. Kinds
 * without their own case, meaning any value other than 0 to 28, run the default branch.
 */
package unnamed;

import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.IntentSender;
import android.graphics.Path;
import android.util.Log;

import dev.welmerio.halo.feature.insights.data.ThreadDto;
import dev.welmerio.halo.feature.ring.sync.PhoneSyncState;
import dev.welmerio.halo.feature.ring.sync.PhoneSyncStore;
import dev.welmerio.halo.feature.ring.sync.SyncOutcome;

import java.lang.invoke.VarHandle;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CancellationException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Acts as a Function1 whose behaviour is chosen by kind rather than by subclass, so one class
 * serves every callback shape listed in invoke.
 */
public final class ActionDispatcher implements Function1 {
    /**
     * Captured object for the chosen branch; its runtime type must match what that kind casts it
     * to, or invoke fails with ClassCastException.
     */
    public Object state;
    /**
     * Branch selector; it is final, so a given instance always runs the same case.
     */
    public final byte kind;

    public ActionDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        byte kind = this.kind;
        // Scratch locals shared by several branches: sweep is the rotation used by case 18 (0
        // unless the ring is on), and index serves as the search position in case 3, the zero in
        // case 26 and a handled flag in case 28.
        float sweep = 0.0F;
        int index = 0;
        // Stays null on the early-exit paths of cases 19 and 24, which return it before it is set
        // to Unit.
        Unit unitResult = null;
        // Result of case 25 when no delegate is present.
        boolean fallback = true;
        switch (kind) {
            case 0: {
                q31 sheet = (q31) this.state;
                SheetEvent event = (SheetEvent) input;
                // The state object sees the event before the optional i callback does, so the
                // callback observes the already-updated sheet.
                sheet.g(event);
                Function1 onChange = sheet.i;
                if (onChange != null) {
                    onChange.invoke(event);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ProgressState progress = (ProgressState) this.state;
                et2 painter = (et2) input;
                painter.getClass();
                ProgressJob job = progress.job;
                // The job value is read separately for f and for g, each converted from a Number
                // to a float.
                painter.f(((Number) job.value()).floatValue());
                painter.g(((Number) job.value()).floatValue());
                return Unit.INSTANCE;
            }
            case 2: {
                LabelHolder holder = (LabelHolder) this.state;
                LogSink sink = (LogSink) input;
                sink.getClass();
                String label = holder.label;
                String value = holder.value;
                // Formats as "label: value"; for example, label "mode" and value "fast" log "mode:
                // fast".
                Logging.log(sink, new StringBuilder(label).append(": ").append(value).toString());
                return Unit.INSTANCE;
            }
            case 3: {
                ConnectionHolder holder = (ConnectionHolder) this.state;
                EditorConnection connection = (EditorConnection) ((EditorInputConnection) input);
                Connection conn = connection.connection;
                // Closes the underlying connection once and clears the reference, so a repeated
                // call does not close it again.
                if (conn != null) {
                    conn.closeConnection();
                    connection.connection = null;
                }
                NodeArray list = holder.list;
                Object[] elements = list.elements;
                int size = list.size;
                // Linear search for the first entry equal to the input connection; index ends at
                // -1 when nothing matches.
                while (true) {
                    if (index >= size) {
                        index = -1;
                        break;
                    }
                    if (Intrinsics.areEqual((Entry) elements[index], connection)) {
                        break;
                    }
                    index = index + 1;
                }
                if (index >= 0) {
                    list.removeAt(index);
                }
                // The onEmpty callback fires whenever the list is empty afterwards, including when
                // nothing was removed because it was already empty.
                if (list.size == 0) {
                    holder.onEmpty.invoke();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ConsumedInsetsModifierNode node = (ConsumedInsetsModifierNode) this.state;
                ConsumedInsetsProvider provider = (ConsumedInsetsProvider) input;
                provider.getClass();
                // Copies the provider node's consumed insets into this node and answers
                // Boolean.FALSE to the caller.
                node.insets = ((ConsumedInsetsModifierNode) provider).consumedInsets;
                return Boolean.FALSE;
            }
            case 5: {
                ThreadSyncViewModel vm = (ThreadSyncViewModel) this.state;
                ((ResumedLifecycleOwner) input).getClass();
                // Polling is flagged on and start runs before any poll loop is launched for the
                // current thread.
                vm.pollingEnabled = true;
                vm.start();
                ThreadDto thread = ((ThreadsState) vm.state.getValue()).thread;
                if (thread != null) {
                    int id = thread.getId();
                    DeferredBriefDto previous = vm.pollJob;
                    // Cancels any earlier poll job before launching a new PollLoop for this thread
                    // id, so each view model holds at most one loop in pollJob.
                    if (previous != null) {
                        previous.cancel(null);
                    }
                    vm.pollJob = CoroutineLauncher.launch(nh1.z(vm), null, null, new PollLoop(vm, id, null, (byte) 1), 3);
                }
                StateHandle handle = new StateHandle();
                handle.owner = vm;
                // The fence orders the owner write before the handle is returned, so another
                // thread that receives the handle sees owner set.
                VarHandle.storeStoreFence();
                return handle;
            }
            case 6: {
                Stoppable stoppable = (Stoppable) this.state;
                ((EffectScope) input).getClass();
                // Stops the state object right away and returns a kind-6 ScopeTask that holds it
                // as its target.
                stoppable.stop();
                ScopeTask task = new ScopeTask((byte) 6);
                task.target = stoppable;
                VarHandle.storeStoreFence();
                return task;
            }
            case 7: {
                return ((IntFilter) this.state).apply((Integer) input);
            }
            case 8: {
                s02 mutex = (s02) this.state;
                Throwable cause = (Throwable) input;
                // The cause is not inspected; every completion, failed or not, calls f(null) on
                // the state.
                mutex.f(null);
                return Unit.INSTANCE;
            }
            case 9: {
                ValueSource holder = (ValueSource) this.state;
                ((et2) input).b(((Number) holder.getValue()).floatValue());
                return Unit.INSTANCE;
            }
            case 10: {
                LocalDate limit = (LocalDate) this.state;
                LocalDate date = (LocalDate) input;
                date.getClass();
                // Returns true when the date is on or before the limit; equal dates pass, because
                // only isAfter excludes a date.
                return !date.isAfter(limit);
            }
            case 11: {
                ((Listener) this.state).onEvent((ChangeEvent) input);
                // Always answers Boolean.TRUE after delivering the event to the listener.
                return Boolean.TRUE;
            }
            case 12: {
                SerialDescriptor descriptor = (SerialDescriptor) this.state;
                int intValue = (Integer) input;
                // For element index n, joins e(n) with b() of the element descriptor from i(n),
                // separated by ": ".
                return descriptor.e(intValue) + ": " + descriptor.i(intValue).b();
            }
            case 13: {
                PolymorphicHolder holder = (PolymorphicHolder) this.state;
                ElementBuilder builder = (ElementBuilder) input;
                builder.getClass();
                // Element order fixes the indices: "type" is element 0 and "value" is element 1.
                ElementBuilder.element(builder, "type", BuiltinSerializersKt.serializer(Types.INSTANCE).getDescriptor());
                // The value descriptor is named after the base class, so a base whose name() is
                // "Shape" gives "kotlinx.serialization.Polymorphic<Shape>".
                ElementBuilder.element(builder, "value", ParcelAndComposeUtils.createSerialDescriptor("kotlinx.serialization.Polymorphic<" + ((PolymorphicBase) holder.baseClass).name() + ">", SerialKinds.POLYMORPHIC, new SerialDescriptor[0]));
                return Unit.INSTANCE;
            }
            case 14: {
                FloatSupplier supplier = (FloatSupplier) this.state;
                LogSink sink = (LogSink) input;
                // Sets the property only for a positive width; zero or a negative width leaves the
                // sink unchanged.
                if (supplier.invoke() > 0.0F) {
                    Object companion = oj2.Companion;
                    float width = supplier.invoke();
                    // The range is built with end set to 1.0 and then published by the fence
                    // before the brush wraps it together with the width.
                    ValueRange range = new ValueRange();
                    range.end = 1.0F;
                    VarHandle.storeStoreFence();
                    oj2 brush = new oj2(width, range);
                    PropertyRef[] keys = Logging.properties;
                    Key key = Keys.range;
                    PropertyRef unused = Logging.properties[1];
                    key.getClass();
                    sink.set(key, brush);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ((Receiver) this.state).receive(input);
                return Unit.INSTANCE;
            }
            case 16: {
                Recomposer recomposer = (Recomposer) this.state;
                Throwable cause = (Throwable) input;
                // Wraps the completion cause so that whatever observes the cancellation can still
                // reach the original throwable through getCause.
                CancellationException exception = new CancellationException("Recomposer effect job completed");
                exception.initCause(cause);
                // Holding the lock on c makes the worker check and the state change a single step
                // for other code that locks c.
                synchronized (recomposer.c) {
                    RunnerJob worker = recomposer.d;
                    // With a runner job, the state becomes ShuttingDown, the job is cancelled and
                    // r is cleared, and a kind-29 SwitchLambda carrying the recomposer and the
                    // cause is dispatched to that worker.
                    if (worker != null) {
                        rc3 stateFlow = recomposer.u;
                        RecomposerState shuttingDown = RecomposerState.ShuttingDown;
                        stateFlow.getClass();
                        stateFlow.l(null, shuttingDown);
                        worker.cancel(exception);
                        recomposer.r = null;
                        SwitchLambda resume = new SwitchLambda((byte) 29);
                        resume.first = recomposer;
                        resume.second = cause;
                        VarHandle.storeStoreFence();
                        worker.dispatch(resume);
                    } else {
                        recomposer.e = exception;
                        rc3 stateFlow = recomposer.u;
                        RecomposerState shutDown = RecomposerState.ShutDown;
                        stateFlow.getClass();
                        stateFlow.l(null, shutDown);
                    }
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ((Connection) this.state).send((cn0) input);
                return Unit.INSTANCE;
            }
            case 18: {
                ChargerPictureState picture = (ChargerPictureState) this.state;
                DrawScope scope = (DrawScope) input;
                // Offsets and sizes are packed as two float bit patterns in one long (x high, y low).
                float cx = Float.intBitsToFloat((int) (scope.c() >> 32)) / 2.0F;
                float cy = Float.intBitsToFloat((int) (scope.c() & 0xffffffffL)) / 2.0F;
                float unit = Float.intBitsToFloat((int) (scope.c() & 0xffffffffL)) / 10.0F;
                // Draws a cap arc with an arrowhead. With unit 10 the arc is centred at (136, 50)
                // with radius 16 and stroke 2.56, its bounding box has top-left (120, 34) and size
                // 32, and it starts at -60 degrees and sweeps 240.
                if (picture.upsideDown) {
                    long capCenter = (long) Float.floatToRawIntBits(3.6F * unit + cx) << 32
                            | Float.floatToRawIntBits(cy) & 0xffffffffL;
                    float capRadius = unit * 1.6F;
                    float capStroke = capRadius * 0.16F;
                    long capColor = ChartDimens.capColor;
                    int capXBits = (int) (capCenter >> 32);
                    float arcLeft = Float.intBitsToFloat(capXBits) - capRadius;
                    int capYBits = (int) (capCenter & 0xffffffffL);
                    float arcTop = Float.intBitsToFloat(capYBits) - capRadius;
                    long arcTL = (long) Float.floatToRawIntBits(arcLeft) << 32 | Float.floatToRawIntBits(arcTop) & 0xffffffffL;
                    float arcDiameter = capRadius * 2.0F;
                    long arcSize = (long) Float.floatToRawIntBits(arcDiameter) << 32 | Float.floatToRawIntBits(arcDiameter) & 0xffffffffL;
                    Object companion = StrokeStyle.Companion;
                    DrawStyles.Companion.getClass();
                    DrawScope.i0(scope, capColor, -60.0F, 240.0F, arcTL, arcSize, 0.0F, new StrokeStyle(capStroke, 0.0F, 1, 0, 26), 832);
                    // The arrowhead starts at the arc's left edge, raised by 2.2 strokes; with
                    // unit 10 that point is (120, 44.368).
                    float brimX = Float.intBitsToFloat(capXBits) - capRadius;
                    float brimY = Float.intBitsToFloat(capYBits) - 2.2F * capStroke;
                    long brimTop = (long) Float.floatToRawIntBits(brimX) << 32 | Float.floatToRawIntBits(brimY) & 0xffffffffL;
                    PathWrapper wrapper = PathPool.acquire();
                    Path path = wrapper.path;
                    int brimXBits = (int) (brimTop >> 32);
                    float startX = Float.intBitsToFloat(brimXBits);
                    int brimYBits = (int) (brimTop & 0xffffffffL);
                    path.moveTo(startX, Float.intBitsToFloat(brimYBits));
                    float leftX = Float.intBitsToFloat(brimXBits);
                    float halfWidth = capStroke * 1.8F;
                    float baseY = Float.intBitsToFloat(brimYBits);
                    float depth = capStroke * 2.6F;
                    // The two base corners sit 2.6 strokes below the start and 1.8 strokes to each
                    // side of it, and closing the path makes a filled triangle.
                    wrapper.lineTo(leftX - halfWidth, baseY + depth);
                    wrapper.lineTo(Float.intBitsToFloat(brimXBits) + halfWidth, Float.intBitsToFloat(brimYBits) + depth);
                    path.close();
                    DrawScope.g0(scope, wrapper, capColor, 0.0F, null, 60);
                }
                if (picture.ringOn) {
                    // When the ring is on, everything drawn inside the try is rotated 180 degrees
                    // about the canvas centre.
                    sweep = 180.0F;
                }
                long pivot = (long) Float.floatToRawIntBits(cx) << 32 | Float.floatToRawIntBits(cy) & 0xffffffffL;
                zg context = scope.getDrawContext();
                // The size read here is handed back to PathUtils.restore in finally, so the
                // rotation does not carry over into later drawing even if a draw call throws.
                long savedSize = context.B();
                context.v().j();
                try {
                    ((AppStateHolder) context.j).rotateAround(sweep, pivot);
                    // The body is a pill, horizontally centred, 5.2 units wide and 1.8 tall, with
                    // its top 0.6 units below centre; with unit 10 it has top-left (74, 56), size
                    // 52x18 and corner radius 9.
                    float bodyWidth = 5.2F * unit;
                    float bodyHeight = unit * 1.8F;
                    float bodyTop = 0.6F * unit + cy;
                    long lightColor = ChargerDrawings.fillColor;
                    float bodyLeft = cx - bodyWidth / 2.0F;
                    long bodyTopLeft = (long) Float.floatToRawIntBits(bodyLeft) << 32 | Float.floatToRawIntBits(bodyTop) & 0xffffffffL;
                    long bodySize = (long) Float.floatToRawIntBits(bodyWidth) << 32 | Float.floatToRawIntBits(bodyHeight) & 0xffffffffL;
                    float corner = bodyHeight / 2.0F;
                    DrawScope.k0(scope, lightColor, bodyTopLeft, bodySize,
                            (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL,
                            null, 240);
                    long ringColor = ChargerDrawings.strokeColor;
                    long outlineTopLeft = (long) Float.floatToRawIntBits(bodyLeft) << 32 | Float.floatToRawIntBits(bodyTop) & 0xffffffffL;
                    long outlineSize = (long) Float.floatToRawIntBits(bodyWidth) << 32 | Float.floatToRawIntBits(bodyHeight) & 0xffffffffL;
                    long outlineCorner = (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL;
                    Object companion = StrokeStyle.Companion;
                    // Outlines the same rounded rectangle with a stroke width of 0.12 units.
                    DrawScope.k0(scope, ringColor, outlineTopLeft, outlineSize, outlineCorner, new StrokeStyle(unit * 0.12F, 0.0F, 0, 0, 30), 224);
                    float midY = corner + bodyTop;
                    // The cable runs from the body's left end at mid-height down and to the left;
                    // with unit 10 it goes from (74, 65) to (58, 70.4) at a width of 3.5.
                    long cableStart = (long) Float.floatToRawIntBits(bodyLeft) << 32 | Float.floatToRawIntBits(midY) & 0xffffffffL;
                    float cableLength = unit * 1.6F;
                    long cableEnd = (long) Float.floatToRawIntBits(bodyLeft - cableLength) << 32
                            | Float.floatToRawIntBits(0.8F * bodyHeight + bodyTop) & 0xffffffffL;
                    DrawStyles.Companion.getClass();
                    DrawScope.T(scope, ringColor, cableStart, cableEnd, unit * 0.35F, null, 480);
                    // cableLength is reused as the tab's vertical offset; with unit 10 the tab has
                    // top-left (93, 40), size 14x18 and corner radius 4.
                    long tabTopLeft = (long) Float.floatToRawIntBits(cx - 0.7F * unit) << 32
                            | Float.floatToRawIntBits(bodyTop - cableLength) & 0xffffffffL;
                    long tabSize = (long) Float.floatToRawIntBits(1.4F * unit) << 32
                            | Float.floatToRawIntBits(bodyHeight) & 0xffffffffL;
                    float tabCorner = 0.4F * unit;
                    DrawScope.k0(scope, ringColor, tabTopLeft, tabSize,
                            (long) Float.floatToRawIntBits(tabCorner) << 32 | Float.floatToRawIntBits(tabCorner) & 0xffffffffL,
                            null, 240);
                    if (picture.flipping) {
                        // When flipping, the marker sits just above the body, its centre one
                        // radius of 1.9 units above the body top; with unit 10 that is (100, 37)
                        // with radius 19.
                        float markerRadius = 1.9F * unit;
                        ChargerDrawings.drawMarker(scope,
                                (long) Float.floatToRawIntBits(cx) << 32
                                | Float.floatToRawIntBits(bodyTop - markerRadius) & 0xffffffffL, markerRadius);
                    }
                    long pipCenter = (long) Float.floatToRawIntBits(cx) << 32 | Float.floatToRawIntBits(midY) & 0xffffffffL;
                    // The pip sits at the centre of the body, with radius 0.32 units, and its look
                    // depends on picture.light.
                    ChargerDrawings.drawPip(scope, pipCenter, unit * 0.32F, picture.light);
                } finally {
                    PathUtils.restore(context, savedSize);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                RingWatcher watcher = (RingWatcher) this.state;
                SyncOutcome outcome = (SyncOutcome) input;
                Unit unit = Unit.INSTANCE;
                outcome.getClass();
                RingWatcher.Companion.getClass();
                ScanAction action;
                // Maps the outcome: RING_NOT_HEARD arms, SYNCED and PARTIAL disarm, and every
                // other outcome leaves the scan as it is.
                switch (outcome) {
                    case RING_NOT_HEARD:
                        action = ScanAction.ARM;
                        break;
                    case SYNCED:
                    case PARTIAL:
                        action = ScanAction.DISARM;
                        break;
                    default:
                        action = ScanAction.LEAVE;
                        break;
                }
                int ordinal = action.ordinal();
                // Ordinal 0 tries to arm, ordinal 1 calls stopWatch, ordinal 2 does nothing, and
                // any other ordinal reaches unreachable and returns null.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            CoroutineErrors.unreachable();
                            return unitResult;
                        }
                    } else {
                        watcher.stopWatch();
                    }
                } else if (watcher.bluetooth.state() == BluetoothState.ON) {
                    BluetoothLeScanner scanner = watcher.scanner();
                    if (scanner != null) {
                        // The addresses to watch are the store's ring address keys combined with
                        // watcher.addresses() by wx2.a.
                        Iterable iterable = (Iterable) wx2.a((Collection) ((PhoneSyncState) ((PhoneSyncStore) watcher.store).stateHolder.flow.getValue()).getRingAddresses().keySet(), (Collection) watcher.addresses());
                        ArrayList<ScanFilter> list = new ArrayList<>();
                        for (String address : (Iterable<String>) iterable) {
                            Object result;
                            // A failure to build one address's filter is caught and turned into a
                            // failed result, which is dropped, so a single bad address does not
                            // stop the rest from being added.
                            try {
                                ScanFilter.Builder builder = new ScanFilter.Builder();
                                builder.setDeviceAddress(address);
                                result = builder.build();
                            } catch (Throwable e) {
                                result = ComposeUtilsKt.failedResult(e);
                            }
                            if (result instanceof fs2) {
                                result = null;
                            }
                            ScanFilter filter = (ScanFilter) result;
                            if (filter != null) {
                                list.add(filter);
                            }
                        }
                        // No scan is started when no filter could be built.
                        if (!list.isEmpty()) {
                            ScanSettings settings = new ScanSettings.Builder().setScanMode(1).build();
                            Object result;
                            try {
                                // Stops any scan that uses the same callback before starting a new
                                // one, so repeated arming does not run several scans at once.
                                scanner.stopScan(watcher.callback());
                                int startScan = scanner.startScan(list, settings, watcher.callback());
                                // A non-zero status code is only logged; the branch still returns
                                // Unit.
                                if (startScan != 0) {
                                    Log.w("PhoneSync", "ring watch not started (" + startScan + ")");
                                }
                                result = unit;
                            } catch (Throwable e) {
                                result = ComposeUtilsKt.failedResult(e);
                            }
                            // A thrown failure from stopping or starting the scan is logged by its
                            // simple class name and not rethrown.
                            Throwable e = gs2.b(result);
                            if (e != null) {
                                Log.w("PhoneSync", "ring watch not started (" + ClassReferences.of(e.getClass()).simpleName() + ")");
                            }
                        }
                    }
                }
                unitResult = unit;
                return unitResult;
            }
            case 20: {
                Float fraction = (Float) this.state;
                DrawScope scope = (DrawScope) input;
                // Lays out a horizontal slider on the vertical centre line. The track runs from
                // margin to width minus margin, with margin taken from z(4F).
                float centerY = Float.intBitsToFloat((int) (scope.c() & 0xffffffffL)) / 2.0F;
                float margin = scope.z(4.0F);
                float right = Float.intBitsToFloat((int) (scope.c() >> 32)) - margin;
                // The fraction is used as given: with a width of 200 and a margin of 8, right is
                // 192, and a fraction of 0.25 puts the thumb at 0.25 * 184 + 8 = 54.
                float position = fraction.floatValue() * (right - margin) + margin;
                long trackColor = ChartDimens.trackColor;
                long lineStart = (long) Float.floatToRawIntBits(margin) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                long lineEnd = (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                float lineWidth = scope.z(2.0F);
                DrawStyles.Companion.getClass();
                // The full track is drawn first, then the active part from margin to the thumb
                // position, so the active colour paints over the track.
                DrawScope.T(scope, trackColor, lineStart, lineEnd, lineWidth, null, 480);
                long endpointColor = ChartDimens.activeColor;
                long startBits = Float.floatToRawIntBits(margin);
                long activeStart = Float.floatToRawIntBits(centerY) & 0xffffffffL | startBits << 32;
                long positionBits = Float.floatToRawIntBits(position);
                DrawScope.T(scope, endpointColor, activeStart, Float.floatToRawIntBits(centerY) & 0xffffffffL | positionBits << 32, scope.z(2.0F), null, 480);
                // A dot of radius margin marks the start, and the knob at the right end gets a
                // fill and then a stroked ring with width z(1.5F).
                DrawScope.N(scope, endpointColor, margin,
                        (long) Float.floatToRawIntBits(margin) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL, null,
                        120);
                long endpointColor2 = ChartDimens.knobFill;
                long rightBits = Float.floatToRawIntBits(right);
                DrawScope.N(scope, endpointColor2, margin, Float.floatToRawIntBits(centerY) & 0xffffffffL | rightBits << 32, null, 120);
                long endpointRing = ChartDimens.knobRing;
                long endCenter = (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                Object companion = StrokeStyle.Companion;
                float ringWidth = scope.z(1.5F);
                DrawScope.N(scope, endpointRing, margin, endCenter, new StrokeStyle(ringWidth, 0.0F, 0, 0, 30), 104);
                // The thumb is drawn last at the position, as a filled circle of radius z(3F) plus
                // margin with a smaller centre dot of radius z(1F) plus margin on top.
                float thumbRadius = scope.z(3.0F) + margin;
                long thumbBits = Float.floatToRawIntBits(position);
                DrawScope.N(scope, endpointColor2, thumbRadius, Float.floatToRawIntBits(centerY) & 0xffffffffL | thumbBits << 32, null, 120);
                DrawScope.N(scope, ChartDimens.knobCenter, scope.z(1.0F) + margin,
                        (long) Float.floatToRawIntBits(position) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL, null,
                        120);
                return Unit.INSTANCE;
            }
            case 21: {
                LauncherBridge bridge = (LauncherBridge) this.state;
                IntentSender sender = (IntentSender) input;
                sender.getClass();
                // Wraps the sender in an IntentRequest, with the other three constructor arguments
                // null, 0 and 0, before handing it to the bridge.
                bridge.dispatch(new IntentRequest(sender, null, 0, 0));
                return Unit.INSTANCE;
            }
            case 22: {
                SpecHolder holder = (SpecHolder) this.state;
                Spec kf = (Spec) input;
                kf.getClass();
                // Replaces whatever spec the holder had with the input.
                holder.kf = kf;
                return Unit.INSTANCE;
            }
            case 23: {
                ActionDispatcher dispatcher = (ActionDispatcher) this.state;
                RecordWriter d = (RecordWriter) input;
                d.getClass();
                // Wraps the writer in a new Wrapper and forwards it to the dispatcher held in
                // state; the fence publishes payload before the wrapper is handed on.
                Wrapper wrapper = new Wrapper();
                wrapper.payload = d;
                VarHandle.storeStoreFence();
                dispatcher.invoke(wrapper);
                return Unit.INSTANCE;
            }
            case 24: {
                ParcelRecord record = (ParcelRecord) this.state;
                RecordWriter writer = (RecordWriter) input;
                writer.getClass();
                // Writes slots 1 to count inclusive, so the type and value arrays need a length
                // above count, and a count of zero or less writes nothing.
                int count = record.count;
                if (1 <= count) {
                    int slot = 1;
                    while (true) {
                        // Type codes: 1 writes null, 2 an int, 3 a long, 4 a string and 5 bytes;
                        // any other code skips the slot. For example, count 2 with types[1] = 2
                        // and types[2] = 4 writes ints[1] to slot 1 and strings[2] to slot 2.
                        int type = record.types[slot];
                        if (type != 1) {
                            if (type != 2) {
                                if (type != 3) {
                                    if (type != 4) {
                                        if (type == 5) {
                                            byte[] bytes = record.byteArrays[slot];
                                            if (bytes == null) {
                                                // A slot typed as bytes but holding null calls fail,
                                                // and the branch returns null without writing any
                                                // later slot.
                                                CoroutineErrors.fail("Required value was null.");
                                                return unitResult;
                                            }
                                            writer.writeBytes(slot, bytes);
                                        }
                                    } else {
                                        String string = record.strings[slot];
                                        if (string == null) {
                                            // A slot typed as string but holding null gets the
                                            // same handling as null bytes: it calls fail and the
                                            // branch stops early.
                                            CoroutineErrors.fail("Required value was null.");
                                            return unitResult;
                                        }
                                        writer.writeString(slot, string);
                                    }
                                } else {
                                    writer.writeLong(slot, record.longs[slot]);
                                }
                            } else {
                                writer.writeInt(slot, record.ints[slot]);
                            }
                        } else {
                            writer.writeNull(slot);
                        }
                        if (slot == count) {
                            break;
                        }
                        slot = slot + 1;
                    }
                }
                unitResult = Unit.INSTANCE;
                return unitResult;
            }
            case 25: {
                Holder holder = (Holder) this.state;
                v03 delegate = holder.delegate;
                // Without a delegate the answer defaults to true; with one, d decides.
                return delegate != null ? delegate.d(input) : fallback;
            }
            case 26: {
                AnimatableTarget target = (AnimatableTarget) this.state;
                float delta = (Float) input;
                ParcelableIntState current = target.value;
                // The carried remainder joins the delta, and the result is clamped to the range 0
                // to maxValue.
                float proposed = current.getIntValue() + delta + target.remainder;
                float clamped = Ranges.clamp(proposed, 0.0F, target.maxValue.getIntValue());
                // withinBounds is 1 only when clamping changed nothing; index is still 0 here, so
                // the other case yields 0.
                int withinBounds = proposed == clamped ? 1 : index;
                float consumed = clamped - current.getIntValue();
                int round = Math.round(consumed);
                current.setIntValue(current.getIntValue() + round);
                // The fractional part is carried over to the next delta.
                target.remainder = consumed - round;
                // Reports the full delta when it fit, and only the consumed part when clamping hit
                // a bound. For example, with current 10, max 12, remainder 0.3 and delta 1.5, the
                // value becomes 12, the remainder -0.2, and 1.5 is returned; a delta of 3 instead
                // clamps, leaves remainder 0 and returns 2.0.
                return withinBounds == 0 ? consumed : delta;
            }
            case 27: {
                ScrollFlingHandler handler = (ScrollFlingHandler) this.state;
                o52 offset = (o52) input;
                // Passes the handler's flingVelocity, the input's a and the handler's flags to
                // dispatchScrollDelta, and wraps the result with o52.a.
                return o52.a(handler.dispatchScrollDelta(handler.flingVelocity, offset.a, handler.flags));
            }
            case 28: {
                ol3 owner = (ol3) this.state;
                DataChunk chunk = (DataChunk) input;
                long position = chunk.position;
                rl3 selection = (rl3) owner.c;
                // Handling needs i() to be true, non-empty text and a drag controller with a
                // handle; only then is f called with the chunk's position.
                if (selection.i() && selection.l().a.text.length() != 0) {
                    DragController drag = selection.d;
                    if (drag != null && drag.handle() != null) {
                        bm3 value = selection.l();
                        y43.Companion.getClass();
                        owner.f(value, position, false, SelectionModes.adjustment);
                        index = 1;
                    }
                }
                // The chunk is consumed only when it was handled, so input that was not handled
                // stays unconsumed.
                if (index != 0) {
                    chunk.consume();
                }
                return Unit.INSTANCE;
            }
            default: {
                ValueHolder holder = (ValueHolder) this.state;
                // Writes the holder's value to the sink.
                Logging.write((LogSink) input, holder.value);
                return Unit.INSTANCE;
            }
        }
    }
}
