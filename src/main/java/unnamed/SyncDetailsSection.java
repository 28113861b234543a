/*
 * Draws a collapsible sync-details section inside a Compose column. A clickable header row holds a
 * "Details" label and an arrow, and tapping it flips the Boolean in expandedState. While that
 * Boolean is true, a second node lays out rows with ring and phone sync times, event counts, key
 * backup status, model and serial, followed by a caption and a refresh button. The fields are set
 * before invoke runs, and invoke reads them at the start of each pass. When the composer reports
 * nothing changed, the whole body is skipped.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.PathNode.LineTo;
import androidx.compose.ui.graphics.vector.PathNode.MoveTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import dev.welmerio.halo.feature.ring.sync.PhoneSyncState;

import java.lang.invoke.VarHandle;
import java.text.NumberFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

public final class SyncDetailsSection implements Function3<ColumnScope, Composer, Integer, Unit> {

    /**
     * Holds a Boolean read three times per pass: for the click label, the arrow choice and whether
     * the details column is emitted.
     */
    public MutableState expandedState;
    public BriefItem syncInfo;
    /**
     * Epoch milliseconds against which both relative times in the details are formatted.
     */
    public long nowMs;
    public PhoneSyncState syncState;
    /**
     * Passed unchanged to the refresh button as its click action.
     */
    public Function0 onRefresh;

    @Override
    public final Unit invoke(ColumnScope column, Composer composer, Integer changed) {
        MutableState expandedState = this.expandedState;
        BriefItem sync = syncInfo;
        long now = nowMs;
        PhoneSyncState state = syncState;
        Function0 onRefresh = this.onRefresh;

        ColumnScope composeColumnScope = column;
        Composer composerArg = composer;
        int flags = (Integer) changed;
        composeColumnScope.getClass();
        // With changed = 16, 16 & 0x11 is 16, so paramsChanged is false and the composer may skip;
        // with changed = 17 the result is 17 and the body must run.
        boolean paramsChanged = (flags & 0x11) != 16;
        int forceFlag = flags & 1;
        Composer composerImpl = composerArg;
        if (composerImpl.shouldExecute(paramsChanged, forceFlag)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            // The click label flips with the state, so it describes what the next tap will do.
            String s = ((Boolean) expandedState.getValue()).booleanValue() ? "Hide details" : "Show details";
            Object role = RingWidgets.buttonRole;

            // remembered toggle for the header row, recreated when the state object changes
            boolean stateChanged = composerImpl.changed(expandedState);
            Object onToggle = composerImpl.rememberedValue();
            if (stateChanged || onToggle == Composer.Companion.getEmpty()) {
                PlacedLambda toggle = new PlacedLambda((byte) 12);
                onToggle = toggle;
                toggle.captured = expandedState;
                // The fence orders the write of captured before the toggle reference is stored, so
                // a reader of the remembered value never sees it without its state.
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(onToggle);
            }

            // The click handling sits on the full-width modifier before height and padding are
            // added, so the whole 56-high band reacts to taps, not only its padded inner area.
            Modifier paddedClickableModifier = ChartDrawing.padding(
                    RingWidgets.height(
                            RingWidgets.clickable(fullWidth, true, s, role, (Function0) onToggle), 56.0F),
                    16.0F, 0.0F, 2);

            // header row
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(),
                    composerImpl, 48);
            // The key hash and local map are read before the node starts, since they are applied
            // to the node being opened.
            int hashCodeKey = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier composedModifier = ComposeUtils.withComposedModifier(composerImpl, paddedClickableModifier);
            NodeKeys nodeKeys = NodeKeys.instance;
            // A new layout node is created on first composition; on later passes the existing node
            // is reused and only its properties are updated.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();

            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }

            // Measure policy, locals, key hash and modifier are applied after the node is created
            // or reused, because each setter acts on the node just opened.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerEffects.set(composerImpl, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerEffects.set(composerImpl, setLocalMap, localMap);
            Integer intHash = hashCodeKey;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerEffects.set(composerImpl, setCompositeKeyHash, intHash);
            NodeKeys nodeKeysAgain = NodeKeys.instance;
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerEffects.set(composerImpl, setModifier, composedModifier);

            // Weight 1 with fill true gives the label all spare width, which pushes the arrow to
            // the row's right end.
            Texts.text("Details", new LayoutWeightElement(1.0F, true), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, AppType.label, composerImpl, 0, 0);

            // expand/collapse arrow, built once and cached
            ImageVector arrow;
            // Each arrow is built on first use and cached in a static field, so later passes and
            // other callers reuse the same vector.
            if ((Boolean) expandedState.getValue()) {
                arrow = RingIcons.keyboardArrowUp;
                if (arrow == null) {
                    VectorIconBuilder builder = new VectorIconBuilder("Outlined.KeyboardArrowUp", 24.0F, 24.0F, 24.0F, 24.0F,
                            0L, 0, false, 96);
                    int fillType = VectorDefaults.fillType;
                    long black = ColorValues.black;
                    SolidColor brush = ColorValues.solid(black);
                    StrokeCap.Companion.getClass();
                    StrokeJoin.Companion.getClass();
                    ArrayList path = new ArrayList<>(32);
                    path.add(new MoveTo(7.41F, 15.41F));
                    path.add(new LineTo(12.0F, 10.83F));
                    path.add(new RelativeLineTo(4.59F, 4.58F));
                    path.add(new LineTo(18.0F, 14.0F));
                    path.add(new RelativeLineTo(-6.0F, -6.0F));
                    path.add(new RelativeLineTo(-6.0F, 6.0F));
                    path.add(new RelativeLineTo(1.41F, 1.41F));
                    path.add(PathNode.Close.INSTANCE);
                    VectorIconBuilder.addPath(builder, path, brush);
                    arrow = builder.build();
                    RingIcons.keyboardArrowUp = arrow;
                }
            } else {
                arrow = RingIcons.keyboardArrowDown;
                if (arrow == null) {
                    VectorIconBuilder builder = new VectorIconBuilder("Outlined.KeyboardArrowDown", 24.0F, 24.0F, 24.0F, 24.0F,
                            0L, 0, false, 96);
                    int fillType = VectorDefaults.fillType;
                    long black = ColorValues.black;
                    SolidColor brush = ColorValues.solid(black);
                    StrokeCap.Companion.getClass();
                    StrokeJoin.Companion.getClass();
                    ArrayList path = new ArrayList<>(32);
                    path.add(new MoveTo(7.41F, 8.59F));
                    path.add(new LineTo(12.0F, 13.17F));
                    path.add(new RelativeLineTo(4.59F, -4.58F));
                    path.add(new LineTo(18.0F, 10.0F));
                    path.add(new RelativeLineTo(-6.0F, 6.0F));
                    path.add(new RelativeLineTo(-6.0F, -6.0F));
                    path.add(new RelativeLineTo(1.41F, -1.41F));
                    path.add(PathNode.Close.INSTANCE);
                    VectorIconBuilder.addPath(builder, path, brush);
                    arrow = builder.build();
                    RingIcons.keyboardArrowDown = arrow;
                }
            }

            RingWidgets.icon(arrow, composerImpl, 0);

            // Closing the header node here makes the details column its sibling, not its child.
            composerImpl.endNode();
            if ((Boolean) expandedState.getValue()) {
                // Each branch opens a group with its own key, so switching between expanded and
                // collapsed replaces the group's contents instead of matching the old slots.
                composerImpl.startReplaceableGroup(-1425636526);

                // details column
                Modifier columnPadding = ChartDrawing.paddingEach(modifierCompanion, 16.0F, 0.0F, 16.0F, 16.0F, 2);
                // Children stack from the start edge with 12 between them, inside padding of 16 on
                // three sides.
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(LayoutKit.spacedBy(12.0F),
                        Alignment.Companion.getStart(), composerImpl, 0);
                int hashCodeKey1 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap localMap1 = composerImpl.getCurrentCompositionLocalMap();
                Modifier columnModifier = ComposeUtils.withComposedModifier(composerImpl, columnPadding);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerEffects.set(composerImpl, setMeasurePolicy, columnPolicy);
                ComposerEffects.set(composerImpl, setLocalMap, localMap1);
                NodeHelpers.setKeyHash(hashCodeKey1, composerImpl, setCompositeKeyHash, composerImpl);
                ComposerEffects.set(composerImpl, setModifier, columnModifier);

                // A US integer format groups thousands with commas, so 4500 prints as 4,500.
                NumberFormat integerFormat = NumberFormat.getIntegerInstance(Locale.US);
                BoundRing ring = sync.ring;
                // A missing upload time is passed on as null rather than converted, leaving the
                // text to formatRelative.
                Instant lastSeenAt = ring.lastUploadAt;
                String model = null;

                SyncStatusUi.detailRow("Last heard by anything",
                        TimeFormats.formatRelative(lastSeenAt != null ? Long.valueOf(lastSeenAt.toEpochMilli()) : null, now),
                        composerImpl, 6);
                SyncStatusUi.detailRow("This phone last delivered",
                        TimeFormats.formatRelative(state.getLastSyncAtMs(), now), composerImpl, 6);
                // The counts are shown only after a recorded sync; with no sync time the row shows
                // the dash placeholder.
                Long lastSyncAtMs = state.getLastSyncAtMs();
                String keyStatus = "\u2014";
                // With 120 last sent and 4500 in total, the row reads "120 last time", a
                // separator, then "4,500 in all".
                SyncStatusUi.detailRow("Readings sent",
                        lastSyncAtMs == null
                                ? "\u2014"
                                : integerFormat.format(Integer.valueOf(state.getLastEventsSent())) + " last time \u00b7 "
                                + integerFormat.format(state.getTotalEventsSent()) + " in all", composerImpl, 6);

                DeliveryState deliveryState = sync.deliveryState;
                // Mapping null to -1 and each state to its ordinal plus 1 lets a missing state
                // keep the dash placeholder.
                int index;
                if (deliveryState == null) {
                    index = -1;
                } else {
                    index = deliveryState.ordinal() + 1;
                }
                // Ordinals 0, 1 and 2 become indices 1, 2 and 3 and choose the three messages in
                // order; any other ordinal throws NoWhenBranchMatchedException.
                if (index != -1) {
                    if (index == 1) {
                        keyStatus = "saved on this phone";
                    } else if (index == 2) {
                        keyStatus = "Cove has no backup yet";
                    } else if (index == 3) {
                        keyStatus = "couldn't reach Cove; retrying";
                    } else {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                }

                SyncStatusUi.detailRow("Ring key", keyStatus, composerImpl, 6);
                String ringModel = ring.model;
                // Null or blank model text leaves model null, so the row is skipped rather than
                // shown empty.
                if (ringModel != null && !StringUtils.isBlank(ringModel)) {
                    model = ringModel;
                }
                // The two keys separate the with-model and without-model layouts, so toggling the
                // model row replaces the group.
                if (model == null) {
                    composerImpl.startReplaceableGroup(294761071);
                } else {
                    composerImpl.startReplaceableGroup(294761072);
                    SyncStatusUi.detailRow("Model", model, composerImpl, 6);
                }
                composerImpl.endReplaceGroup();
                // The serial row is always emitted, whatever the ring reports.
                SyncStatusUi.detailRow("Serial", ring.serial, composerImpl, 6);
                TextStyle captionStyle = AppType.caption;
                Texts.text("The phone syncs the ring about every 15 minutes while it's nearby, and when you open Halo. If the bedside board has just sent the ring's data, the phone waits so they don't double up.",
                        null, AppColors.textLight, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composerImpl, 0,
                        0, 131066);
                // The button spans the column width and calls onRefresh when tapped.
                RingWidgets.button("Refresh from Cove", onRefresh,
                        SizeKt.fillMaxWidth(modifierCompanion, 1.0F),
                        null, composerImpl, 0);
                // Closes the details column node and then its expanded group, in the reverse order
                // they were opened.
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            } else {
                // The collapsed branch opens and closes an empty group so the composer still sees
                // a group at this position.
                composerImpl.startReplaceableGroup(-1243790824);
                composerImpl.endReplaceGroup();
            }
        } else {
            // Skipping keeps the previous pass's output when the composer decides nothing needs
            // redrawing.
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

}
