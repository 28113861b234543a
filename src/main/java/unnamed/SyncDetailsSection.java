package unnamed;

import androidx.compose.ui.node.LayoutNode;

import dev.welmerio.halo.feature.ring.sync.PhoneSyncState;

import java.lang.invoke.VarHandle;
import java.text.NumberFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

/**
 * Column content for the sync details card. A clickable header toggles expandedState; when
 * expanded, it shows detail rows, a caption and a refresh button.
 */
public final class SyncDetailsSection implements ComposeFunction3 {

    public MutableValue expandedState;
    public BriefItem syncInfo;
    public long nowMs;
    public PhoneSyncState syncState;
    public Function0 onRefresh;

    @Override
    public final Object invoke(Object column, Object composer, Object changed) {
        MutableValue expandedState = this.expandedState;
        BriefItem sync = syncInfo;
        long now = nowMs;
        PhoneSyncState state = syncState;
        Function0 onRefresh = this.onRefresh;

        ComposeRowScope composeColumnScope = (ComposeRowScope) column;
        Composer composerArg = (Composer) composer;
        int flags = (Integer) changed;
        composeColumnScope.getClass();
        // These flag bits go to shouldExecute. When it returns false, the whole body is skipped
        // via skipToGroupEnd.
        boolean paramsChanged = (flags & 0x11) != 16;
        int forceFlag = flags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composerArg;
        if (composerImpl.shouldExecute(forceFlag, paramsChanged)) {
            ComposeSettings settings = LocalSettings.current;
            ModifierCompanion modifierCompanion = Modifier.Companion;
            Modifier fullWidth = androidx.compose.foundation.layout.b.c(modifierCompanion, 1.0F);
            RoleType.Companion.getClass();
            // The click label follows the current state, so it says what a tap will do.
            String s = ((Boolean) expandedState.getValue()).booleanValue() ? "Hide details" : "Show details";
            RoleType role = RoleType.of(0);

            // remembered toggle for the header row, recreated when the state object changes
            boolean stateChanged = composerImpl.changed(expandedState);
            Object onToggle = composerImpl.rememberedValue();
            Composer.Companion.getClass();
            // The toggle is kept in the composer slot and rebuilt only when expandedState is a
            // different object or the slot is empty.
            if (stateChanged || onToggle == ComposerCompanion.EMPTY) {
                PlacedLambda toggle = new PlacedLambda((byte) 12);
                onToggle = toggle;
                toggle.captured = expandedState;
                // Makes the captured field visible before the lambda is published to the slot.
                VarHandle.storeStoreFence();
                composerImpl.updateRememberedValue(onToggle);
            }

            // Header: full width, clickable, 56 high, with 16 of horizontal padding.
            Modifier paddedClickableModifier = ChartDrawing.padding(
                    androidx.compose.foundation.layout.b.f(
                            MathHelper.clickable(fullWidth, false, s, role, (Function0) onToggle, 9), 56.0F),
                    16.0F, 0.0F, 2);

            // header row
            VectorDefaults.Companion.getClass();
            MeasurePolicy rowPolicy = RowMeasure.rowPolicy(ArrangementImpl.start, ColorPalette.centerVertically,
                    composerImpl, 48);
            int hashCodeKey = Long.hashCode(composerImpl.compositionId);
            CompositionLocalMap localMap = composerImpl.currentLocalMap();
            Modifier composedModifier = ComposeUtils.withComposedModifier(composerImpl, paddedClickableModifier);
            NodeLayoutDefaults.Companion.getClass();
            NodeKeys nodeKeys = NodeKeys.instance;
            // A new node is created on first composition and reused afterwards. The setters below
            // must follow startNode and come before any children.
            composerImpl.startNode();
            boolean inserting = composerImpl.inserting;
            ValueFactory constructor = LayoutNode.X;

            if (inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }

            NodeKey setMeasurePolicy = NodeKeys.setMeasurePolicy;
            ComposerEffects.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeKey setLocalMap = NodeKeys.setLocalMap;
            ComposerEffects.set(composerImpl, setLocalMap, localMap);
            Integer intHash = hashCodeKey;
            NodeKey setCompositeKeyHash = NodeKeys.setCompositeKeyHash;
            ComposerEffects.set(composerImpl, setCompositeKeyHash, intHash);
            NodeKeys nodeKeysAgain = NodeKeys.instance;
            ComposerEffects.update(composerImpl);
            NodeKey setModifier = NodeKeys.setModifier;
            ComposerEffects.set(composerImpl, setModifier, composedModifier);

            // Weight 1 lets the title take the remaining width and pushes the arrow to the end.
            HaloUtilsKt.text("Details", new WeightedSpec(1.0F, true), null, null, composerImpl, 6, 12);

            // expand/collapse arrow, built once and cached
            ImageVector arrow;
            // Each arrow vector is built on first use and kept in a static field, so later
            // compositions reuse it.
            if ((Boolean) expandedState.getValue()) {
                arrow = OutlinedIcons.keyboardArrowUp;
                if (arrow == null) {
                    VectorBuilder builder = new VectorBuilder("Outlined.KeyboardArrowUp", 24.0F, 24.0F, 24.0F, 24.0F,
                            0L, 0, false, 96);
                    int fillType = PathDefaults.defaultFillType;
                    Colors.Companion.getClass();
                    long black = Colors.black;
                    SolidColorBrush brush = new SolidColorBrush(black);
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
                    path.add(PathClose.INSTANCE);
                    VectorBuilder.addPath(builder, path, brush);
                    arrow = builder.build();
                    OutlinedIcons.keyboardArrowUp = arrow;
                }
            } else {
                arrow = Ranges.keyboardArrowDown;
                if (arrow == null) {
                    VectorBuilder builder = new VectorBuilder("Outlined.KeyboardArrowDown", 24.0F, 24.0F, 24.0F, 24.0F,
                            0L, 0, false, 96);
                    int fillType = PathDefaults.defaultFillType;
                    Colors.Companion.getClass();
                    long black = Colors.black;
                    SolidColorBrush brush = new SolidColorBrush(black);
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
                    path.add(PathClose.INSTANCE);
                    VectorBuilder.addPath(builder, path, brush);
                    arrow = builder.build();
                    Ranges.keyboardArrowDown = arrow;
                }
            }

            Icon.render(arrow, null, null, ChartDimens.iconSize, composerImpl, 48, 4);

            // Closes the header row node.
            composerImpl.endReplaceableGroup(true);
            if ((Boolean) expandedState.getValue()) {
                // The expanded and collapsed branches use different group keys, so their slot
                // contents are never matched against each other.
                composerImpl.startReplaceableGroup(-1425636526);

                // details column
                Modifier columnPadding = ChartDrawing.paddingEach(modifierCompanion, 16.0F, 0.0F, 16.0F, 16.0F, 2);
                ColumnMeasurePolicy columnPolicy = WrapperDefaults.rememberDefault(ArrangementImpl.spacedBy(12.0F),
                        ColorPalette.start, composerImpl, 0);
                int hashCodeKey1 = Long.hashCode(composerImpl.compositionId);
                CompositionLocalMap localMap1 = composerImpl.currentLocalMap();
                Modifier columnModifier = ComposeUtils.withComposedModifier(composerImpl, columnPadding);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerEffects.set(composerImpl, setMeasurePolicy, columnPolicy);
                ComposerEffects.set(composerImpl, setLocalMap, localMap1);
                InlineHelpers.setCompositeKeyHash(hashCodeKey1, composerImpl, setCompositeKeyHash, composerImpl);
                ComposerEffects.set(composerImpl, setModifier, columnModifier);

                // Locale.US fixes the grouping separator whatever the device locale: 12345 becomes
                // "12,345".
                NumberFormat integerFormat = NumberFormat.getIntegerInstance(Locale.US);
                Set formatters = TimeFormats.formatters;
                RingRecord ring = sync.ring;
                Instant lastSeenAt = ring.lastSeenAt;
                String model = null;

                SyncStatusUi.detailRow("Last heard by anything",
                        TimeFormats.formatRelative(lastSeenAt != null ? Long.valueOf(lastSeenAt.toEpochMilli()) : null, now),
                        composerImpl, 6);
                SyncStatusUi.detailRow("This phone last delivered",
                        TimeFormats.formatRelative(state.getLastSyncAtMs(), now), composerImpl, 6);
                Long lastSyncAtMs = state.getLastSyncAtMs();
                String keyStatus = "\u2014";
                // Shows a dash until this phone has synced at least once.
                SyncStatusUi.detailRow("Readings sent",
                        lastSyncAtMs == null
                                ? "\u2014"
                                : integerFormat.format(Integer.valueOf(state.getLastEventsSent())) + " last time \u00b7 "
                                + integerFormat.format(state.getTotalEventsSent()) + " in all", composerImpl, 6);

                DeliveryState deliveryState = sync.deliveryState;
                int index;
                // With no delivery state, the key status stays a dash.
                if (deliveryState == null) {
                    index = -1;
                } else {
                    index = DeliveryStateMappings.byOrdinal[deliveryState.ordinal()];
                }
                // Mapped values 1 to 3 pick a message. Any other value except -1 takes the fail
                // path and returns null instead of Unit.
                if (index != -1) {
                    if (index == 1) {
                        keyStatus = "saved on this phone";
                    } else if (index == 2) {
                        keyStatus = "Cove has no backup yet";
                    } else if (index == 3) {
                        keyStatus = "couldn't reach Cove; retrying";
                    } else {
                        CoroutineErrors.fail();
                        return null;
                    }
                }

                SyncStatusUi.detailRow("Ring key", keyStatus, composerImpl, 6);
                String ringModel = ring.model;
                // A blank model counts as absent.
                if (ringModel != null && !StringUtils.isBlank(ringModel)) {
                    model = ringModel;
                }
                // Separate group keys with and without the Model row keep the rows after it
                // aligned in the slot table.
                if (model == null) {
                    composerImpl.startReplaceableGroup(294761071);
                } else {
                    composerImpl.startReplaceableGroup(294761072);
                    SyncStatusUi.detailRow("Model", model, composerImpl, 6);
                }
                composerImpl.endReplaceableGroup(false);
                SyncStatusUi.detailRow("Serial", ring.serial, composerImpl, 6);
                FontWeight captionStyle = TextStyles.captionText;
                TextKt.Text("The phone syncs the ring about every 15 minutes while it's nearby, and when you open Halo. If the bedside board has just sent the ring's data, the phone waits so they don't double up.",
                        null, ChartDimens.bodyPadding, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composerImpl, 0,
                        0, 131066);
                Ranges.Button("Refresh from Cove", onRefresh,
                        androidx.compose.foundation.layout.b.c(modifierCompanion, 1.0F),
                        null, null, null, false, null, composerImpl, 390, 248);
                // Closes the details column node, then the expanded group.
                composerImpl.endReplaceableGroup(true);
                composerImpl.endReplaceableGroup(false);
            } else {
                // An empty group keeps the collapsed branch's group structure balanced.
                composerImpl.startReplaceableGroup(-1243790824);
                composerImpl.endReplaceableGroup(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

}
