/*
 * Runs one of six bodies, picked by the switchId byte fixed at construction, and each body reads
 * its inputs from the four public Object fields that the creator fills before invoke is called.
 * invoke receives a Composer and an Integer. Most bodies run only when composer.O allows it and
 * otherwise call composer.R. The step body builds a column holding a header row, a step progress
 * bar and a content column that dispatches on AddRingStep ordinals to AddRingSteps. The last body
 * builds the live heart-rate screen from a LiveState, choosing a status card and footer items by
 * the state's type. Of the rest, one wraps supplied content with an overlay, one draws a sync row,
 * and two only forward their fields to ut3.e or eq0.a.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.LayoutNode;

import dev.welmerio.halo.feature.ring.add.AddRingProgress;

import java.lang.invoke.VarHandle;
import java.time.Instant;

/**
 * Composable content lambdas for the add-ring flow, a box with an overlay, the sync row,
 * two forwarding wrappers and the live heart-rate screen; switchId selects which one runs.
 */
public final class AddRingLambda implements mz0 {
    /**
     * Holds a different input per switchId, cast inside invoke: the reset target for case 0, the
     * callback target for case 1, the Instant used as now for case 2, a Modifier for case 3, the
     * click lambda for case 4 and the start-again lambda for the live screen. A value of the wrong
     * type fails with ClassCastException when invoke runs.
     */
    public Object firstArg;
    /**
     * Per switchId: the AddRingStep, the box Modifier, the RowTitle, the hd0 value, the text, or
     * the LiveState for the live screen.
     */
    public Object secondArg;
    /**
     * Per switchId: the AddRingState, the wz content, the click lambda, the yy0 change callback,
     * the Modifier, or the back lambda for the live screen.
     */
    public Object thirdArg;
    /**
     * Per switchId: the AddRingNavigator, the OverlaySlot, the DashboardState, the String text,
     * the bx option, or the stop lambda for the live screen.
     */
    public Object fourthArg;
    /**
     * Values 0 to 4 select the matching case, and any other byte, including negative ones, falls
     * to the default live-screen body.
     */
    public final byte switchId;

    /**
     * All four argument fields start null, so the creator has to assign them before invoke. For
     * example, case 0 with a null step fails at step.ordinal(), and the live screen with a null
     * state matches none of its checks and ends in the wx0.m path.
     */
    public AddRingLambda(byte switchId) {
        this.switchId = switchId;
    }

