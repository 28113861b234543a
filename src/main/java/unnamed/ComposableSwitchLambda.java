/*
 * Implements many three-argument lambdas in one class. kind picks which body runs, and captured
 * supplies that body's single captured object, so a caller must set captured to the type the
 * chosen case casts to. Most cases draw dashboard and ring-setup UI through the h01 composer: the
 * body runs when composerImpl.O(...) returns true, and R() is called otherwise. The remaining
 * cases forward an error or value to a captured callback, apply a text-selection change, measure
 * and place one child, or build a modifier. Cases 2, 10 and 11 return their own result; every
 * other case returns the shared unit value rv3.a.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import dev.welmerio.halo.feature.dashboard.data.NightDto;
import dev.welmerio.halo.feature.dashboard.data.NightSummaryDto;
import dev.welmerio.halo.feature.ring.add.AddRingProgress;
import dev.welmerio.halo.feature.ring.sync.SyncReport;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class ComposableSwitchLambda implements ComposeFunction3 {
    /**
     * Set after construction and before invoke. Each case casts it to a different type, so a value
     * that doesn't match kind throws ClassCastException.
     */
    public Object captured;
    /**
     * Values 0 to 11 have their own case. Any other value falls to the default, which draws the
     * last-night card.
     */
    public final byte kind;

    public ComposableSwitchLambda(byte kind) {
        this.kind = kind;
    }

    // Each kind is the body of a different lambda; captured holds that lambda's captured value.
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        byte kind = this.kind;
        // Read once up front. empty is compared with what L() returns to spot unfilled slots.
        // colorToken feeds the rows of case 4 and the default. nodeFactory feeds the nodes of
        // cases 4, 8 and the default. unit is the usual return value.
        EmptyMarker empty = EmptyComposition.emptySlot;
        ColorToken colorToken = ColorPalette.background;
        ValueFactory nodeFactory = LayoutNode.X;
        rv3 unit = rv3.a;
        switch (kind) {
            case 0:
                {
                    AddRingProgress progress = (AddRingProgress) this.captured;
                    ComposeRowScope scope = (ComposeRowScope) arg1;
                    Composer2 composer = (Composer2) arg2;
                    int changed = (Integer) arg3;
                    scope.getClass();
                    // Only this case fills in the scope bits when the caller left them at 0: 4 if
                    // g(scope) is true, 2 otherwise.
                    if ((changed & 6) == 0) {
                        changed |= ((h01) composer).g(scope) ? 4 : 2;
                    }
                    // active is false only when the bits under mask 0x13 equal 18. For example,
                    // changed = 18 skips the fill-in above and gives false, while changed = 0
                    // becomes 2 or 4 and gives true.
                    boolean active = (changed & 0x13) != 18;
                    h01 composerImpl = (h01) composer;
                    if (composerImpl.O(changed & 1, active)) {
                        ComposeSettings settings = ComposeSettingsKt.settings;
                        RingGeneration generation = progress.getGeneration();
                        // The dash is the shared placeholder for a missing generation, serial or
                        // battery.
                        String batteryText = "\u2014";
                        InfoRows.showTitledMessage("Ring", generation != null ? generation.label : "\u2014", composerImpl, 6);
                        String serial = progress.getSerial();
                        InfoRows.showTitledMessage("Serial number", serial == null ? "\u2014" : serial, composerImpl, 6);
                        SyncReport firstSync = progress.getFirstSync();
                        if (firstSync != null) {
                            Number battery = firstSync.getBattery();
                            // Battery text is built only when both the first sync and its battery
                            // exist, e.g. 80 is passed to withSuffix with "%". Otherwise the dash
                            // stays.
                            if (battery != null) {
                                batteryText = PathUtils.withSuffix(battery.intValue(), "%");
                            }
                        }
                        InfoRows.showTitledMessage("Battery", batteryText, composerImpl, 6);
                        // The first sync is read again and counts only if its outcome is in
                        // AddRingProgress.DELIVERED. Any other outcome, or no sync at all, shows
                        // "not yet".
                        SyncReport deliveredSync = progress.getFirstSync();
                        String readingsText;
                        if (deliveredSync != null) {
                            AddRingProgress.Companion.getClass();
                            if (!AddRingProgress.DELIVERED.contains(deliveredSync.getOutcome())) {
                                deliveredSync = null;
                            }
                            if (deliveredSync != null) {
                                // For a delivered sync, the events-sent count is passed to
                                // withSuffix with the fixed suffix.
                                readingsText = PathUtils.withSuffix(deliveredSync.getEventsSent(), " sent to Cove");
                            } else {
                                readingsText = "not yet";
                            }
                        } else {
                            readingsText = "not yet";
                        }
                        InfoRows.showTitledMessage("First readings", readingsText, composerImpl, 6);
                        // Enabled measurements against the current mode's limit, e.g. 3 on with
                        // maxMeasurements() of 5 gives "3 of 5 on".
                        InfoRows.showTitledMessage("Measurements", progress.getMeasurementsOn().size() + " of "
                                + LiveModeHolder.current.maxMeasurements() + " on", composerImpl, 6);
                        // An unset clock is shown as pending, not as a failure: the row says it
                        // will be set on the next sync.
                        InfoRows.showTitledMessage("Clock", progress.getClockSet() ? "set" : "not yet; set on the next sync",
                                composerImpl, 6);
                    } else {
                        composerImpl.R();
                    }
                    return unit;
                }
            case 1:
                {
                    ActionDispatcher actionDispatcher = (ActionDispatcher) this.captured;
                    Throwable th = (Throwable) arg1;
                    ModifierChain modifierChain = (ModifierChain) arg3;
                    // Hands the throwable to the captured dispatcher. The third argument is only
                    // cast, so a wrong type throws ClassCastException before the call.
                    actionDispatcher.invoke(th);
                    return unit;
                }
            case 2:
                {
                    SelectionState selectionState = (SelectionState) this.captured;
                    int start = (Integer) arg1;
                    int end = (Integer) arg2;
                    // When arg3 is false, both offsets go through offsetMapping.transform before
                    // any check. When true, they are used as given.
                    boolean booleanValue = (Boolean) arg3;
                    if (!booleanValue) {
                        start = selectionState.offsetMapping.transform(start);
                        end = selectionState.offsetMapping.transform(end);
                    }
                    boolean handled;
                    // A disabled selection state returns false at once and leaves the clipboard
                    // object alone.
                    if (selectionState.enabled) {
                        // The current range is packed with start in the high 32 bits and end in
                        // the low 32, e.g. start 3, end 7 is (3L << 32) | 7. A request equal to
                        // both halves changes nothing and returns false.
                        long packedRange = selectionState.textState.packed;
                        SelectionCompanion companion = SelectionUtils.Companion;
                        if (start != (int) (packedRange >> 32) || end != (int) (packedRange & 0xffffffffL)) {
                            // Both ends must lie within 0 to the text length, in either order. For
                            // a 10-character text, (7, 2) passes, while (3, 12) or (-1, 4) fails.
                            if (Math.min(start, end) >= 0
                                    && Math.max(start, end) <= selectionState.textState.value.text.length()) {
                                // A non-empty range that came through the mapping calls e(true). A
                                // collapsed range, or any range passed with arg3 true, calls
                                // w(false) and s(g61.None) instead.
                                if (!booleanValue && start != end) {
                                    selectionState.clipboard.e(true);
                                } else {
                                    rl3 clipboard = selectionState.clipboard;
                                    clipboard.w(false);
                                    clipboard.s(g61.None);
                                }
                                // The range is packed with packRange and sent with the current
                                // text value to onSelectionChange. handled becomes true only on
                                // this path.
                                selectionState.callbacks.onSelectionChange.invoke(
                                        new bm3(selectionState.textState.value, DashboardMetricsKt.packRange(start, end), null));
                                handled = true;
                            } else {
                                // An out-of-bounds request runs the same w(false) and s(g61.None)
                                // pair but returns false.
                                rl3 clipboard = selectionState.clipboard;
                                clipboard.w(false);
                                clipboard.s(g61.None);
                                handled = false;
                            }
                        } else {
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 3:
                {
                    String day = (String) this.captured;
                    ComposeRowScope scope = (ComposeRowScope) arg1;
                    Composer2 composer = (Composer2) arg2;
                    int changed = (Integer) arg3;
                    scope.getClass();
                    // Unlike case 0, the scope bits are not filled in. Only bits 0 and 4 are
                    // tested, so changed = 16 gives false, while 17 or 0 gives true.
                    boolean active = (changed & 0x11) != 16;
                    h01 composerImpl = (h01) composer;
                    if (composerImpl.O(changed & 1, active)) {
                        ComposeSettings settings = ComposeSettingsKt.settings;
                        // A fixed title, with a message that wraps the day formatted by
                        // formatDayAndDate between two fixed sentences.
                        EmptyStates.emptyState("Nothing from this day",
                                PathUtils.concatText("The ring wasn't worn, or hasn't sent anything for ",
                                        DateFormats.formatDayAndDate(day),
                                        ". The arrows go to the days that have readings."),
                                androidx.compose.foundation.layout.b.c(fx1.Companion, 1.0F), null, null, null, composerImpl,
                                390, 56);
                    } else {
                        composerImpl.R();
                    }
                    return unit;
                }
            case 4:
                {
                    GoalInfo goalInfo = (GoalInfo) this.captured;
                    nt0 scope = (nt0) arg1;
                    Composer2 composer = (Composer2) arg2;
                    int changed = (Integer) arg3;
                    scope.getClass();
                    boolean active = (changed & 0x11) != 16;
                    h01 composerImpl = (h01) composer;
                    if (composerImpl.O(changed & 1, active)) {
                        ComposeSettings settings = ComposeSettingsKt.settings;
                        // One row per goal item, in list order; an empty list draws nothing. The
                        // cast is unchecked, so an element that isn't a GoalItem throws
                        // ClassCastException when the loop reaches it.
                        for (GoalItem goalItem : (List<GoalItem>) goalInfo.items) {
                            LayoutDefaults.Companion.getClass();
                            cx1 modifierCompanion = fx1.Companion;
                            // Each item row uses topArrangement and the hoisted colorToken.
                            RowPolicy rowPolicy = PolicyFactory.create(ArrangementImpl.topArrangement, colorToken, composerImpl, 48);
                            ComposeSettings rowSettings = ComposeSettingsKt.settings;
                            // Node setup runs in a fixed order, repeated in case 8 and the
                            // default. First the key hash from T and locals from m() are taken.
                            // Then Z() runs, then l(nodeFactory) when S is true or j0() otherwise.
                            // Then policy, locals and key hash are set, endNode runs, and the
                            // modifier is set last.
                            int keyHash = Long.hashCode(composerImpl.T);
                            ee2 locals = composerImpl.m();
                            fx1 modifier = ComposeUtils.withComposedModifier(composerImpl, modifierCompanion);
                            NodeLayoutDefaults.Companion.getClass();
                            NodeKeys nodeKeys = NodeKeys.INSTANCE;
                            composerImpl.Z();
                            if (composerImpl.S) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.j0();
                            }
                            ComposerEffects.set(composerImpl, NodeKeys.measurePolicy, rowPolicy);
                            ComposerEffects.set(composerImpl, NodeKeys.compositionLocals, locals);
                            Integer keyHashValue = keyHash;
                            ComposerEffects.set(composerImpl, NodeKeys.compositeKeyHash, keyHashValue);
                            NodeKeys nodeKeysAfter = NodeKeys.INSTANCE;
                            ComposerEffects.endNode(composerImpl);
                            ComposerEffects.set(composerImpl, NodeKeys.modifier, modifier);
                            String title = goalItem.title;
                            String subtitle = goalItem.subtitle;
                            TextStyleSpec tinyText = TextStyles.tinyText;
                            // Highlighted items draw their title in the accent colour, others in
                            // the primary colour.
                            ComposeStableMarker.text(title, null,
                                    goalItem.highlighted ? ChartDimens.accentColor : ChartDimens.primaryColor, 0L, 0L, null,
                                    0L, 0, false, 1, 0, tinyText, composerImpl, 0, 24576, 114682);
                            // The subtitle is drawn only if non-empty, after a leading space, e.g.
                            // "12 min" becomes " 12 min". Each branch passes W its own constant
                            // before the shared q(false).
                            if (subtitle.length() > 0) {
                                composerImpl.W(-235362070);
                                String spacedSubtitle = " ".concat(subtitle);
                                TextStyleSpec captionText = TextStyles.captionText;
                                ComposeStableMarker.text(spacedSubtitle, null, ChartDimens.secondaryColor, 0L, 0L, null, 0L,
                                        0, false, 1, 0, captionText, composerImpl, 0, 24576, 114682);
                            } else {
                                composerImpl.W(-235276541);
                            }
                            // Every pass ends with q(false) and then q(true), whichever subtitle
                            // branch ran.
                            composerImpl.q(false);
                            composerImpl.q(true);
                        }
                    } else {
                        composerImpl.R();
                    }
                    return unit;
                }
            case 5:
                {
                    it1 valueCallback = (it1) this.captured;
                    DataChunk previous = (DataChunk) arg1;
                    DataChunk current = (DataChunk) arg2;
                    o52 offset = (o52) arg3;
                    // Passes only the current chunk's packed value, wrapped by o52.a, to the
                    // captured callback.
                    valueCallback.invoke(o52.a(current.packed));
                    return unit;
                }
            case 6:
                {
                    BeatState beatState = (BeatState) this.captured;
                    ComposeRowScope scope = (ComposeRowScope) arg1;
                    Composer2 composer = (Composer2) arg2;
                    int changed = (Integer) arg3;
                    scope.getClass();
                    boolean active = (changed & 0x11) != 16;
                    h01 composerImpl = (h01) composer;
                    if (composerImpl.O(changed & 1, active)) {
                        ComposeSettings settings = ComposeSettingsKt.settings;
                        SectionViews.SectionHeader("Beat-to-beat variability", null, null, null, composerImpl, 6, 14);
                        // captured must hold a BeatVariability, not just any BeatState, or this
                        // cast throws ClassCastException.
                        BeatVariability variability = (BeatVariability) beatState;
                        Integer rmssdMs = variability.rmssdMs;
                        int beatCount = variability.beatCount;
                        // With a value, the text is milliseconds, e.g. 42 gives "42 ms". Without
                        // one, beatCount, e.g. 7, goes between the waiting prefix and " so far".
                        String text = rmssdMs != null ? rmssdMs + " ms"
                                : PathUtils.progressText(beatCount, "Waiting for 20 back-to-back beats \u00b7 ", " so far");
                        TextStyleSpec textStyle;
                        long textColor;
                        // Style and colour follow the same test. A value gets the emphasis style
                        // and highlight colour; while waiting, the text gets the body style and
                        // secondary colour. Each branch wraps its style lookup in its own W
                        // constant and q(false).
                        if (rmssdMs != null) {
                            composerImpl.W(421927235);
                            textStyle = ((TypographyScale) composerImpl.k(LocalTypography.INSTANCE)).emphasisStyle;
                            composerImpl.q(false);
                            textColor = ChartDimens.highlightColor;
                        } else {
                            composerImpl.W(421928547);
                            textStyle = ((TypographyScale) composerImpl.k(LocalTypography.INSTANCE)).bodyStyle;
                            composerImpl.q(false);
                            textColor = ChartDimens.secondaryColor;
                        }
                        ComposeStableMarker.text(text, null, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle,
                                composerImpl, 0, 0, 131066);
                        TextStyleSpec captionText = TextStyles.captionText;
                        ComposeStableMarker.text("How much the gap between beats changes, beat to beat, over the last minute (RMSSD). Only beats the ring reported back to back count.",
                                null, ChartDimens.mutedColor, 0L, 0L, null, 0L, 0, false, 0, 0, captionText, composerImpl, 6,
                                0, 131066);
                    } else {
                        composerImpl.R();
                    }
                    return unit;
                }
            case 7:
                {
                    s02 lock = (s02) this.captured;
                    Throwable th = (Throwable) arg1;
                    rv3 value = (rv3) arg2;
                    ModifierChain modifierChain = (ModifierChain) arg3;
                    // Sets the lock's i field to null through s02.i.set, then calls f(null). The
                    // three arguments are only cast.
                    s02.i.set(lock, null);
                    lock.f(null);
                    return unit;
                }
            case 8:
                {
                    ContinueAction continueAction = (ContinueAction) this.captured;
                    ComposeRowScope scope = (ComposeRowScope) arg1;
                    Composer2 composer = (Composer2) arg2;
                    int changed = (Integer) arg3;
                    scope.getClass();
                    boolean active = (changed & 0x11) != 16;
                    h01 composerImpl = (h01) composer;
                    if (composerImpl.O(changed & 1, active)) {
                        ComposeSettings settings = ComposeSettingsKt.settings;
                        LayoutDefaults.Companion.getClass();
                        // Children are spaced 8 apart, and the row policy gets ColorPalette.accent
                        // rather than the colorToken used by case 4.
                        SpacedArrangement spacing = ArrangementImpl.spacedBy(8.0F);
                        cx1 modifierCompanion = fx1.Companion;
                        RowPolicy rowPolicy = PolicyFactory.create(spacing, ColorPalette.accent, composerImpl, 48);
                        int keyHash = Long.hashCode(composerImpl.T);
                        ee2 locals = composerImpl.m();
                        fx1 modifier = ComposeUtils.withComposedModifier(composerImpl, modifierCompanion);
                        NodeLayoutDefaults.Companion.getClass();
                        NodeKeys nodeKeys = NodeKeys.INSTANCE;
                        composerImpl.Z();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.j0();
                        }
                        ComposerEffects.set(composerImpl, NodeKeys.measurePolicy, rowPolicy);
                        ComposerEffects.set(composerImpl, NodeKeys.compositionLocals, locals);
                        Integer keyHashValue = keyHash;
                        ComposerEffects.set(composerImpl, NodeKeys.compositeKeyHash, keyHashValue);
                        NodeKeys nodeKeysAfter = NodeKeys.INSTANCE;
                        ComposerEffects.endNode(composerImpl);
                        ComposerEffects.set(composerImpl, NodeKeys.modifier, modifier);
                        SectionViews.Divider(ChartDimens.accentColor, null, 0.0F, composerImpl, 0, 6);
                        ThemeLocal typography = LocalTypography.INSTANCE;
                        TextStyleSpec titleStyle = ((TypographyScale) composerImpl.k(typography)).titleStyle;
                        ComposeStableMarker.text("Adding a ring is part-way through", null, ChartDimens.primaryColor, 0L, 0L,
                                null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 6, 0, 131066);
                        // This q(true) comes after the divider and title, so only those two are
                        // emitted between the row setup and this call. The body text and button
                        // follow it.
                        composerImpl.q(true);
                        TextStyleSpec bodyStyle = ((TypographyScale) composerImpl.k(typography)).bodyStyle;
                        ComposeStableMarker.text("Halo picks up where you stopped. If the ring is mid-reset, don't set it up in the Oura app: continue here.",
                                null, ChartDimens.secondaryColor, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composerImpl, 6,
                                0, 131066);
                        // A full-width button whose action is the captured
                        // continueAction.onContinue.
                        HaloButtons.Button("Continue", continueAction.onContinue,
                                androidx.compose.foundation.layout.b.c(modifierCompanion, 1.0F), null, null, null, false, null,
                                composerImpl, 390, 248);
                    } else {
                        composerImpl.R();
                    }
                    return unit;
                }
            case 9:
                {
                    PendingAction pendingAction = (PendingAction) this.captured;
                    Throwable th = (Throwable) arg1;
                    rv3 value = (rv3) arg2;
                    ModifierChain modifierChain = (ModifierChain) arg3;
                    // Runs the pending action whatever throwable or value was passed. The casts
                    // still throw ClassCastException for wrong argument types.
                    pendingAction.execute();
                    return unit;
                }
            case 10:
                {
                    wy0 widthProvider = (wy0) this.captured;
                    LayoutMeasurer measurer = (LayoutMeasurer) arg1;
                    qv1 measurable = (qv1) arg2;
                    l30 constraints = (l30) arg3;
                    // The width is asked for on every measure, so a changed value takes effect on
                    // the next layout pass.
                    float width = ((nj0) widthProvider.invoke()).i;
                    long packedConstraints = constraints.a;
                    nj0.Companion.getClass();
                    // A NaN width, detected with nj0.c, skips toPx and passes 0. Any other width
                    // goes through measurer.toPx, and clampWidth then fits the result to the
                    // packed constraints.
                    int maxWidth = PackedConstraintsDefault.clampWidth(
                            !nj0.c(width, Float.NaN) ? measurer.toPx(width) : 0, packedConstraints);
                    // The child is measured with constraints derived from the incoming ones and
                    // maxWidth. This layout then takes the child's measured width and height as
                    // its own size.
                    SizedLayout layout = measurable.d(l30.b(constraints.a, 0, 0, maxWidth, 0, 11));
                    int layoutWidth = layout.width;
                    int layoutHeight = layout.height;
                    // The placement lambda captures the measured layout, so placing uses the same
                    // child result measured just above.
                    PlacementLambda placement = new PlacementLambda((byte) 9);
                    placement.captured = layout;
                    // storeStoreFence orders the store to placement.captured before any later
                    // store, including whatever publishes placement. The same fence follows each
                    // lambda built in this method.
                    VarHandle.storeStoreFence();
                    return measurer.layout(layoutWidth, layoutHeight, EmptyAlignmentLines.EMPTY, placement);
                }
            case 11:
                {
                    rl3 clipboard = (rl3) this.captured;
                    fx1 modifier = (fx1) arg1;
                    Composer2 composer = (Composer2) arg2;
                    ((Integer) arg3).getClass();
                    h01 composerImpl = (h01) composer;
                    // The matching q(false) comes just before the return, with no other exit in
                    // between.
                    composerImpl.W(1980580247);
                    ComposeSettings settings = ComposeSettingsKt.settings;
                    // Density is read from LocalDensityHolder.density. It later decides whether
                    // the update lambda is rebuilt.
                    DensityProvider density = (DensityProvider) composerImpl.k(LocalDensityHolder.density);
                    Object rememberedState = composerImpl.L();
                    Composer2.Companion.getClass();
                    // The LongValue state starting at 0 is created only when L() returns the empty
                    // marker, then stored with g0. Later passes reuse the stored object.
                    if (rememberedState == empty) {
                        LongValue.Companion.getClass();
                        rememberedState = StringHelper.stateOf(LongValue.of(0L));
                        composerImpl.g0(rememberedState);
                    }
                    MutableValue mutableValue = (MutableValue) rememberedState;
                    boolean clipboardChanged = composerImpl.i(clipboard);
                    Object rememberedStart = composerImpl.L();
                    // The start lambda is rebuilt when clipboardChanged is true or no value is
                    // stored. It captures the clipboard and the shared state, so both lambdas
                    // below work on the same MutableValue.
                    if (clipboardChanged || rememberedStart == empty) {
                        ClipboardLambda clipboardLambda = new ClipboardLambda((byte) 17);
                        rememberedStart = clipboardLambda;
                        clipboardLambda.data = clipboard;
                        clipboardLambda.contentAlpha = mutableValue;
                        VarHandle.storeStoreFence();
                        composerImpl.g0(rememberedStart);
                    }
                    wy0 onStart = (wy0) rememberedStart;
                    boolean densityChanged = composerImpl.g(density);
                    Object rememberedUpdate = composerImpl.L();
                    // The update lambda is rebuilt on densityChanged or an empty slot, capturing
                    // density and that same state.
                    if (densityChanged || rememberedUpdate == empty) {
                        DensityLambda densityLambda = new DensityLambda((byte) 0);
                        rememberedUpdate = densityLambda;
                        densityLambda.captured = density;
                        densityLambda.captured2 = mutableValue;
                        VarHandle.storeStoreFence();
                        composerImpl.g0(rememberedUpdate);
                    }
                    yy0 onUpdate = (yy0) rememberedUpdate;
                    ModifierScope modifierScope = ModifierScopes.INSTANCE;
                    // A new ModifierLambda is built on every pass from the two remembered lambdas.
                    // withFocusAction applies it to the incoming modifier, and that result is
                    // returned.
                    ModifierLambda modifierLambda = new ModifierLambda((byte) 3);
                    modifierLambda.captured2 = onStart;
                    modifierLambda.captured = onUpdate;
                    VarHandle.storeStoreFence();
                    fx1 result = ComposeUtils.withFocusAction(modifier, modifierLambda);
                    composerImpl.q(false);
                    return result;
                }
            default:
                {
                    NightState nightState = (NightState) this.captured;
                    ComposeRowScope scope = (ComposeRowScope) arg1;
                    Composer2 composer = (Composer2) arg2;
                    int changed = (Integer) arg3;
                    scope.getClass();
                    // Same test as case 3: changed = 16 gives false, while 17 or 0 gives true.
                    boolean active = (changed & 0x11) != 16;
                    int runFlag = changed & 1;
                    h01 composerImpl = (h01) composer;
                    if (composerImpl.O(runFlag, active)) {
                        ComposeSettings settings = ComposeSettingsKt.settings;
                        NightDto night = nightState.night;
                        int gapDays = nightState.gapDays;
                        String newestDate = nightState.newestDate;
                        // With a night, this draws the full card. Otherwise it draws a header plus
                        // one of three messages chosen by newestDate and gapDays.
                        if (night != null) {
                            composerImpl.W(-53939086);
                            NightSummaryDto summary = night.getSummary();
                            // The header subtitle is the bedtime span, formatted by
                            // formatTimeRange from the summary's start and end.
                            SectionViews.SectionHeader("Last night", null,
                                    DateFormats.formatTimeRange(summary.getBedtimeStart(), summary.getBedtimeEnd()), null,
                                    composerImpl, 6, 10);
                            fx1 heartRateModifier = fx1.Companion;
                            fx1 rowModifier = androidx.compose.foundation.layout.b.c(heartRateModifier, 1.0F);
                            LayoutDefaults.Companion.getClass();
                            RowPolicy rowPolicy = PolicyFactory.create(ArrangementImpl.topArrangement, colorToken, composerImpl, 48);
                            int keyHash = Long.hashCode(composerImpl.T);
                            ee2 locals = composerImpl.m();
                            fx1 composedRow = ComposeUtils.withComposedModifier(composerImpl, rowModifier);
                            NodeLayoutDefaults.Companion.getClass();
                            NodeKeys nodeKeys = NodeKeys.INSTANCE;
                            composerImpl.Z();
                            if (composerImpl.S) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.j0();
                            }
                            // The four node setters are kept in locals and reused for the two
                            // columns below.
                            NodeSetter measurePolicy = NodeKeys.measurePolicy;
                            ComposerEffects.set(composerImpl, measurePolicy, rowPolicy);
                            NodeSetter compositionLocals = NodeKeys.compositionLocals;
                            ComposerEffects.set(composerImpl, compositionLocals, locals);
                            Integer keyHashValue = keyHash;
                            NodeSetter compositeKeyHash = NodeKeys.compositeKeyHash;
                            ComposerEffects.set(composerImpl, compositeKeyHash, keyHashValue);
                            NodeKeys nodeKeysAfter = NodeKeys.INSTANCE;
                            ComposerEffects.endNode(composerImpl);
                            NodeSetter modifierSetter = NodeKeys.modifier;
                            ComposerEffects.set(composerImpl, modifierSetter, composedRow);
                            // The sleep column is built with WeightModifier(1.0F, true) and
                            // ColorPalette.start.
                            WeightModifier weight = new WeightModifier(1.0F, true);
                            ColumnArrangement columnTop = ArrangementImpl.columnTop;
                            ColumnPolicy sleepPolicy = ColumnPolicyFactory.create(columnTop, ColorPalette.start, composerImpl, 0);
                            int sleepKeyHash = Long.hashCode(composerImpl.T);
                            ee2 sleepLocals = composerImpl.m();
                            fx1 sleepModifier = ComposeUtils.withComposedModifier(composerImpl, weight);
                            composerImpl.Z();
                            if (composerImpl.S) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.j0();
                            }
                            ComposerEffects.set(composerImpl, measurePolicy, sleepPolicy);
                            ComposerEffects.set(composerImpl, compositionLocals, sleepLocals);
                            // Both columns pass their key hash through applyKeyHash, instead of
                            // the direct set used for the outer row.
                            PathUtils.applyKeyHash(sleepKeyHash, composerImpl, compositeKeyHash, composerImpl);
                            ComposerEffects.set(composerImpl, modifierSetter, sleepModifier);
                            Number totalSleepSeconds = summary.getTotalSleepSeconds();
                            // Seconds become whole minutes before animating and go back to seconds
                            // for display, so leftover seconds drop out. For example, 27010 s is
                            // about 450.17 min, rounds to 450, and shows as 27000 s.
                            Integer sleepMinutes = SectionViews.AnimatedNullableInt(totalSleepSeconds != null
                                    ? Integer.valueOf(MathUtils.roundToInt(totalSleepSeconds.intValue() / 60.0)) : null,
                                    composerImpl);
                            String sleepText = DateFormats.formatDuration(
                                    sleepMinutes != null ? Integer.valueOf(sleepMinutes.intValue() * 60) : null);
                            TextStyleSpec headline = TextStyles.headline;
                            // The colour checks the raw total, not the animated value: muted when
                            // the summary has no total, primary otherwise.
                            ComposeStableMarker.text(sleepText, null,
                                    summary.getTotalSleepSeconds() == null ? ChartDimens.mutedColor : ChartDimens.primaryColor,
                                    0L, 0L, null, 0L, 0, false, 0, 0, headline, composerImpl, 0, 0, 131066);
                            TextStyleSpec captionText = TextStyles.captionText;
                            long labelColor = ChartDimens.secondaryColor;
                            ComposeStableMarker.text("asleep", null, labelColor, 0L, 0L, null, 0L, 0, false, 0, 0, captionText,
                                    composerImpl, 6, 0, 131066);
                            composerImpl.q(true);
                            HapticController haptics = (HapticController) composerImpl.k(LocalVibration.INSTANCE);
                            boolean hapticsEnabled = (Boolean) composerImpl.k(BooleanLocals.hapticsEnabled);
                            Object rememberedScope = composerImpl.L();
                            Composer2.Companion.getClass();
                            if (rememberedScope == empty) {
                                rememberedScope = ComposeScopes.rememberScope(composerImpl);
                                composerImpl.g0(rememberedScope);
                            }
                            j60 coroutineScope = (j60) rememberedScope;
                            // The non-short-circuit | makes g, h and g all run on every pass,
                            // instead of stopping at the first true.
                            boolean vibrationChanged = composerImpl.g(haptics) | composerImpl.h(hapticsEnabled)
                                    | composerImpl.g(coroutineScope);
                            Object rememberedVibration = composerImpl.L();
                            // A new HeartRateVibration with intensity 1.0 is made when any of the
                            // three inputs changed or no value is stored yet. haptics.getClass()
                            // and coroutineScope.getClass() throw NullPointerException first if
                            // either is null.
                            if (vibrationChanged || rememberedVibration == empty) {
                                haptics.getClass();
                                coroutineScope.getClass();
                                HeartRateVibration created = new HeartRateVibration();
                                rememberedVibration = created;
                                created.haptics = haptics;
                                created.scope = coroutineScope;
                                created.enabled = hapticsEnabled;
                                created.intensity = IntensityValues.of(1.0F);
                                VarHandle.storeStoreFence();
                                composerImpl.g0(rememberedVibration);
                            }
                            HeartRateVibration heartRateVibration = (HeartRateVibration) rememberedVibration;
                            Double lowestHeartRate = summary.getLowestHeartRate();
                            heartRateVibration.getClass();
                            // Only a known lowest rate extends the modifier, with semantics, a
                            // hold-gesture element and a handler that all capture the same
                            // HeartRateVibration. The first two also capture the rate. With no
                            // rate, the plain modifier stays.
                            if (lowestHeartRate != null) {
                                HeartRateLambda semanticsLambda = new HeartRateLambda((byte) 0);
                                semanticsLambda.captured = heartRateVibration;
                                semanticsLambda.captured2 = lowestHeartRate;
                                VarHandle.storeStoreFence();
                                fx1 withSemantics = Semantics.semantics(heartRateModifier, false, semanticsLambda);
                                ValueLambda holdLambda = new ValueLambda((byte) 2);
                                holdLambda.captured = heartRateVibration;
                                holdLambda.captured2 = lowestHeartRate;
                                VarHandle.storeStoreFence();
                                HoldGesture holdGesture = HoldGestures.INSTANCE;
                                fx1 withHold = withSemantics.c(
                                        new HoldGestureElement(lowestHeartRate, heartRateVibration, holdLambda, 4));
                                ActionDispatcher releaseAction = new ActionDispatcher((byte) 1);
                                releaseAction.captured = heartRateVibration;
                                VarHandle.storeStoreFence();
                                heartRateModifier = ComposeScopes.withHandler(withHold, releaseAction);
                            }
                            // The heart-rate column gets ColorPalette.center and the possibly
                            // extended heartRateModifier.
                            ColumnPolicy heartRatePolicy = ColumnPolicyFactory.create(columnTop, ColorPalette.center,
                                    composerImpl, 48);
                            int heartRateKeyHash = Long.hashCode(composerImpl.T);
                            ee2 heartRateLocals = composerImpl.m();
                            fx1 composedHeartRate = ComposeUtils.withComposedModifier(composerImpl, heartRateModifier);
                            composerImpl.Z();
                            if (composerImpl.S) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.j0();
                            }
                            ComposerEffects.set(composerImpl, measurePolicy, heartRatePolicy);
                            ComposerEffects.set(composerImpl, compositionLocals, heartRateLocals);
                            PathUtils.applyKeyHash(heartRateKeyHash, composerImpl, compositeKeyHash, composerImpl);
                            ComposerEffects.set(composerImpl, modifierSetter, composedHeartRate);
                            Double shownHeartRate = summary.getLowestHeartRate();
                            // The rate is rounded before animating, e.g. 52.6 becomes 53. A null
                            // rate passes null through AnimatedNullableInt and formatHeartRate,
                            // and the text turns muted.
                            ComposeStableMarker.text(DateFormats.formatHeartRate(SectionViews.AnimatedNullableInt(shownHeartRate != null
                                    ? Integer.valueOf(MathUtils.roundToInt(shownHeartRate.doubleValue())) : null, composerImpl)),
                                    null, summary.getLowestHeartRate() == null ? ChartDimens.mutedColor : ChartDimens.primaryColor,
                                    0L, 0L, null, 0L, 0, false, 0, 0, headline, composerImpl, 0, 0, 131066);
                            ComposeStableMarker.text("lowest heart rate", null, labelColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                                    captionText, composerImpl, 6, 0, 131066);
                            // Counting the q(true) after "asleep", three q(true) calls match the
                            // three Z() calls for the row and its two columns. The footer caption
                            // is emitted after all three.
                            composerImpl.q(true);
                            composerImpl.q(true);
                            ComposeStableMarker.text("The whole night is on the Sleep tab.", null, ChartDimens.mutedColor, 0L,
                                    0L, null, 0L, 0, false, 0, 0, captionText, composerImpl, 6, 0, 131066);
                            composerImpl.q(false);
                        } else {
                            // This branch's W and q(false) run back to back, before any content.
                            // Each message below opens and closes its own W constant.
                            composerImpl.W(-52499508);
                            composerImpl.q(false);
                            SectionViews.SectionHeader("Last night", null, null, null, composerImpl, 6, 14);
                            // A null newestDate means no night at all and is chosen whatever
                            // gapDays holds.
                            if (newestDate == null) {
                                composerImpl.W(-52396402);
                                ThemeLocal typography = LocalTypography.INSTANCE;
                                TextStyleSpec titleStyle = ((TypographyScale) composerImpl.k(typography)).titleStyle;
                                ComposeStableMarker.text("No night yet", null, ChartDimens.primaryColor, 0L, 0L, null, 0L, 0,
                                        false, 0, 0, titleStyle, composerImpl, 6, 0, 131066);
                                TextStyleSpec bodyStyle = ((TypographyScale) composerImpl.k(typography)).bodyStyle;
                                ComposeStableMarker.text("Wear the ring to bed. Once it syncs in the morning, the night shows up here and on the Sleep tab.",
                                        null, ChartDimens.secondaryColor, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle,
                                        composerImpl, 6, 0, 131066);
                                composerImpl.q(false);
                            } else if (gapDays <= 1) {
                                // With a newest date and gapDays of 1 or less, e.g. 0 or 1, the
                                // text names the newest night's date.
                                composerImpl.W(-51943771);
                                ThemeLocal typography = LocalTypography.INSTANCE;
                                TextStyleSpec titleStyle = ((TypographyScale) composerImpl.k(typography)).titleStyle;
                                ComposeStableMarker.text("Last night isn't in yet", null, ChartDimens.primaryColor, 0L, 0L,
                                        null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 6, 0, 131066);
                                String message = PathUtils.concatText(
                                        "It shows up after the ring's next sync. The newest night is ",
                                        DateFormats.formatDayAndDate(newestDate), ".");
                                TextStyleSpec bodyStyle = ((TypographyScale) composerImpl.k(typography)).bodyStyle;
                                ComposeStableMarker.text(message, null, ChartDimens.secondaryColor, 0L, 0L, null, 0L, 0, false,
                                        0, 0, bodyStyle, composerImpl, 0, 0, 131066);
                                composerImpl.q(false);
                            } else {
                                // With gapDays of 2 or more, e.g. 3, a summary from
                                // formatMorningsSummary appears in the accent colour between title
                                // and body.
                                composerImpl.W(-51595238);
                                ThemeLocal typography = LocalTypography.INSTANCE;
                                TextStyleSpec titleStyle = ((TypographyScale) composerImpl.k(typography)).titleStyle;
                                ComposeStableMarker.text("No night recorded", null, ChartDimens.primaryColor, 0L, 0L, null, 0L,
                                        0, false, 0, 0, titleStyle, composerImpl, 6, 0, 131066);
                                String morningsSummary = DateFormats.formatMorningsSummary(gapDays, newestDate);
                                TextStyleSpec captionText = TextStyles.captionText;
                                ComposeStableMarker.text(morningsSummary, null, ChartDimens.accentColor, 0L, 0L, null, 0L, 0,
                                        false, 0, 0, captionText, composerImpl, 0, 0, 131066);
                                TextStyleSpec bodyStyle = ((TypographyScale) composerImpl.k(typography)).bodyStyle;
                                ComposeStableMarker.text("Wear the ring to bed tonight and it shows up here after the morning sync.",
                                        null, ChartDimens.secondaryColor, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle,
                                        composerImpl, 6, 0, 131066);
                                composerImpl.q(false);
                            }
                        }
                    } else {
                        // A skipped pass calls R() and draws nothing.
                        composerImpl.R();
                    }
                    return unit;
                }
        }
    }
}
