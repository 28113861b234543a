/*
 * One function object whose variant, fixed at construction, picks one of many behaviours in
 * invoke. It holds three untyped captured slots (primary, secondary, extra), which callers fill
 * after construction and invoke casts to the types that variant expects. Most variants take a
 * composer and an Integer as the two arguments and either forward the captured values to a
 * composable or emit layout content directly. Variant 15 instead takes two Floats and drives a
 * scroll. Any variant above 15 falls to the default branch.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;

import dev.welmerio.halo.feature.dashboard.data.NightDto;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class IndexedLambda implements mz0 {
    /**
     * Chooses the branch in invoke: 0 to 15 have their own cases, and any other value uses the
     * default.
     */
    public final byte variant;
    /**
     * Untyped captured slots; each variant gives them different types, so setting them to values
     * that variant does not expect fails at the cast in invoke.
     */
    public Object extra;
    public Object primary;
    public Object secondary;

    public IndexedLambda(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte id = this.variant;
        // Shared by cases 1 and 12, which pass this factory to l when the composer's S flag is
        // set.
        rm1 nodeFactory = LayoutNode.X;
        Integer score = null;
        // The marker that L returns when nothing is cached yet, compared by identity in the
        // caching steps below.
        EmptySlotMarker empty = x00.b;
        switch (id) {
            case 0:
                wy0 function0 = (wy0) this.primary;
                ah0 value = (ah0) this.secondary;
                wz content = (wz) this.extra;
                z00 composer = (z00) obj;
                ((Integer) obj2).intValue();
                FlowHelper.actionContent(function0, value, content, composer, eq0.X(385));
                return rv3.a;
            case 1:
                fx1 modifier = (fx1) this.primary;
                MutableValue state = (MutableValue) this.secondary;
                wz content2 = (wz) this.extra;
                z00 composer2 = (z00) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low two bits of the Integer are tested against 2, and together with bit 0
                // they decide through O whether content is emitted; otherwise R is called.
                boolean z = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                h01 composerImpl = (h01) composer2;
                if (composerImpl.O(changedBit, z)) {
                    c72 marker = e10.a;
                    Object cached = composerImpl.L();
                    z00.Companion.getClass();
                    // The StoreLambda capturing state is built only when L returns the empty
                    // marker and is then handed to g0; otherwise the value L returned is used as
                    // the click or modifier callback.
                    if (cached == empty) {
                        StoreLambda store = new StoreLambda((byte) 0);
                        store.captured = state;
                        // The fence orders the write to captured before the store that makes the
                        // object visible to the composer.
                        VarHandle.storeStoreFence();
                        cached = store;
                        composerImpl.g0(cached);
                    }
                    fx1 modifier2 = FlowHelper.modifierWith(modifier, (yy0) cached);
                    NodeLayoutDefaults.Companion.getClass();
                    uv1 policy = BoxPolicies.boxPolicy(ColorPalette.BOX_ALIGNMENT, true);
                    // Long.hashCode folds the 64-bit T into an int by XOR-ing its high and low
                    // halves.
                    int hashCode = Long.hashCode(composerImpl.T);
                    ee2 localMap = composerImpl.m();
                    fx1 resolved = ComposeUtils.resolveModifier(composerImpl, modifier2);
                    LayoutDefaults.Companion.getClass();
                    NodeKeys nodeKeys = NodeKeys.INSTANCE;
                    // The node is set up in a fixed order: Z, then l or j0, then measure policy,
                    // local map, hash, commitHash and modifier, all before the child content is
                    // emitted.
                    composerImpl.Z();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.j0();
                    }
                    ComposerEffects.update(composerImpl, NodeKeys.SET_MEASURE_POLICY, policy);
                    ComposerEffects.update(composerImpl, NodeKeys.SET_LOCAL_MAP, localMap);
                    ComposerEffects.update(composerImpl, NodeKeys.SET_HASH, Integer.valueOf(hashCode));
                    nodeKeys = NodeKeys.INSTANCE;
                    ComposerEffects.commitHash(composerImpl);
                    ComposerEffects.update(composerImpl, NodeKeys.SET_MODIFIER, resolved);
                    // The captured content is emitted as the children of the box node configured
                    // above.
                    PathUtils.invokeContent(0, content2, composerImpl, true);
                } else {
                    composerImpl.R();
                }
                return rv3.a;
            case 2:
                fx1 modifier3 = (fx1) this.primary;
                in config = (in) this.secondary;
                wz content3 = (wz) this.extra;
                z00 composer3 = (z00) obj;
                ((Integer) obj2).intValue();
                ArrangementImpl.cardContent(modifier3, config, content3, composer3, eq0.X(3079));
                return rv3.a;
            case 3:
                CheckinUiState checkinUiState = (CheckinUiState) this.primary;
                yy0 function1 = (yy0) this.secondary;
                MutableValue state2 = (MutableValue) this.extra;
                z00 composer4 = (z00) obj;
                int intValue2 = ((Integer) obj2).intValue();
                boolean z2 = (intValue2 & 3) != 2;
                int i2 = intValue2 & 1;
                h01 composerImpl2 = (h01) composer4;
                if (composerImpl2.O(i2, z2)) {
                    c72 marker3 = e10.a;
                    // The current mood from the UI state is passed on with the caller's callback
                    // and a cached StoreLambda variant 3 wrapping state2.
                    Integer num = checkinUiState.mood;
                    Object cached2 = composerImpl2.L();
                    z00.Companion.getClass();
                    if (cached2 == empty) {
                        StoreLambda store2 = new StoreLambda((byte) 3);
                        store2.captured = state2;
                        VarHandle.storeStoreFence();
                        cached2 = store2;
                        composerImpl2.g0(cached2);
                    }
                    CheckInScreenKt.MoodSelector(num, function1, (yy0) cached2, composerImpl2, 3120);
                } else {
                    composerImpl2.R();
                }
                return rv3.a;
            case 4:
                Integer num2 = (Integer) this.primary;
                yy0 function12 = (yy0) this.secondary;
                yy0 function13 = (yy0) this.extra;
                z00 composer5 = (z00) obj;
                ((Integer) obj2).intValue();
                // Same call as case 3 but with all three arguments captured directly, so nothing
                // is cached here.
                CheckInScreenKt.MoodSelector(num2, function12, function13, composer5, eq0.X(3121));
                return rv3.a;
            case 5:
                ThemeColors themeColors = (ThemeColors) this.primary;
                EmptySlotMarker slotMarker = (EmptySlotMarker) this.secondary;
                wz content4 = (wz) this.extra;
                z00 composer6 = (z00) obj;
                ((Integer) obj2).intValue();
                ChartComposables.themed(themeColors, slotMarker, content4, composer6, eq0.X(1));
                return rv3.a;
            case 6:
                fx1 modifier6 = (fx1) this.primary;
                rl3 style6 = (rl3) this.secondary;
                wz content5 = (wz) this.extra;
                z00 composer7 = (z00) obj;
                ((Integer) obj2).intValue();
                ThemeSurface.surface(modifier6, style6, content5, composer7, eq0.X(385));
                return rv3.a;
            case 7:
                wy0 function03 = (wy0) this.primary;
                wy0 function04 = (wy0) this.secondary;
                wz content6 = (wz) this.extra;
                z00 composer8 = (z00) obj;
                ((Integer) obj2).intValue();
                DashboardScreensKt.TrendChart(function03, function04, content6, composer8, eq0.X(385));
                return rv3.a;
            case 8:
                NightDto nightDto = (NightDto) this.primary;
                List list = (List) this.secondary;
                ua0 scrollState = (ua0) this.extra;
                z00 composer9 = (z00) obj;
                int intValue3 = ((Integer) obj2).intValue();
                boolean z3 = (intValue3 & 3) != 2;
                int i4 = intValue3 & 1;
                h01 composerImpl3 = (h01) composer9;
                if (composerImpl3.O(i4, z3)) {
                    c72 marker8 = e10.a;
                    // A missing sleep score leaves score null; otherwise it is rounded to an int,
                    // so 81.6 becomes 82 if roundToInt rounds to nearest.
                    Double sleepScore = nightDto.getSleepScore();
                    if (sleepScore != null) {
                        score = Integer.valueOf(MathHelper.roundToInt(sleepScore.doubleValue()));
                    }
                    // getClass on scrollState throws a NullPointerException when it is null,
                    // before the ring is drawn.
                    scrollState.getClass();
                    ParcelAndComposeUtils.scoreRing(score, list, null, 132.0f, null, composerImpl3, 3072);
                } else {
                    composerImpl3.R();
                }
                return rv3.a;
            case 9:
                String string = (String) this.primary;
                String string2 = (String) this.secondary;
                SessionConfig sessionConfig = (SessionConfig) this.extra;
                z00 composer10 = (z00) obj;
                ((Integer) obj2).intValue();
                ParcelAndComposeUtils.labeledValue(string, string2, sessionConfig, composer10, eq0.X(7));
                return rv3.a;
            case 10:
                List list2 = (List) this.primary;
                fx1 modifier10 = (fx1) this.secondary;
                String string3 = (String) this.extra;
                z00 composer11 = (z00) obj;
                ((Integer) obj2).intValue();
                ErrorWrapper.errorList(list2, modifier10, string3, composer11, eq0.X(1));
                return rv3.a;
            case 11:
                io1 lifecycleEvent = (io1) this.secondary;
                so1 lifecycleOwner = (so1) this.extra;
                wy0 function05 = (wy0) this.primary;
                z00 composer12 = (z00) obj;
                ((Integer) obj2).intValue();
                Ranges.lifecycleContent(lifecycleEvent, lifecycleOwner, function05, composer12, eq0.X(7));
                return rv3.a;
            case 12:
                wy0 function06 = (wy0) this.primary;
                fx1 modifier12 = (fx1) this.secondary;
                wy0 function07 = (wy0) this.extra;
                z00 composer13 = (z00) obj;
                int intValue5 = ((Integer) obj2).intValue();
                boolean z4 = (intValue5 & 3) != 2;
                int i6 = intValue5 & 1;
                h01 composerImpl4 = (h01) composer13;
                if (composerImpl4.O(i6, z4)) {
                    c72 marker12 = e10.a;
                    SessionConfig companion = fx1.Companion;
                    NodeLayoutDefaults.Companion.getClass();
                    // A column with 8.0f spacing between children holds the two buttons below; it
                    // uses the plain fx1.Companion modifier, while modifier12 goes to each button.
                    xx measurePolicy = DefaultHolder.columnPolicy(ArrangementImpl.spacedBy(8.0f), ColorPalette.COLUMN_ALIGNMENT, composerImpl4, 0);
                    int hashCode2 = Long.hashCode(composerImpl4.T);
                    ee2 localMap2 = composerImpl4.m();
                    fx1 resolved2 = ComposeUtils.resolveModifier(composerImpl4, companion);
                    LayoutDefaults.Companion.getClass();
                    NodeKeys nodeKeys2 = NodeKeys.INSTANCE;
                    composerImpl4.Z();
                    if (composerImpl4.S) {
                        composerImpl4.l(nodeFactory);
                    } else {
                        composerImpl4.j0();
                    }
                    ComposerEffects.update(composerImpl4, NodeKeys.SET_MEASURE_POLICY, measurePolicy);
                    ComposerEffects.update(composerImpl4, NodeKeys.SET_LOCAL_MAP, localMap2);
                    ComposerEffects.update(composerImpl4, NodeKeys.SET_HASH, Integer.valueOf(hashCode2));
                    nodeKeys2 = NodeKeys.INSTANCE;
                    ComposerEffects.commitHash(composerImpl4);
                    ComposerEffects.update(composerImpl4, NodeKeys.SET_MODIFIER, resolved2);
                    // Both buttons share modifier12 and use the same flag values, 390 and 248;
                    // only their label and callback differ.
                    Ranges.primaryButton("Start again", function06, modifier12, null, null, null, false, null, composerImpl4, 390, 248);
                    Ranges.secondaryButton("Back to the ring", function07, modifier12, null, null, null, false, null, composerImpl4, 390, 248);
                    // Closes the column node opened through Z and l or j0 above, after both
                    // buttons have been emitted.
                    composerImpl4.q(true);
                } else {
                    composerImpl4.R();
                }
                return rv3.a;
            case 13:
                kx textStyle = (kx) this.primary;
                TextStyleSpec spec = (TextStyleSpec) this.secondary;
                fu3 fontScale = (fu3) this.extra;
                z00 composer14 = (z00) obj;
                ((Integer) obj2).intValue();
                ThemedContentHelpers.styledText(textStyle, spec, fontScale, composer14, eq0.X(439));
                return rv3.a;
            case 14:
                ContentHost contentHost = (ContentHost) this.primary;
                String string4 = (String) this.secondary;
                wz content7 = (wz) this.extra;
                z00 composer15 = (z00) obj;
                ((Integer) obj2).intValue();
                contentHost.content(string4, content7, composer15, eq0.X(49));
                return rv3.a;
            case 15:
                qo2 dragState = (qo2) this.primary;
                ScrollFlingHandler scrollFlingHandler = (ScrollFlingHandler) this.secondary;
                OffsetDragPolicy offsetDragPolicy = (OffsetDragPolicy) this.extra;
                // In this case both arguments are Floats, and only the first is used.
                float floatValue = ((Float) obj).floatValue();
                ((Float) obj2).floatValue();
                // The offset is measured from the last total held in dragState.i: with i at 10 and
                // a new value of 25, a change of 15 (sign flipped if reverseIfNeeded does so)
                // becomes an offset for the scroll.
                long delta = scrollFlingHandler.toOffset(scrollFlingHandler.reverseIfNeeded(floatValue - dragState.i));
                j22.Companion.getClass();
                ScrollFlingHandler handler = offsetDragPolicy.handler;
                float consumed = scrollFlingHandler.reverseIfNeeded(scrollFlingHandler.toFloat(handler.scrollByWithOverscroll(handler.scrollScope, delta, 1)));
                // Only the amount the handler reports as consumed is added to i, so any part it
                // did not take is offered again on the next call.
                dragState.i += consumed;
                return rv3.a;
            default:
                // Default branch, for any variant above 15: it binds the captured view's content
                // after setting up two view effects.
                ComposeHostView composeHostView = (ComposeHostView) this.primary;
                ViewBinder viewBinder = (ViewBinder) this.secondary;
                wz content8 = (wz) this.extra;
                z00 composer16 = (z00) obj;
                int intValue6 = ((Integer) obj2).intValue();
                boolean z5 = (intValue6 & 3) != 2;
                int i8 = intValue6 & 1;
                h01 composerImpl5 = (h01) composer16;
                if (composerImpl5.O(i8, z5)) {
                    c72 marker16 = e10.a;
                    AndroidComposeView androidComposeView = composeHostView.view;
                    boolean changed = composerImpl5.i(composeHostView);
                    Object cached3 = composerImpl5.L();
                    // Each EffectBlock is rebuilt when the i check on the host view returns true
                    // or nothing is cached yet; the byte 0 and byte 1 blocks are kept apart so
                    // each gets its own slot.
                    if (changed || cached3 == empty) {
                        cached3 = new EffectBlock(composeHostView, null, (byte) 0);
                        composerImpl5.g0(cached3);
                    }
                    FlowHelper.viewEffect(composerImpl5, (mz0) cached3, androidComposeView);
                    boolean changed2 = composerImpl5.i(composeHostView);
                    Object cached4 = composerImpl5.L();
                    if (changed2 || cached4 == empty) {
                        cached4 = new EffectBlock(composeHostView, null, (byte) 1);
                        composerImpl5.g0(cached4);
                    }
                    FlowHelper.viewEffect(composerImpl5, (mz0) cached4, androidComposeView);
                    // Binding runs after both effects are registered, and it passes the host's
                    // AndroidComposeView and the captured content.
                    viewBinder.bind(androidComposeView, content8, composerImpl5, 0);
                } else {
                    composerImpl5.R();
                }
                return rv3.a;
        }
    }
}