    /**
     * observer must be a Composer, and for the gated bodies also an h01 because of the cast. pos
     * must be a non-null Integer. The locals read here are fetched once and shared by all cases,
     * and the successful return value is always Unit.a.
     */
    @Override
    public final Object invoke(Object observer, Object pos) {
        byte switchId = this.switchId;
        w43 empty = x00.b;
        gn start = t7.n;
        rm1 nodeFactory = LayoutNode.X;
        Unit unit = Unit.a;
        switch (switchId) {
            case 0: {
                AddRingStep step = (AddRingStep) this.secondArg;
                AddRingState state = (AddRingState) this.thirdArg;
                AddRingNavigator navigator = (AddRingNavigator) this.fourthArg;
                c02 resetTarget = (c02) this.firstArg;
                Composer composerArg = (Composer) observer;
                int changed = (Integer) pos;
                // Only the low two bits of changed decide this flag, and it is false only when
                // they equal binary 10. For example, changed 2 or 6 gives false, while 0, 1 or 3
                // gives true.
                boolean shouldRun = (changed & 3) != 2;
                h01 composer = (h01) composerArg;
                Unit result;
                // When composer.O returns false, nothing below is emitted and the else branch only
                // calls composer.R. In both cases the method still returns unit.
                if (composer.O(changed & 1, shouldRun)) {
                    c72 traceMarker = e10.a;
                    cx1 modifierCompanion = Modifier.Companion;
                    FillElement fillMaxSize = androidx.compose.foundation.layout.b.b;
                    modifierCompanion.c(fillMaxSize);
                    wh top = f44.c;
                    v7.Companion.getClass();
                    ColumnMeasurePolicy columnPolicy = wx.a(top, start, composer, 0);
                    // Long.hashCode folds composer.T into an int as (int)(T ^ (T >>> 32)). For
                    // example, T = 0x100000002 gives 3. The boxed result is later written through
                    // p00.f.
                    int keyHash = Long.hashCode(composer.T);
                    CompositionLocalMap locals = composer.m();
                    Modifier columnModifier = ut3.P(composer, fillMaxSize);
                    q00.Companion.getClass();
                    p00 nodeCompanion = p00.a;
                    // Opens the outer column node: Z, then l with LayoutNode.X when composer.S is
                    // true or j0 otherwise, then the policy, locals, key hash and modifier writes.
                    // This node stays open until the second composer.q(true) at the end of this
                    // case, and the header row and the content column nest inside it.
                    composer.Z();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    eu setMeasurePolicy = p00.e;
                    io3.i(composer, setMeasurePolicy, columnPolicy);
                    eu setLocals = p00.d;
                    io3.i(composer, setLocals, locals);
                    Integer keyHashBoxed = keyHash;
                    eu setKeyHash = p00.f;
                    io3.i(composer, setKeyHash, keyHashBoxed);
                    p00 nodeCompanionAgain = p00.a;
                    io3.e(composer);
                    eu setModifier = p00.c;
                    io3.i(composer, setModifier, columnModifier);

                    // Header row: step label, "Start over" and close
                    Modifier headerModifier = xd0.N(androidx.compose.foundation.layout.b.c(modifierCompanion, 1.0F),
                            20.0F, 4.0F, 4.0F, 0.0F, 8);
                    hn centerVertically = t7.l;
                    vh rowArrangement = f44.a;
                    result = unit;
                    wz2 rowPolicy = uz2.a(rowArrangement, centerVertically, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.T);
                    CompositionLocalMap rowLocals = composer.m();
                    Modifier rowModifier = ut3.P(composer, headerModifier);
                    // Same opening sequence for the header row, but the key hash goes through
                    // rb3.v with setKeyHash instead of the explicit boxing used for the outer
                    // column. The matching close is the composer.q(true) after the close icon.
                    composer.Z();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    io3.i(composer, setMeasurePolicy, rowPolicy);
                    io3.i(composer, setLocals, rowLocals);
                    rb3.v(rowKeyHash, composer, setKeyHash, composer);
                    io3.i(composer, setModifier, rowModifier);
                    // DONE gets its own fixed header text before any ordinal lookup, so the
                    // numbered form applies only to the other steps.
                    AddRingStep done = AddRingStep.DONE;
                    String header;
                    if (step == done) {
                        header = "ADD A RING \u00b7 DONE";
                    } else {
                        int number;
                        // The step number comes from the enum ordinal, not from a field. Ordinals
                        // 0 to 4 give 1 to 5, and 5 and 6 both give 6. Reordering AddRingStep
                        // constants changes what is shown, and any ordinal above 6 calls wx0.m and
                        // returns null.
                        switch (step.ordinal()) {
                            case 0:
                                number = 1;
                                break;
                            case 1:
                                number = 2;
                                break;
                            case 2:
                                number = 3;
                                break;
                            case 3:
                                number = 4;
                                break;
                            case 4:
                                number = 5;
                                break;
                            case 5:
                            case 6:
                                number = 6;
                                break;
                            default:
                                wx0.m();
                                return null;
                        }
                        // The number is passed to rb3.j with the fixed prefix and the " OF 6"
                        // suffix. The total is literal text, so a change in step count also needs
                        // this string changed. For example, ordinal 2 passes 3.
                        header = rb3.j(number, "ADD A RING \u00b7 STEP ", " OF 6");
                    }
                    sn3 headerStyle = AppTextStyles.stepHeader;
                    long headerColor = AppColors.stepHeader;
                    tm3.b(header, new mn1(1.0F, true), headerColor, 0L, 0L, null, 0L, 0, false, 0, 0, headerStyle,
                            composer, 0, 0, 131064);
                    // Start over appears only before DONE. Each arm opens a W group with its own
                    // key, and both reach the single composer.q(false) below, so the pair is
                    // balanced for either arm.
                    if (step != done) {
                        composer.W(1589897739);
                        Object remembered = composer.L();
                        Composer.Companion.getClass();
                        // A new StateActionLambda is built only when the value from composer.L
                        // equals empty; otherwise the object read is used as it is. The
                        // store-store fence orders the firstArg write before the lambda is handed
                        // to g0, so the stored lambda is not published ahead of its target.
                        if (remembered == empty) {
                            StateActionLambda onStartOver = new StateActionLambda((byte) 1);
                            remembered = onStartOver;
                            onStartOver.firstArg = resetTarget;
                            VarHandle.storeStoreFence();
                            composer.g0(remembered);
                        }
                        // The fourth argument is true only while state.pendingOperation is null,
                        // so it changes as soon as an operation is pending or cleared.
                        AddRingWidgets.textAction("Start over", (wy0) remembered, null, state.pendingOperation == null,
                                composer, 54, 4);
                    } else {
                        composer.W(2042279989);
                    }
                    composer.q(false);
                    // The close lambda is rebuilt when composer.i reports a change for navigator,
                    // or when the value read equals empty. This keeps the bound close() call
                    // pointing at the current AddRingNavigator instance rather than an earlier
                    // one.
                    boolean navigatorChanged = composer.i(navigator);
                    Object closeAction = composer.L();
                    remember: {
                        if (!navigatorChanged) {
                            Composer.Companion.getClass();
                            if (closeAction != empty) {
                                break remember;
                            }
                        }
                        closeAction = new BoundMethodLambda(0, navigator, AddRingNavigator.class, "close", "close()V", 0,
                                (byte) 0);
                        composer.g0(closeAction);
                    }
                    // The stored value passes through ek1 before reaching wy0, which is the type
                    // iconButton takes for its click argument.
                    wy0 onClose = (wy0) (ek1) closeAction;
                    IconActions.iconButton(1572864, f44.h, composer, onClose, null, null, null, false);
                    composer.q(true);

                    // This mapping matches the header's except for DONE, which becomes 6 here
                    // instead of the DONE label. For example, ordinal 3 gives 4 for both the
                    // header and the progress bar, and DONE gives a full bar.
                    int stepNumber;
                    if (step == done) {
                        stepNumber = 6;
                    } else {
                        switch (step.ordinal()) {
                            case 0:
                                stepNumber = 1;
                                break;
                            case 1:
                                stepNumber = 2;
                                break;
                            case 2:
                                stepNumber = 3;
                                break;
                            case 3:
                                stepNumber = 4;
                                break;
                            case 4:
                                stepNumber = 5;
                                break;
                            case 5:
                            case 6:
                                stepNumber = 6;
                                break;
                            default:
                                wx0.m();
                                return null;
                        }
                    }
                    // The progress bar receives the derived step number and the constant 48, with
                    // a horizontal modifier built from modifierCompanion.
                    AddRingWidgets.stepProgress(stepNumber, 48, composer, xd0.L(modifierCompanion, 20.0F, 0.0F, 2));

                    // Scrolling body with the current step's content
                    Modifier bodyModifier = xd0.K(f44.q0(androidx.compose.foundation.layout.b.c(modifierCompanion, 1.0F),
                            f44.m0(composer), true), 20.0F, 24.0F);
                    ColumnMeasurePolicy bodyPolicy = wx.a(f44.r0(16.0F), start, composer, 0);
                    int bodyKeyHash = Long.hashCode(composer.T);
                    CompositionLocalMap bodyLocals = composer.m();
                    Modifier bodyMaterialized = ut3.P(composer, bodyModifier);
                    composer.Z();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    io3.i(composer, setMeasurePolicy, bodyPolicy);
                    io3.i(composer, setLocals, bodyLocals);
                    rb3.v(bodyKeyHash, composer, setKeyHash, composer);
                    io3.i(composer, setModifier, bodyMaterialized);
                    // Content follows the same ordinals as the header: 0 to 5 go to stepOne
                    // through stepSix, and 6 goes to AddRingSteps.done. Each call sits in its own
                    // W group closed by q(false). The flag argument ORs bit 3 onto
                    // AddRingProgress.$stable.
                    switch (step.ordinal()) {
                        case 0:
                            composer.W(1764824145);
                            AddRingSteps.stepOne(state, navigator, composer, AddRingProgress.$stable | 8);
                            composer.q(false);
                            break;
                        case 1:
                            composer.W(1764826065);
                            AddRingSteps.stepTwo(state, navigator, composer, AddRingProgress.$stable | 8);
                            composer.q(false);
                            break;
                        case 2:
                            composer.W(1764827952);
                            AddRingSteps.stepThree(state, navigator, composer, AddRingProgress.$stable | 8);
                            composer.q(false);
                            break;
                        case 3:
                            composer.W(1764829775);
                            AddRingSteps.stepFour(state, navigator, composer, AddRingProgress.$stable | 8);
                            composer.q(false);
                            break;
                        case 4:
                            composer.W(1764831699);
                            AddRingSteps.stepFive(state, navigator, composer, AddRingProgress.$stable | 8);
                            composer.q(false);
                            break;
                        case 5:
                            composer.W(1764833845);
                            AddRingSteps.stepSix(state, navigator, composer, AddRingProgress.$stable | 8);
                            composer.q(false);
                            break;
                        case 6:
                            composer.W(1764835856);
                            AddRingSteps.done(state, navigator, composer, AddRingProgress.$stable | 8);
                            composer.q(false);
                            break;
                        default:
                            composer.W(1764822943);
                            composer.q(false);
                            wx0.m();
                            return null;
                    }
                    // Closes the content column and then the outer column, in the reverse order of
                    // opening, since the header row was already closed after the close icon.
                    composer.q(true);
                    composer.q(true);
                } else {
                    result = unit;
                    composer.R();
                }
                return result;
            }
            // Wraps caller content in a box whose modifier carries a callback on target, then
            // renders the overlay slot with a dismiss action bound to the same target.
            case 1: {
                Modifier modifier = (Modifier) this.secondArg;
                c02 target = (c02) this.firstArg;
                wz content = (wz) this.thirdArg;
                OverlaySlot overlay = (OverlaySlot) this.fourthArg;
                Composer composerArg = (Composer) observer;
                int changed = (Integer) pos;
                boolean shouldRun = (changed & 3) != 2;
                h01 composer = (h01) composerArg;
                if (composer.O(changed & 1, shouldRun)) {
                    c72 traceMarker = e10.a;
                    // Built only when the value read equals empty, like the lambdas in case 0, and
                    // the fence orders the target write before the lambda is stored.
                    Object callback = composer.L();
                    Composer.Companion.getClass();
                    if (callback == empty) {
                        StateCallbackLambda update = new StateCallbackLambda((byte) 2);
                        callback = update;
                        update.firstArg = target;
                        VarHandle.storeStoreFence();
                        composer.g0(callback);
                    }
                    // ba.I combines the incoming modifier with the callback, and the box policy
                    // comes from qo.c with t7.b and true.
                    Modifier boxModifier = ba.I(modifier, (yy0) callback);
                    v7.Companion.getClass();
                    uv1 boxPolicy = qo.c(t7.b, true);
                    int keyHash = Long.hashCode(composer.T);
                    CompositionLocalMap locals = composer.m();
                    Modifier materialized = ut3.P(composer, boxModifier);
                    q00.Companion.getClass();
                    p00 nodeCompanion = p00.a;
                    composer.Z();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    io3.i(composer, p00.e, boxPolicy);
                    io3.i(composer, p00.d, locals);
                    Integer keyHashBoxed = keyHash;
                    io3.i(composer, p00.f, keyHashBoxed);
                    p00 nodeCompanionAgain = p00.a;
                    io3.e(composer);
                    io3.i(composer, p00.c, materialized);
                    // content is invoked with 0 inside the open box node and before
                    // overlay.render. The overlay's output therefore follows the content's within
                    // the same node, and both finish before the composer.q(true) that closes the
                    // box.
                    content.invoke(composer, Integer.valueOf(0));
                    // The dismiss lambda is a separate StateActionLambda variant. It shares target
                    // with the modifier callback, so both act on the same c02.
                    Object dismiss = composer.L();
                    if (dismiss == empty) {
                        StateActionLambda onDismiss = new StateActionLambda((byte) 4);
                        dismiss = onDismiss;
                        onDismiss.firstArg = target;
                        VarHandle.storeStoreFence();
                        composer.g0(dismiss);
                    }
                    overlay.render((wy0) dismiss, composer, 6);
                    composer.q(true);
                } else {
                    composer.R();
                }
                return unit;
            }
            // Draws one sync row whose subtitle is the time since the ring last synced, gated by
            // composer.O like the other stateful bodies.
            case 2: {
                RowTitle title = (RowTitle) this.secondArg;
                wy0 onClick = (wy0) this.thirdArg;
                DashboardState dashboard = (DashboardState) this.fourthArg;
                Instant now = (Instant) this.firstArg;
                Composer composerArg = (Composer) observer;
                int changed = (Integer) pos;
                boolean shouldRun = (changed & 3) != 2;
                h01 composer = (h01) composerArg;
                if (composer.O(changed & 1, shouldRun)) {
                    c72 traceMarker = e10.a;
                    // The relative label is computed on each run from
                    // dashboard.ring.getLastSyncedAt() against the Instant stored in firstArg, so
                    // it changes only when a new now is supplied. The trailing 244 and the zeros
                    // fill the remaining syncRow parameters.
                    SyncWidgets.syncRow(title, onClick, null, RelativeTime.ago(dashboard.ring.getLastSyncedAt(), now),
                            null, false, false, 0L, composer, 0, 244);
                } else {
                    composer.R();
                }
                return unit;
            }
            // Forwards the four fields to ut3.e without any composer.O check. pos is only cast to
            // check its type, so a non-Integer fails and a null fails on the getClass call.
            case 3: {
                hd0 value = (hd0) this.secondArg;
                yy0 onChange = (yy0) this.thirdArg;
                String text = (String) this.fourthArg;
                Modifier modifier = (Modifier) this.firstArg;
                Composer composer = (Composer) observer;
                ((Integer) pos).getClass();
                // The incoming int is not passed on; eq0.X(9) is passed in its place.
                ut3.e(value, onChange, text, modifier, composer, eq0.X(9));
                return unit;
            }
            // Forwards text, modifier, option and click lambda to eq0.a in the same way, replacing
            // the incoming int with eq0.X(1).
            case 4: {
                String text = (String) this.secondArg;
                Modifier modifier = (Modifier) this.thirdArg;
                bx option = (bx) this.fourthArg;
                wy0 onClick = (wy0) this.firstArg;
                Composer composer = (Composer) observer;
                ((Integer) pos).getClass();
                eq0.a(text, modifier, option, onClick, composer, eq0.X(1));
                return unit;
            }
            // Live heart-rate screen: a scrolling column holding one status card picked from the
            // LiveState, then a footer column of notes and actions.
            default: {
                LiveState live = (LiveState) this.secondArg;
                wy0 onBack = (wy0) this.thirdArg;
                wy0 onStop = (wy0) this.fourthArg;
                wy0 onStartAgain = (wy0) this.firstArg;
                Composer composerArg = (Composer) observer;
                int changed = (Integer) pos;
                boolean shouldRun = (changed & 3) != 2;
                int skipBit = changed & 1;
                h01 composer = (h01) composerArg;
                if (composer.O(skipBit, shouldRun)) {
                    c72 traceMarker = e10.a;
                    cx1 modifierCompanion = Modifier.Companion;
                    FillElement fillMaxSize = androidx.compose.foundation.layout.b.b;
                    modifierCompanion.c(fillMaxSize);
                    // The outer column fills the screen, is wrapped by f44.q0 with
                    // f44.m0(composer), and gets 24 units of bottom padding through xd0.N.
                    Modifier scrollModifier = xd0.N(f44.q0(fillMaxSize, f44.m0(composer), true), 0.0F, 0.0F, 0.0F,
                            24.0F, 7);
                    wh top = f44.c;
                    v7.Companion.getClass();
                    ColumnMeasurePolicy columnPolicy = wx.a(top, start, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    CompositionLocalMap locals = composer.m();
                    Modifier columnModifier = ut3.P(composer, scrollModifier);
                    q00.Companion.getClass();
                    p00 nodeCompanion = p00.a;
                    composer.Z();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    eu setMeasurePolicy = p00.e;
                    io3.i(composer, setMeasurePolicy, columnPolicy);
                    eu setLocals = p00.d;
                    io3.i(composer, setLocals, locals);
                    Integer keyHashBoxed = keyHash;
                    eu setKeyHash = p00.f;
                    io3.i(composer, setKeyHash, keyHashBoxed);
                    p00 nodeCompanionAgain = p00.a;
                    io3.e(composer);
                    eu setModifier = p00.c;
                    io3.i(composer, setModifier, columnModifier);
                    Modifier fillWidth = androidx.compose.foundation.layout.b.c(modifierCompanion, 1.0F);
                    // Branch order: Idle, Waiting and Syncing share the looking card; ActiveState
                    // gets the reading card; StoppingState gets the stopping card; StoppedState
                    // gets a reason card. Any other value, null included, ends in wx0.m and
                    // returns null.
                    boolean idle = Intrinsics.areEqual(live, IdleState.INSTANCE);
                    SyncingState syncing = SyncingState.INSTANCE;

                    // Status card for the current live state
                    if (!idle && !Intrinsics.areEqual(live, WaitingState.INSTANCE)
                            && !Intrinsics.areEqual(live, syncing)) {
                        if (live instanceof ActiveState) {
                            composer.W(-1535000057);
                            // A non-null bpm fills the value and unit slots and leaves the
                            // headline null. A null bpm means connected but no beats yet, so the
                            // headline and supporting text explain the wait and the value slots
                            // stay empty.
                            Integer bpm = ((ActiveState) live).bpm;
                            String supporting;
                            String value;
                            String unitLabel;
                            String headline;
                            if (bpm != null) {
                                String bpmText = String.valueOf(bpm.intValue());
                                supporting = "From the ring, as it reads your pulse";
                                value = bpmText;
                                unitLabel = "bpm";
                                headline = null;
                            } else {
                                supporting = "Connected. Hold still; the first beats take a few seconds.";
                                headline = "Waiting for your pulse";
                                value = null;
                                unitLabel = null;
                            }
                            // The reading content and the stop action are both new lambdas on each
                            // run, not kept through composer.L, and each is wrapped by xd0.U under
                            // its own fixed key.
                            LambdaDispatcher reading = new LambdaDispatcher((byte) 27);
                            reading.firstArg = live;
                            VarHandle.storeStoreFence();
                            wz readingContent = xd0.U(-1142583628, reading, composer);
                            // The stop action carries onStop and the full-width modifier, so the
                            // card's action spans the width.
                            ButtonActionLambda stopAction = new ButtonActionLambda((byte) 1);
                            stopAction.firstArg = onStop;
                            stopAction.secondArg = fillWidth;
                            VarHandle.storeStoreFence();
                            wz stopContent = xd0.U(316684418, stopAction, composer);
                            // Only this card passes both a reading slot and an action slot. The
                            // other cards pass null for the reading slot.
                            LiveCards.statusCard("Live heart rate", null, value, unitLabel, headline, supporting, 0L, 0L,
                                    null, readingContent, stopContent, composer, 805306374, 6, 450);
                            composer.q(false);
                        } else if (!Intrinsics.areEqual(live, StoppingState.INSTANCE)) {
                            if (live instanceof StoppedState) {
                                composer.W(-1534968260);
                                // The reason decides both the title and the detail text. A null
                                // reason fails on the getClass call before either lookup.
                                StopReason reason = ((StoppedState) live).reason;
                                reason.getClass();
                                String title;
                                // Titles are chosen by StopReason ordinal. This switch and the
                                // detail switch below must keep the same case order, or a title
                                // would pair with another reason's detail. For example, ordinal 2
                                // gives "Live stops after 10 minutes" with its ten-minute detail,
                                // and an ordinal above 10 returns null.
                                switch (reason.ordinal()) {
                                    case 0:
                                        title = "Live stopped";
                                        break;
                                    case 1:
                                        title = "No pulse for two minutes";
                                        break;
                                    case 2:
                                        title = "Live stops after 10 minutes";
                                        break;
                                    case 3:
                                        title = "Couldn't find your ring";
                                        break;
                                    case 4:
                                        title = "No ring set up on this phone";
                                        break;
                                    case 5:
                                        title = "The ring didn't accept this phone";
                                        break;
                                    case 6:
                                        title = "The ring won't stream live";
                                        break;
                                    case 7:
                                        title = "Lost the ring";
                                        break;
                                    case 8:
                                        title = "Bluetooth is off";
                                        break;
                                    case 9:
                                        title = "Halo can't use Bluetooth";
                                        break;
                                    case 10:
                                        title = "The ring is busy being added";
                                        break;
                                    default:
                                        wx0.m();
                                        return null;
                                }
                                String detail;
                                // Uses the same ordinals as the title switch, one detail per
                                // reason.
                                switch (reason.ordinal()) {
                                    case 0:
                                        detail = "The ring is back to normal and disconnected.";
                                        break;
                                    case 1:
                                        detail = "Check the ring is snug on your finger, then start again.";
                                        break;
                                    case 2:
                                        detail = "So a forgotten screen can't drain the ring. Start again for another 10.";
                                        break;
                                    case 3:
                                        detail = "Keep it next to the phone, with Bluetooth on, and start again.";
                                        break;
                                    case 4:
                                        detail = "Add a ring first; Live uses the ring this phone set up.";
                                        break;
                                    case 5:
                                        detail = "Sync from the Ring tab; if that fails too, the ring needs adding again.";
                                        break;
                                    case 6:
                                        detail = "This ring's firmware said no. Its normal measurements carry on as before.";
                                        break;
                                    case 7:
                                        detail = "The connection dropped. Bring the ring closer and start again.";
                                        break;
                                    case 8:
                                        detail = "Turn Bluetooth on, then start again.";
                                        break;
                                    case 9:
                                        detail = "Allow Nearby devices from the Ring tab, then start again.";
                                        break;
                                    case 10:
                                        detail = "Finish adding the ring first.";
                                        break;
                                    default:
                                        wx0.m();
                                        return null;
                                }
                                // The retry action carries onStartAgain, the full-width modifier
                                // and onBack, so a stopped card offers both starting again and
                                // going back.
                                ActionSheetLambda retry = new ActionSheetLambda((byte) 12);
                                retry.secondArg = onStartAgain;
                                retry.thirdArg = fillWidth;
                                retry.firstArg = onBack;
                                VarHandle.storeStoreFence();
                                LiveCards.statusCard("Live heart rate", null, null, null, title, detail, 0L, 0L, null,
                                        null, xd0.U(1403643968, retry, composer), composer, 6, 6, 974);
                                composer.q(false);
                            } else {
                                // Reached when the state is neither Stopping nor Stopped nor any
                                // earlier type. The W group is closed before wx0.m so that the
                                // pair stays balanced before the null return.
                                composer.W(-1535016761);
                                composer.q(false);
                                wx0.m();
                                return null;
                            }
                        } else {
                            // The stopping card shows only fixed text and a StopLambda holding the
                            // full-width modifier. Its flag argument differs from the other cards.
                            composer.W(-1534980612);
                            StopLambda stopping = new StopLambda((byte) 3);
                            stopping.firstArg = fillWidth;
                            VarHandle.storeStoreFence();
                            LiveCards.statusCard("Live heart rate", null, null, null, "Stopping",
                                    "Putting the ring back to normal.", 0L, 0L, null, null,
                                    xd0.U(-1287319455, stopping, composer), composer, 221190, 6, 974);
                            composer.q(false);
                        }
                    } else {
                        composer.W(-1535015432);
                        // Syncing gets the finishing-a-sync text. Idle and Waiting share the
                        // looking-for-your-ring text, since both conditions test only against
                        // syncing.
                        String title = Intrinsics.areEqual(live, syncing) ? "Finishing a sync first"
                                : "Looking for your ring";
                        String detail = Intrinsics.areEqual(live, syncing) ? "Live starts the moment it's done."
                                : "Keep it on your finger, next to the phone.";
                        // The back action carries onBack and the full-width modifier, so this card
                        // offers only going back, not stopping.
                        ButtonActionLambda backAction = new ButtonActionLambda((byte) 0);
                        backAction.firstArg = onBack;
                        backAction.secondArg = fillWidth;
                        VarHandle.storeStoreFence();
                        LiveCards.statusCard("Live heart rate", null, null, null, title, detail, 0L, 0L, null, null,
                                xd0.U(-719682407, backAction, composer), composer, 6, 6, 974);
                        composer.q(false);
                    }

                    // Notes and actions below the card
                    Modifier footerModifier = xd0.L(modifierCompanion, 20.0F, 0.0F, 2);
                    // The footer column has 20 units of horizontal padding and 12 units of spacing
                    // between children, and it opens with the same sequence as the outer column.
                    ColumnMeasurePolicy footerPolicy = wx.a(f44.r0(12.0F), start, composer, 0);
                    int footerKeyHash = Long.hashCode(composer.T);
                    CompositionLocalMap footerLocals = composer.m();
                    Modifier footerMaterialized = ut3.P(composer, footerModifier);
                    composer.Z();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    io3.i(composer, setMeasurePolicy, footerPolicy);
                    io3.i(composer, setLocals, footerLocals);
                    rb3.v(footerKeyHash, composer, setKeyHash, composer);
                    io3.i(composer, setModifier, footerMaterialized);
                    // The warning note appears only for a StoppedState whose restoreConfirmed is
                    // false. Every other state takes the empty W group instead.
                    if (live instanceof StoppedState && !((StoppedState) live).restoreConfirmed) {
                        composer.W(-1557618333);
                        sn3 noteStyle = ((fu3) composer.k(iu3.a)).k;
                        tm3.b("The ring didn't confirm it's back to normal. Halo puts it back at the next sync.",
                                null, AppColors.warning, 0L, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 6, 0,
                                131066);
                        composer.q(false);
                    } else {
                        composer.W(-1557414043);
                        composer.q(false);
                    }
                    // The extra reading block and the back action appear only while a pulse is
                    // being read, that is, an ActiveState with non-null bpm. An ActiveState still
                    // waiting for beats shows neither.
                    if (live instanceof ActiveState && ((ActiveState) live).bpm != null) {
                        composer.W(-1557312673);
                        ComposableSwitchLambda readingLambda = new ComposableSwitchLambda((byte) 6);
                        readingLambda.firstArg = live;
                        VarHandle.storeStoreFence();
                        wz readingContent = xd0.U(411611769, readingLambda, composer);
                        ContentBlocks.block(null, 0.0F, 8.0F, readingContent, composer, 3072, 3);
                        Buttons.action("Back to the ring", onBack,
                                androidx.compose.foundation.layout.b.c(modifierCompanion, 1.0F), null, null, null, false,
                                null, composer, 390, 248);
                        composer.q(false);
                    } else {
                        composer.W(-1556384347);
                        composer.q(false);
                    }
                    sn3 footnoteStyle = AppTextStyles.footnote;
                    // The footnote is emitted for every state, outside any W group, as the last
                    // child of the footer.
                    tm3.b("Live keeps the ring's sensor running and the phone connected, so the ring's battery drains faster while this is open. It stops when you leave this screen or lock the phone, and after 10 minutes at most. Live readings are shown here only: not saved, not sent to Cove.",
                            null, AppColors.footnote, 0L, 0L, null, 0L, 0, false, 0, 0, footnoteStyle, composer, 6, 0,
                            131066);
                    // Closes the footer column and then the outer scrolling column, mirroring the
                    // order in which they were opened.
                    composer.q(true);
                    composer.q(true);
                } else {
                    composer.R();
                }
                return unit;
            }
        }
    }
}
