/*
 * Draws the screens of a multi-step flow that resets a ring, pairs it with the phone over
 * Bluetooth LE, locks a key onto it, turns its measurements back on and runs a first sync, plus
 * the small text, note, row and button pieces those screens are built from. addRingScreen is the
 * entry point: it keeps a remembered Boolean for a start-over dialog and draws everything else
 * inside a full-size surface through an AddRingFrame content block. Each step reads an
 * AddRingUiState and hands user actions to the StatefulViewModel through callbacks kept in the
 * composer's remembered slots, which are rebuilt only when the values they capture are found to
 * differ. Steps that talk to the ring put their action area behind bluetoothGate, which invokes it
 * only while the transport state is READY. errorMessage turns a link or setup result into a
 * coloured note, and formatAge and shortSerial shape the ages and serial numbers quoted in notes.
 */
package unnamed;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import dev.welmerio.halo.feature.ring.add.AddRingProgress;
import dev.welmerio.halo.feature.ring.key.RingKeys$Source;
import dev.welmerio.halo.feature.ring.sync.SyncOutcome;
import dev.welmerio.halo.feature.ring.sync.SyncReport;
import dev.welmerio.halo.ringproto.RingFeature;
import dev.welmerio.halo.ringproto.RingGeneration;

import java.lang.invoke.VarHandle;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Holds only static composable functions and two string helpers and declares no fields, so
 * everything shared between calls travels through arguments, the AddRingUiState, the view model
 * and the composer's remembered slots.
 */
public abstract class AddRingStepsKt {

    /**
     * Takes the current step from state.progress, keeps a remembered dialogShown flag, draws the
     * start-over dialog when that flag is true, and then passes step, state, viewModel and the
     * same flag to an AddRingFrame block drawn in a full-size surface using the theme background.
     * Because the frame receives the flag object itself, code inside it can open the dialog by
     * setting the flag, and the dialog closes through the same flag.
     */
    public static final void addRingScreen(AddRingUiState state, StatefulViewModel viewModel, Composer composerParam, int changed) {
        Composer composer = composerParam;
        composer.startRestartGroup(-350435924);
        int dirty;
        // Bits 1 to 3 of changed carry the caller's verdict on state; when they are all zero the
        // caller gave none, so the composer is asked. Bit 3 (value 8) chooses changedInstance over
        // changed. The answer is OR-ed in as 4 when state differs and 2 when it is the same.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Same scheme for viewModel in bits 4 to 6: 32 means different, 16 means same, and bit
        // 0x40 chooses changedInstance over changed.
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 32 : 16;
        }
        // The body is skipped only when dirty & 0x13 equals 18, that is both parameters came out
        // the same (2 and 16) and bit 0 is clear, and shouldExecute then agrees; in every other
        // case all children are composed again.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            RingSyncState step = state.progress.getStep();
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A Boolean holder starting at false is created only when the slot holds Composer.Companion.getEmpty(). After
            // that it is reused, so the dialog state persists across runs.
            if (remembered == empty) {
                remembered = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState dialogShown = (MutableState) remembered;
            // Reading the flag here subscribes this group to it, so setting dialogShown from any
            // of the callbacks recomposes this function and shows or hides the dialog; each branch
            // gets its own keyed replace group.
            if ((Boolean) dialogShown.getValue()) {
                composer.startReplaceGroup(1229100857);
                float cornerRadius = 24.0F;
                long containerColor = ChartDimens.dialogBackground;
                long titleColor = ChartDimens.textPrimary;
                long textColor = ChartDimens.textSecondary;
                // The dismiss callback captures nothing but dialogShown, which is the same
                // remembered object for the life of this slot, so it is built once when the slot
                // is empty and reused afterwards.
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    DismissDialogLambda dismissLambda = new DismissDialogLambda((byte) 0);
                    dismiss = dismissLambda;
                    dismissLambda.dialogShown = dialogShown;
                    // storeStoreFence orders the field write above before the lambda is stored in
                    // the slot, so any reader that obtains the lambda also sees dialogShown set;
                    // the same pattern follows every lambda built in this file.
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                // Unlike the dismiss callback, the confirm content is built anew on every pass
                // through this branch, capturing the current viewModel and the shared dialogShown
                // flag, and is then wrapped by ComposeFns.lambda under its own key.
                StepLambda3 confirm = new StepLambda3((byte) 2);
                confirm.first = viewModel;
                confirm.second = dialogShown;
                VarHandle.storeStoreFence();
                Function2 confirmButton = ComposeFns.lambda(-607398977, confirm, composer);
                DialogTextLambda dialogText = new DialogTextLambda((byte) 0);
                dialogText.dialogShown = dialogShown;
                VarHandle.storeStoreFence();
                // The dialog receives the remembered dismiss callback, the confirm button content,
                // the text content, a corner radius of 24 and three colours taken from ChartDimens
                // for the container, the title and the text.
                AddRingParts.startOverDialog(onDismiss, confirmButton, ComposeFns.lambda(1551685117, dialogText, composer), cornerRadius,
                        containerColor, titleColor, textColor, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1229903478);
                composer.endReplaceGroup();
            }
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillMaxSize = SizeKt.fillMaxSize(modifier, 1.0F);
            long background = AppThemeLocals.background(composer, 0);
            // The frame gets both step and state; step was read once from state.progress at the
            // top of this run, so the frame works with the same step this run used.
            AddRingFrame content = new AddRingFrame((byte) 0);
            content.step = step;
            content.state = state;
            content.viewModel = viewModel;
            content.dialogShown = dialogShown;
            VarHandle.storeStoreFence();
            Surfaces.surface(fillMaxSize, null, background, 0L, 0.0F, null, ComposeFns.lambda(-1583877305, content, composer), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when the runtime may need to rerun this call on its
        // own; a restart block is registered only in that case.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block stores the original state, viewModel and the incoming changed
            // value, not dirty, so a rerun starts from the caller's verdicts rather than the ones
            // computed in this run.
            ScopeUpdateLambda restart = new ScopeUpdateLambda((byte) 8);
            restart.state = state;
            restart.viewModel = viewModel;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Shows text through ParcelAndComposeUtils.StatusText in the Failed tone. dirty & 0xe passes
     * on this call's verdict on text, so StatusText can reuse it instead of comparing the string
     * again; a fixed 0x30 is OR-ed in beside it.
     */
    public static final void failedNote(String text, Composer composerParam, int changed) {
        Composer composer = composerParam;
        composer.startRestartGroup(-1240989911);
        int dirty;
        // text is compared only when the caller left bits 1 and 2 clear; callers in this file pass
        // 6 for literal strings and 0 for built strings, so only built strings are compared here.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With a single parameter the skip test is (dirty & 3) != 2: the body is skipped only when
        // text was found the same (2) and bit 0 is clear.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ParcelAndComposeUtils.StatusText(text, StatusTone.Failed, null, composer, dirty & 0xe | 0x30, 4);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            TextActionLambda restart = new TextActionLambda((byte) 4);
            restart.label = text;
            restart.flags = (byte) changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * A column with 4 units of spacing holding the title, upper-cased in the accent colour, above
     * the body in the bodyLarge style and primary text colour. Only body takes part in change
     * tracking: title is never compared with its previous value, and the skip test looks at body's
     * bits and bit 0 alone.
     */
    public static final void labeledText(String title, String body, Composer composerParam, int changed) {
        Composer composer = composerParam;
        composer.startRestartGroup(-1089705398);
        int dirty;
        // body is the second parameter, so its verdict lands in bits 4 to 6: 32 when it differs,
        // 16 when it is the same.
        if ((changed & 0x30) == 0) {
            dirty = changed | (composer.changed(body) ? 32 : 16);
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Arrangement.HorizontalOrVertical spacing = LayoutKit.spacedBy(4.0F);
            Modifier.Companion modifier = Modifier.Companion;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), composer, 0);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = UiCompose.materialize(composer, modifier);
            // The column node is built by hand: a new layout node is created while the composer is
            // inserting and the existing one is reused otherwise, then its measure policy,
            // resolved composition locals, key hash and modifier are set before any child is
            // emitted, because the children attach to this node and endNode closes it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHash = compositeKeyHash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // Locale.ROOT keeps the upper-casing the same on every device; under a locale such as
            // Turkish, a lower-case i would otherwise become a dotted capital.
            String upperTitle = title.toUpperCase(Locale.ROOT);
            TextStyle titleStyle = TextStyles.bodyText;
            Texts.text(upperTitle, null, ChartDimens.accent, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0,
                    131066);
            TextStyle bodyStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyLarge();
            // dirty >> 3 & 0xe moves body's bits from the second slot down into the first,
            // matching body's place as the first argument of Texts.text. Example: an unchanged
            // body gives 16 in dirty, and 16 >> 3 is 2, the same-value code for the first slot.
            Texts.text(body, null, ChartDimens.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer,
                    dirty >> 3 & 0xe, 0, 131066);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Title, body and changed are stored so a rerun redraws with the same strings.
            LabelLambda restart = new LabelLambda((byte) 0);
            restart.title = title;
            restart.body = body;
            restart.changed = (byte) changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Guards the ring actions of a step behind state.transport. READY invokes content;
     * BLUETOOTH_OFF shows a note and a button whose callback names bluetoothSettings;
     * NO_PERMISSION shows a note and an Allow button naming allowBluetooth; UNSUPPORTED shows a
     * failed note with no action. Any other value, null included, reaches
     * CoroutineErrors.throwNoWhenBranchMatched.
     */
    public static final void bluetoothGate(AddRingUiState state, StatefulViewModel viewModel, Function2 content, Composer composerParam, int changed) {
        Composer composer = composerParam;
        composer.startRestartGroup(1179928598);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 32 : 16;
        }
        // content is the third parameter, in bits 7 to 9; being a function object it is only ever
        // compared with changedInstance, giving 256 for different and 128 for same.
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        // 0x93 covers bit 0 and the low bit of each of the three parameter slots; 146 is 2 | 16 |
        // 128, all three unchanged with bit 0 clear, which is the only case that skips.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            BluetoothState transport = state.transport;
            if (transport != BluetoothState.READY) {
                Object empty = Composer.Companion.getEmpty();
                if (transport != BluetoothState.BLUETOOTH_OFF) {
                    if (transport != BluetoothState.NO_PERMISSION) {
                        if (transport != BluetoothState.UNSUPPORTED) {
                            composer.startReplaceGroup(40020213);
                            composer.endReplaceGroup();
                            CoroutineErrors.throwNoWhenBranchMatched();
                            return;
                        }
                        composer.startReplaceGroup(40035738);
                        failedNote("This phone has no Bluetooth LE, so it can't talk to the ring.", composer, 6);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1240716753);
                        attentionNote("Halo needs the Nearby devices permission to reach the ring.", composer, 6);
                        // A rebuild is forced when viewModel's bits are 32, or when bit 0x40 is
                        // set and composer.changedInstance(viewModel) returns true. Otherwise the stored
                        // callback is kept unless the slot still holds Composer.Companion.getEmpty().
                        int viewModelChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
                        Object remembered = composer.rememberedValue();
                        remember: {
                            if (viewModelChanged == 0) {
                                if (remembered != empty) {
                                    break remember;
                                }
                            }
                            // The callback names allowBluetooth on viewModel and captures
                            // viewModel itself, so it has to be rebuilt whenever viewModel is
                            // found different; otherwise the stored reference is reused across
                            // runs.
                            remembered = new ConnectionCallbackRef(0, viewModel, ConnectionHandle.class, "allowBluetooth",
                                    "allowBluetooth()V", 0, (byte) 1);
                            composer.updateRememberedValue(remembered);
                        }
                        primaryButton("Allow", false, (Function0) remembered, composer, 6, 2);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(1240911402);
                    attentionNote("Bluetooth is off. Turn it on, then come back here.", composer, 6);
                    // Same rebuild test as the permission branch; here the stored reference names
                    // bluetoothSettings, and the button label matches.
                    int viewModelChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
                    Object remembered = composer.rememberedValue();
                    remember: {
                        if (viewModelChanged == 0) {
                            if (remembered != empty) {
                                break remember;
                            }
                        }
                        remembered = new ConnectionCallbackRef(0, viewModel, ConnectionHandle.class, "bluetoothSettings",
                                "bluetoothSettings()V", 0, (byte) 2);
                        composer.updateRememberedValue(remembered);
                    }
                    primaryButton("Bluetooth settings", false, (Function0) remembered, composer, 6, 2);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(40021375);
                // dirty >> 6 & 0xe moves content's own verdict from bits 7 to 9 down into the
                // first slot before invoking it. Example: content unchanged gives 128, and 128 >>
                // 6 is 2.
                content.invoke(composer, dirty >> 6 & 0xe);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps all three arguments and the incoming changed value.
            PermissionLambda restart = new PermissionLambda((byte) 0);
            restart.state = state;
            restart.viewModel = viewModel;
            restart.content = content;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Shows text through ParcelAndComposeUtils.NoticeRow. Unlike the other single-text helpers, it
     * calls composer.changed(text) on every run even when the caller already supplied a verdict,
     * and OR-s the result into changed.
     */
    public static final void busyLine(String text, Composer composerParam, int changed) {
        Composer composer = composerParam;
        composer.startRestartGroup(-1522455015);
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ParcelAndComposeUtils.NoticeRow(text, null, composer, dirty & 0xe);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Only text is stored for a rerun; the incoming changed value is not kept in this
            // restart block.
            ActionInvoker restart = new ActionInvoker((byte) 0);
            restart.label = text;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * One row with 12 units of spacing, centred vertically: a 12-unit StatusDot in the accent
     * colour when checked, otherwise an empty 12-unit circle with a 1.5-unit outline, followed by
     * the label in primary colour when checked and secondary colour when not.
     */
    public static final void checkRow(String label, boolean checked, Composer composerParam, int changed) {
        Composer composer = composerParam;
        composer.startRestartGroup(-1045433758);
        // label is compared only when the caller left bits 1 and 2 clear, but checked is always
        // compared with composer.changed, regardless of the caller's bits.
        int dirty = ((changed & 6) == 0 ? changed | (composer.changed(label) ? 4 : 2) : changed) | (composer.changed(checked) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Arrangement.HorizontalOrVertical spacing = LayoutKit.spacedBy(12.0F);
            Modifier.Companion modifier = Modifier.Companion;
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(spacing, Alignment.Companion.getCenterVertically(), composer, 48);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = UiCompose.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHash = compositeKeyHash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            if (checked) {
                composer.startReplaceGroup(1387718055);
                Widgets.StatusDot(ChartDimens.accent, 12.0F, composer, 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1387786131);
                // The unchecked marker has no fill, only a border on a circle shape, so the
                // checked and unchecked markers take the same 12-unit space and the label does not
                // shift.
                BoxFunctions.box(BorderKt.border(AddRingParts.size(modifier, 12.0F), ModifierHelpers.border(1.5F, ChartDimens.outline), Shapes.circle),
                        composer, 0);
                composer.endReplaceGroup();
            }
            TextStyle style = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyLarge();
            long color = checked ? ChartDimens.textPrimary : ChartDimens.textSecondary;
            // The semantics block captures checked, so it is rebuilt only when checked was found
            // different (32) or the slot is empty; an unchanged checked value keeps the stored
            // block.
            int checkedChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            remember: {
                if (checkedChanged == 0) {
                    if (remembered != Composer.Companion.getEmpty()) {
                        break remember;
                    }
                }
                CheckSemanticsLambda semantics = new CheckSemanticsLambda((byte) 0);
                remembered = semantics;
                semantics.checked = checked;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered);
            }
            // Semantics.semantics attaches the remembered properties block to the label's
            // modifier, with false as its second argument; dirty & 0xe passes label's verdict into
            // the first slot of Texts.text.
            Texts.text(label, Semantics.semantics(modifier, false, (Function1) remembered), color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer,
                    dirty & 0xe, 0, 131064);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps label, checked and changed, so a rerun redraws the same row.
            MeasurementRowLambda restart = new MeasurementRowLambda();
            restart.label = label;
            restart.checked = checked;
            restart.changed = (byte) changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * The last step: a title, a ring drawing, a card summarising progress, the key-backup warning
     * when state.keyInCove is false, a note listing measurements still off, a note when the first
     * sync was skipped and has not delivered, a fixed text about background syncing and a Done
     * button whose callback names finish on viewModel.
     */
    public static final void doneStep(AddRingUiState state, StatefulViewModel viewModel, Composer composerParam, int changed) {
        Composer composer = composerParam;
        composer.startRestartGroup(-316529978);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            AddRingProgress progress = state.progress;
            stepTitle("Ring added", composer, 6);
            // outcome is null and is the value tested against AddRingProgress.DELIVERED when
            // getFirstSync returns no report.
            SyncOutcome outcome = null;
            RingDrawings.ringDrawing(true, null, composer, 6);
            // The summary block holds only progress and is built anew each run, then wrapped by
            // ComposeFns.lambda under its own key.
            RingSummaryLambda summary = new RingSummaryLambda((byte) 0);
            summary.progress = progress;
            VarHandle.storeStoreFence();
            WidgetComposables.SectionCard(null, 0.0F, 12.0F, ComposeFns.lambda(816315344, summary, composer), composer, 3072, 3);
            if (!state.keyInCove) {
                composer.startReplaceGroup(757394271);
                // The value passed down carries this call's verdicts on state and viewModel (dirty
                // & 0xe and dirty & 0x70), so keyBackupWarning finds both slots filled and does
                // not compare them again.
                keyBackupWarning(state, viewModel, composer, AddRingProgress.$stable | 8 | dirty & 0xe | dirty & 0x70);
            } else {
                composer.startReplaceGroup(2004409948);
            }
            composer.endReplaceGroup();
            Set<RingFeature> measurementsOn = progress.getMeasurementsOn();
            EnumEntries allMeasurements = RingFeature.getEntries();
            // containsAll against every RingFeature entry decides whether the note is needed at
            // all; only when some entry is missing is the list of missing entries built.
            boolean allOn = measurementsOn.containsAll(allMeasurements);
            Object empty = Composer.Companion.getEmpty();
            if (!allOn) {
                composer.startReplaceGroup(2004476288);
                Iterable<RingFeature> turnedOn = (Iterable) progress.getMeasurementsOn();
                Collection turnedOnCollection;
                // The set is used as a Collection when it is one and copied to a list otherwise,
                // so contains can be asked for each entry; an empty collection goes straight to
                // the full entry list.
                if (turnedOn instanceof Collection) {
                    turnedOnCollection = (Collection) turnedOn;
                } else {
                    turnedOnCollection = CollectionsKt.toList(turnedOn);
                }
                List missing;
                if (turnedOnCollection.isEmpty()) {
                    missing = CollectionsKt.toList(allMeasurements);
                } else {
                    // Entries are kept in enum order. Example: with three entries and only the
                    // second turned on, missing holds the first and the third, in that order.
                    ArrayList notOn = new ArrayList<>();
                    Iterator iterator = allMeasurements.iterator();
                    while (iterator.hasNext()) {
                        Object measurement = iterator.next();
                        if (!turnedOnCollection.contains(measurement)) {
                            notOn.add(measurement);
                        }
                    }
                    missing = notOn;
                }
                // The transform applied to each missing entry is built once and reused, since it
                // is created without any captured value.
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new FormatLambdas((byte) 13);
                    composer.updateRememberedValue(remembered);
                }
                // joinToString with a limit of -1 joins every element without truncation,
                // separated by a comma and a space, with empty prefix and suffix; the "..."
                // truncation text is therefore never used.
                attentionNote("Not every measurement is on: " + CollectionsKt.joinToString(missing, ", ", "", "", -1, "...", (Function1) remembered)
                        + ". Run \"Add a ring\" again to retry; it keeps the key.", composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2004656956);
                composer.endReplaceGroup();
            }
            // The warning needs both conditions: the first sync was skipped, and its outcome, or
            // null when there is no report, is not in AddRingProgress.DELIVERED. Both no-warning
            // paths open the same group key, so they occupy the same slot.
            if (progress.getFirstSyncSkipped()) {
                Iterable delivered = (Iterable) AddRingProgress.DELIVERED;
                SyncReport firstSync = progress.getFirstSync();
                if (!CollectionsKt.contains(delivered, firstSync != null ? firstSync.getOutcome() : outcome)) {
                    composer.startReplaceGroup(2004743043);
                    attentionNote("The first sync hasn't worked yet. The phone keeps trying every 15 minutes while the ring is near.",
                            composer, 6);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2004859324);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(2004859324);
                composer.endReplaceGroup();
            }
            // This text is shown on every run regardless of sync state, after any of the warnings
            // above.
            bodyText("From now on the phone syncs the ring by itself about every 15 minutes while it's nearby, and whenever you open Halo.",
                    composer, 6);
            // Same rebuild rule as in the other steps: a new Done callback is built when viewModel
            // was found different or bit 0x40 requests an identity check that reports a change; an
            // empty slot also forces one.
            int viewModelChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
            Object remembered = composer.rememberedValue();
            remember: {
                if (viewModelChanged == 0) {
                    if (remembered != empty) {
                        break remember;
                    }
                }
                remembered = new ConnectionCallbackRef(0, viewModel, ConnectionHandle.class, "finish", "finish()V", 0, (byte) 7);
                composer.updateRememberedValue(remembered);
            }
            // The trailing 2 in the call sets defaults bit 2, so primaryButton treats enabled as
            // omitted and the Done button is always enabled.
            primaryButton("Done", false, (Function0) remembered, composer, 6, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            ScopeUpdateLambda restart = new ScopeUpdateLambda((byte) 5);
            restart.state = state;
            restart.viewModel = viewModel;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Shows title and text through ParcelAndComposeUtils.TitledText. Only text is compared; dirty
     * & 0x7e passes the caller's title bits and this call's text bits on together.
     */
    public static final void infoPair(String title, String text, Composer composerParam, int changed) {
        Composer composer = composerParam;
        composer.startRestartGroup(-881715259);
        int dirty = changed | (composer.changed(text) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            ParcelAndComposeUtils.TitledText(title, text, null, composer, dirty & 0x7e);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            TitleLambda restart = new TitleLambda((byte) 0);
            restart.title = title;
            restart.text = text;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Explains the first sync, shows the key-backup warning when state.keyInCove is false, then
     * puts the sync actions, built as a RingStatusContent block holding state and viewModel,
     * behind bluetoothGate.
     */
    public static final void firstSyncStep(AddRingUiState state, StatefulViewModel viewModel, Composer composerParam, int changed) {
        Composer composer = composerParam;
        composer.startRestartGroup(-107405863);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            stepTitle("First sync", composer, 6);
            bodyText("Halo checks the ring and sends its first readings to Cove. Right after a reset there may be little or nothing to send, and that's fine. Keep the ring next to the phone.",
                    composer, 0);
            // The changed value 54 passed to labeledText fills the body slot, so labeledText takes
            // the fixed body string as known and does not compare it.
            labeledText("You should see", "\"Ring added\", with the ring's battery level.", composer, 54);
            if (!state.keyInCove) {
                composer.startReplaceGroup(-137806478);
                keyBackupWarning(state, viewModel, composer, AddRingProgress.$stable | 8 | dirty & 0xe | dirty & 0x70);
            } else {
                composer.startReplaceGroup(22990505);
            }
            composer.endReplaceGroup();
            RingStatusContent actions = new RingStatusContent((byte) 2);
            actions.ringState = state;
            actions.actions = viewModel;
            VarHandle.storeStoreFence();
            // 0x188 fills the content slot (0x180) and, with this call's state and viewModel bits,
            // leaves bluetoothGate nothing to compare. Example, ignoring what
            // AddRingProgress.$stable adds: state and viewModel unchanged give 2 | 16 | 0x188 =
            // 410, and 410 & 0x93 is 146, so bluetoothGate skips; either one changed breaks the
            // match and it redraws.
            bluetoothGate(state, viewModel, ComposeFns.lambda(-1052513747, actions, composer), composer,
                    AddRingProgress.$stable | 0x188 | dirty & 0xe | dirty & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            ScopeUpdateLambda restart = new ScopeUpdateLambda((byte) 3);
            restart.state = state;
            restart.viewModel = viewModel;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Same as failedNote, but in the Good tone; used for safe outcomes such as a recent upload or
     * a completed pairing.
     */
    public static final void goodNote(String text, Composer composerParam, int changed) {
        Composer composer = composerParam;
        composer.startRestartGroup(583105493);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ParcelAndComposeUtils.StatusText(text, StatusTone.Good, null, composer, dirty & 0xe | 0x30, 4);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            TextActionLambda restart = new TextActionLambda((byte) 3);
            restart.label = text;
            restart.flags = (byte) changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Draws a SectionHeader with padding whose second value is 8. text is never compared itself:
     * only the caller's bits decide. Example: callers here pass 6, so (6 & 3) is 2 and a rerun
     * skips; a caller passing 0 would always redraw it.
     */
    public static final void sectionHeading(String text, Composer composerParam, int changed) {
        Composer composer = composerParam;
        composer.startRestartGroup(-371406132);
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            SectionViews.SectionHeader(text, ComposeDsl.padding(Modifier.Companion, 0.0F, 8.0F, 0.0F, 0.0F, 13), null, null, composer, 6, 12);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps only text.
            ActionInvoker restart = new ActionInvoker((byte) 1);
            restart.label = text;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * The first step: explains the reset, lets the user pick a ring generation, checks what the
     * remote store already holds for the user's rings, asks for an acknowledgement when data could
     * be lost, and enables Next only when everything is settled. atRisk carries the outcome of the
     * data-check section to the acknowledgement row and to the Next button.
     */
    public static final void introStep(AddRingUiState state, StatefulViewModel viewModel, Composer composerParam, int changed) {
        AddRingProgress progress = state.progress;
        Composer composer = composerParam;
        composer.startRestartGroup(-356978760);
        int stateDirty;
        if ((changed & 6) == 0) {
            stateDirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            stateDirty = changed;
        }
        int dirty = (changed & 0x30) == 0
                ? stateDirty | (((changed & 0x40) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 32 : 16)
                : stateDirty;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            stepTitle("Add a ring to Halo", composer, 6);
            bodyText("This sets up an Oura ring to send its data to Cove through this phone. It takes about 15 minutes, with the ring and its charger next to you.",
                    composer, 0);
            bodyText("First the ring is wiped with a reset on its charger. Afterwards the ring forgets this phone, the bedside board, its settings, and anything it recorded that Cove hasn't received yet. Every night already in Cove is safe.",
                    composer, 0);
            attentionNote("Don't set the ring up in the Oura app at any point. That locks Halo out, and the only way back is another reset. If you use the bedside board, you'll re-pair it in step 4.",
                    composer, 0);
            sectionHeading("Which ring is it?", composer, 6);
            composer.startReplaceGroup(540821617);
            // The generation rows share one replace group around the loop, and each row's
            // remembered callback takes its own slot in call order, so the number and order of
            // entries decide which slot each callback lands in.
            EnumEntries generations = RingGeneration.getEntries();
            Iterator generationIterator = generations.iterator();
            Object empty;
            while (true) {
                // empty is assigned on every pass, including the last one where hasNext is false,
                // so it is set for the code after the loop even when there are no generations.
                boolean hasNext = generationIterator.hasNext();
                empty = Composer.Companion.getEmpty();
                if (!hasNext) {
                    break;
                }
                RingGeneration generation = (RingGeneration) generationIterator.next();
                String label = generation.label;
                // Only RING_4 is marked as tested; every other generation gets the untested note.
                String note = generation == RingGeneration.RING_4 ? "Reset steps tested on this ring"
                        : "Reset steps not tested on this ring yet";
                boolean selected = progress.getGeneration() == generation;
                // The select callback captures the generation, so it is rebuilt when
                // composer.changed(generation.ordinal()) returns true, not only when viewModel changes.
                boolean invalid = ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changedInstance(viewModel))
                        | composer.changed(generation.ordinal());
                Object remembered = composer.rememberedValue();
                remember: {
                    if (!invalid) {
                        if (remembered != empty) {
                            break remember;
                        }
                    }
                    // The select callback holds viewModel and this generation; each row has its
                    // own stored callback.
                    SelectionLambda select = new SelectionLambda((byte) 0);
                    remembered = select;
                    select.viewModel = viewModel;
                    select.value = generation;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered);
                }
                // selected compares the stored generation by identity; enum values are unique, so
                // at most one row is on, and none while getGeneration returns null.
                ParcelAndComposeUtils.ToggleRow(label, selected, (Function0) remembered, null, note, 0, composer, 0, 40);
            }
            composer.endReplaceGroup();
            sectionHeading("Make sure nothing gets lost", composer, 6);
            int stableBits = AddRingProgress.$stable | 8;
            int stateBits = dirty & 0xe;
            int viewModelBits = dirty & 0x70;
            // passedChanged re-packs this call's state and viewModel verdicts; the two recheck
            // branches below read viewModel's verdict from it instead of from dirty.
            int passedChanged = stableBits | stateBits | viewModelBits;
            RingListResult dataCheck = state.dataCheck;
            String busy = state.busy;
            int atRisk;
            // The data-check section has five outcomes, each setting atRisk: busy with no result
            // yet shows the busy line; no result shows a button to start the check; RingNone is
            // safe; RingLoadFailed is at risk with a Check again button; Rings is at risk when any
            // ring was heard from an hour or more ago, or never. Any other result draws nothing
            // and counts as safe.
            if (busy != null && dataCheck == null) {
                composer.startReplaceGroup(-1092036281);
                busyLine(busy, composer, 0);
                composer.endReplaceGroup();
                atRisk = 0;
            } else if (dataCheck == null) {
                composer.startReplaceGroup(-1092034961);
                // & binds tighter than ^, so this is (passedChanged & 0x70) ^ 0x30. Example: a
                // viewModel slot of 16 gives 32 and 32 gives 16, neither above 32, while 64 gives
                // 112, so changedInstance is asked only when bit 0x40 is set; the second test
                // catches the different verdict, 32.
                int viewModelChanged = (passedChanged & 0x70 ^ 0x30) > 32 && composer.changedInstance(viewModel)
                        || (passedChanged & 0x30) == 32 ? 1 : 0;
                Object remembered = composer.rememberedValue();
                remember: {
                    if (viewModelChanged == 0) {
                        if (remembered != empty) {
                            break remember;
                        }
                    }
                    // The callback names recheckData on viewModel and is built when viewModel
                    // changes or the slot is empty.
                    ConnectionCallbackRef recheck = new ConnectionCallbackRef(0, viewModel, ConnectionHandle.class, "recheckData",
                            "recheckData()V", 0, (byte) 3);
                    composer.updateRememberedValue(recheck);
                    remembered = recheck;
                }
                Ranges.secondaryButton("Check what Cove has", (Function0) remembered,
                        SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), null, null, null, false, null, composer,
                        390, 248);
                composer.endReplaceGroup();
                atRisk = 0;
            } else if (dataCheck instanceof RingListResult.RingNone) {
                composer.startReplaceGroup(-1092030597);
                goodNote("No ring is linked to you in Cove yet, so this is a new ring: nothing in Cove can be lost.", composer, 6);
                composer.endReplaceGroup();
                atRisk = 0;
            } else if (dataCheck instanceof RingListResult.RingLoadFailed) {
                composer.startReplaceGroup(506947746);
                attentionNote("Halo couldn't reach Cove to check. Check the phone's internet, then check again. A reset now would lose anything the ring recorded since it last synced.",
                        composer, 6);
                // Same rebuild test as the no-result branch, for the Check again button's
                // callback.
                int viewModelChanged = (passedChanged & 0x70 ^ 0x30) > 32 && composer.changedInstance(viewModel)
                        || (passedChanged & 0x30) == 32 ? 1 : 0;
                Object remembered = composer.rememberedValue();
                remember: {
                    if (viewModelChanged == 0) {
                        if (remembered != empty) {
                            break remember;
                        }
                    }
                    remembered = new ConnectionCallbackRef(0, viewModel, ConnectionHandle.class, "recheckData",
                            "recheckData()V", 0, (byte) 4);
                    composer.updateRememberedValue(remembered);
                }
                Ranges.secondaryButton("Check again", (Function0) remembered,
                        SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), null, null, null, busy == null, null,
                        composer, 390, 184);
                composer.endReplaceGroup();
                // A failed lookup counts as at risk, so the acknowledgement row appears and Next
                // stays disabled until it is ticked.
                atRisk = 1;
            } else if (dataCheck instanceof RingListResult.Rings) {
                composer.startReplaceGroup(507346685);
                composer.startReplaceGroup(-1092012222);
                // Each ring gets its own note; the loop does not stop at the first stale ring, and
                // atRisk ends at 1 if any ring took the attention branch. An empty list leaves
                // atRisk at 0.
                Iterator rings = ((RingListResult.Rings) dataCheck).getRings().iterator();
                atRisk = 0;
                while (rings.hasNext()) {
                    Ring ring = (Ring) rings.next();
                    // A missing last-upload time leaves age null, which selects the
                    // never-heard-from text below.
                    Instant lastSeen = ring.getLastUploadAt();
                    String serial = ring.getSerial();
                    Long age = null;
                    Number lastSeenMillis;
                    if (lastSeen != null) {
                        lastSeenMillis = lastSeen.toEpochMilli();
                    } else {
                        lastSeenMillis = null;
                    }
                    if (lastSeenMillis != null) {
                        long millis = lastSeenMillis.longValue();
                        // This is negative when lastSeen is later than state.nowMs. A negative age
                        // still passes the under-an-hour test below and formats as "just now".
                        age = state.nowMs - millis;
                    }
                    // Heard from within the last hour: a reset loses little.
                    if (age != null && age < 3600000L) {
                        // Example: nowMs 10,000,000 and a last upload at 7,000,000 give an age of
                        // 3,000,000 ms, under 3,600,000, so the good note quotes the age as "50
                        // minutes ago".
                        composer.startReplaceGroup(-498380693);
                        goodNote(TextJoin.concat("Cove heard from ring ", shortSerial(serial), " ", formatAge(age),
                                ", so a reset loses very little."), composer, 0);
                        composer.endReplaceGroup();
                        continue;
                    }
                    composer.startReplaceGroup(-498230498);
                    // age is null only for a ring with no upload time, which gets the
                    // never-heard-from text; in the other form age is known to be set, so unboxing
                    // it cannot hit null.
                    attentionNote(age == null
                            ? PathUtils.concat("Cove has never heard from ring ", shortSerial(serial),
                            ". If it has been worn, sync it before you reset it.")
                            : TextJoin.concat("Cove last heard from ring ", shortSerial(serial), " ", formatAge(age.longValue()),
                            ". Anything it recorded since then is only on the ring, and a reset erases it. Sync it first."),
                            composer, 0);
                    composer.endReplaceGroup();
                    atRisk = 1;
                }
                composer.endReplaceGroup();
                // dataCheckSync, when present, is shown as plain body text after the per-ring
                // notes; the two group keys differ by one so each case has its own slot.
                String dataNote = state.dataCheckSync;
                if (dataNote == null) {
                    composer.startReplaceGroup(508136471);
                } else {
                    composer.startReplaceGroup(508136472);
                    bodyText(dataNote, composer, 0);
                }
                composer.endReplaceGroup();
                // Only an at-risk result shows the two-button row; each block holds viewModel and
                // state, variant 0 for the left slot and 1 for the right, and buttonRow gives each
                // a weight-1 modifier.
                if (atRisk != 0) {
                    composer.startReplaceGroup(508185328);
                    RetryActionLambda leftButton = new RetryActionLambda((byte) 0);
                    leftButton.receiver = viewModel;
                    leftButton.state = state;
                    VarHandle.storeStoreFence();
                    Function3 left = ComposeFns.lambda(-835946368, leftButton, composer);
                    RetryActionLambda rightButton = new RetryActionLambda((byte) 1);
                    rightButton.receiver = viewModel;
                    rightButton.state = state;
                    VarHandle.storeStoreFence();
                    buttonRow(left, ComposeFns.lambda(129616449, rightButton, composer), composer, 54);
                    // While something is busy the busy line sits under the buttons, so the ongoing
                    // work stays visible next to them.
                    if (busy == null) {
                        composer.startReplaceGroup(508455895);
                    } else {
                        composer.startReplaceGroup(508455896);
                        busyLine(busy, composer, 0);
                    }
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(508485160);
                    composer.endReplaceGroup();
                }
                // Closes the group opened at the start of the Rings branch; the at-risk path above
                // closed its own inner groups first.
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(508501032);
                composer.endReplaceGroup();
                atRisk = 0;
            }
            if (atRisk != 0) {
                composer.startReplaceGroup(-413988708);
                boolean lossAccepted = state.eraseAcknowledged;
                // The toggle callback captures both viewModel and the whole state, so it is
                // rebuilt when either was found different (viewModelBits 32, stateBits 4) or when
                // an identity check requested by bit 0x40 or bit 8 reports a change.
                int invalid = (viewModelBits != 32 && ((dirty & 0x40) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1)
                        | (stateBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(state)) ? 0 : 1);
                Object remembered = composer.rememberedValue();
                remember: {
                    if (invalid == 0) {
                        if (remembered != empty) {
                            break remember;
                        }
                    }
                    SelectionLambda toggle = new SelectionLambda((byte) 1);
                    remembered = toggle;
                    toggle.viewModel = viewModel;
                    toggle.value = state;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered);
                }
                Function0 onToggle = (Function0) remembered;
                // The row shows state.eraseAcknowledged, so the tick always reflects what the view
                // model last stored; this call keeps no local copy of it.
                ParcelAndComposeUtils.ToggleRow("I understand: what isn't in Cove yet will be erased.", lossAccepted, onToggle,
                        null, null, 1, composer, 6, 24);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-413729238);
                composer.endReplaceGroup();
            }
            // Example: a generation is chosen, dataCheck is Rings with one stale ring (atRisk 1),
            // eraseAcknowledged is false and busy is null, so canContinue is false; once the tick
            // sets eraseAcknowledged it becomes true. Any busy text disables Next in every case.
            boolean canContinue = progress.getGeneration() != null && dataCheck != null
                    && (atRisk == 0 || state.eraseAcknowledged) && busy == null;
            // The Next callback names finishIntro and captures only viewModel, so only viewModel
            // decides its rebuild.
            int viewModelChanged = viewModelBits != 32 && ((dirty & 0x40) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
            Object remembered = composer.rememberedValue();
            remember: {
                if (viewModelChanged == 0) {
                    if (remembered != empty) {
                        break remember;
                    }
                }
                remembered = new ConnectionCallbackRef(0, viewModel, ConnectionHandle.class, "finishIntro", "finishIntro()V", 0,
                        (byte) 10);
                composer.updateRememberedValue(remembered);
            }
            primaryButton("Next: reset the ring", canContinue, (Function0) remembered, composer, 6, 0);
            // The hint appears only when Next is disabled and nothing is busy. The checks run in
            // order, so a missing generation is asked for first, then the data check, and
            // otherwise the sync-or-acknowledge text is shown.
            if (!canContinue && busy == null) {
                composer.startReplaceGroup(-413463196);
                String hint = progress.getGeneration() == null ? "Choose your ring above first."
                        : dataCheck == null ? "Check what Cove has first." : "Sync the ring first, or tick \"I understand\".";
                TextStyle hintStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyMedium();
                Texts.text(hint, null, ChartDimens.textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0,
                        131066);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-413113206);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            ScopeUpdateLambda restart = new ScopeUpdateLambda((byte) 6);
            restart.state = state;
            restart.viewModel = viewModel;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Warns that the ring's key has no remote backup yet and offers a full-width button whose
     * callback names retryCoveKey on viewModel; the button is passed state.busy == null.
     */
    public static final void keyBackupWarning(AddRingUiState state, StatefulViewModel viewModel, Composer composerParam, int changed) {
        Composer composer = composerParam;
        composer.startRestartGroup(187900800);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            attentionNote("The ring is locked to this phone, but Cove doesn't have a backup of its key yet. Halo keeps trying on every sync. Until it works, don't uninstall Halo or clear its data, or the ring will need another reset.",
                    composer, 0);
            // The callback captures viewModel only, so it is rebuilt when viewModel was found
            // different or an identity check requested by 0x40 reports a change, and otherwise
            // reused.
            int viewModelChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
            Object remembered = composer.rememberedValue();
            remember: {
                if (viewModelChanged == 0) {
                    if (remembered != Composer.Companion.getEmpty()) {
                        break remember;
                    }
                }
                ConnectionCallbackRef retry = new ConnectionCallbackRef(0, viewModel, ConnectionHandle.class, "retryCoveKey",
                        "retryCoveKey()V", 0, (byte) 11);
                composer.updateRememberedValue(retry);
                remembered = retry;
            }
            Ranges.secondaryButton("Send the backup to Cove now", (Function0) remembered,
                    SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), null, null, null, state.busy == null, null,
                    composer, 390, 184);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            ScopeUpdateLambda restart = new ScopeUpdateLambda((byte) 7);
            restart.state = state;
            restart.viewModel = viewModel;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Explains locking the ring, chooses a key explanation from state.progress.getKeySource(),
     * then puts the lock actions, a RingStatusContent block holding state and viewModel, behind
     * bluetoothGate.
     */
    public static final void lockStep(AddRingUiState state, StatefulViewModel viewModel, Composer composerParam, int changed) {
        Composer composer = composerParam;
        composer.startRestartGroup(-1221942043);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            stepTitle("Lock the ring to Halo", composer, 6);
            RingDrawings.ringDrawing(false, null, composer, 6);
            labeledText("Do you also use the bedside board?",
                    "Re-pair it now, before you tap the button below: once the ring is locked it can't be paired with anything new. On the board's console, type rebond and follow what it says. No board? Skip this.",
                    composer, 6);
            bodyText("Halo puts a secret key on the ring that only this phone and Cove hold. After this, nothing else (the Oura app, a new phone, the bedside board) can connect to the ring until it's reset again.",
                    composer, 0);
            RingKeys$Source keySource = state.progress.getKeySource();
            // sourceCase maps the key source: FROM_COVE to 1, NEW to 2, SEALED to 3, null to -1,
            // and any other value to 0, which reaches throwNoWhenBranchMatched. SEALED and null
            // show the same text.
            int sourceCase;
            if (keySource == null) {
                sourceCase = -1;
            } else {
                switch (keySource) {
                    case FROM_COVE:
                        sourceCase = 1;
                        break;
                    case NEW:
                        sourceCase = 2;
                        break;
                    case SEALED:
                        sourceCase = 3;
                        break;
                    default:
                        sourceCase = 0;
                }
            }
            String keyText;
            if (sourceCase != -1) {
                if (sourceCase == 1) {
                    keyText = "Cove already knows this ring, so it gets its old key back and its history stays in one piece.";
                } else if (sourceCase == 2) {
                    keyText = "This is a new ring, so Halo made a new key, keeps it safe on this phone, and sends Cove a backup once the ring accepts it.";
                } else {
                    if (sourceCase != 3) {
                        CoroutineErrors.throwNoWhenBranchMatched();
                        return;
                    }
                    keyText = "Halo reuses the key Cove has for this ring if there is one; otherwise it makes a new one and sends Cove a backup.";
                }
            } else {
                keyText = "Halo reuses the key Cove has for this ring if there is one; otherwise it makes a new one and sends Cove a backup.";
            }
            bodyText(keyText, composer, 0);
            labeledText("You should see", "This takes under a minute. When the ring accepts the key, Halo moves on by itself.",
                    composer, 54);
            RingStatusContent actions = new RingStatusContent((byte) 1);
            actions.ringState = state;
            actions.actions = viewModel;
            VarHandle.storeStoreFence();
            // Passes the same filled slots as the other steps, so bluetoothGate reuses this call's
            // verdicts on state and viewModel.
            bluetoothGate(state, viewModel, ComposeFns.lambda(413810745, actions, composer), composer,
                    AddRingProgress.$stable | 0x188 | dirty & 0xe | dirty & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            ScopeUpdateLambda restart = new ScopeUpdateLambda((byte) 1);
            restart.state = state;
            restart.viewModel = viewModel;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Lists every RingFeature with a check row marking whether progress.getMeasurementsOn()
     * contains it, then a row for the ring clock, so the marks follow the progress the view model
     * records; the actions sit behind bluetoothGate.
     */
    public static final void measurementsStep(AddRingUiState state, StatefulViewModel viewModel, Composer composerParam, int changed) {
        Composer composer = composerParam;
        composer.startRestartGroup(113159942);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            stepTitle("Turn on measurements and set the clock", composer, 6);
            RingDrawings.ringDrawing(true, null, composer, 6);
            boolean keyBackedUp = state.keyInCove;
            AddRingProgress progress = state.progress;
            if (!keyBackedUp) {
                composer.startReplaceGroup(1372527007);
                keyBackupWarning(state, viewModel, composer, AddRingProgress.$stable | 8 | dirty & 0xe | dirty & 0x70);
            } else {
                composer.startReplaceGroup(-401311716);
            }
            composer.endReplaceGroup();
            bodyText("A reset turns several measurements off. Halo turns these back on and sets the ring's clock, so Cove dates every night correctly. This takes under a minute.",
                    composer, 6);
            composer.startReplaceGroup(1372534029);
            EnumEntries allMeasurements = RingFeature.getEntries();
            Iterator iterator = allMeasurements.iterator();
            while (iterator.hasNext()) {
                RingFeature measurement = (RingFeature) iterator.next();
                // checkRow gets 0 for changed, so it compares both the label and the checked value
                // itself on every run.
                checkRow(measurement.label, progress.getMeasurementsOn().contains(measurement), composer, 0);
            }
            composer.endReplaceGroup();
            // Here 6 fills the label slot, so checkRow takes the fixed label as known; checked is
            // still compared, as it always is in checkRow.
            checkRow("Ring clock set", progress.getClockSet(), composer, 6);
            RingStatusContent actions = new RingStatusContent((byte) 3);
            actions.ringState = state;
            actions.actions = viewModel;
            VarHandle.storeStoreFence();
            bluetoothGate(state, viewModel, ComposeFns.lambda(496533594, actions, composer), composer,
                    AddRingProgress.$stable | 0x188 | dirty & 0xe | dirty & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            ScopeUpdateLambda restart = new ScopeUpdateLambda((byte) 4);
            restart.state = state;
            restart.viewModel = viewModel;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Maps one AddRingResult to at most one note, plus a button for LinkFailure and RingRemoved.
     * Singleton results are matched with Intrinsics.areEqual and results carrying data with
     * instanceof. Several kinds draw nothing in the chain, and AlreadyBonded gets its note after
     * it.
     */
    public static final void errorMessage(AddRingResult error, StatefulViewModel viewModel, Composer composerParam, int changed) {
        Composer composer = composerParam;
        composer.startRestartGroup(882862936);
        // Both parameters are always compared here, error with changedInstance and viewModel with
        // changed; the caller's bits for them are OR-ed in rather than consulted first.
        int dirty = changed | (composer.changedInstance(error) ? 4 : 2) | (composer.changed(viewModel) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (Intrinsics.areEqual(error, LinkResult.BluetoothNotReady.INSTANCE)) {
                composer.startReplaceGroup(-1972239061);
                attentionNote("Bluetooth isn't ready. Turn it on and allow Nearby devices, then try again.", composer, 6);
                composer.endReplaceGroup();
            } else if (Intrinsics.areEqual(error, LinkResult.RingNotFound.INSTANCE)) {
                composer.startReplaceGroup(-1972235101);
                attentionNote("Halo didn't hear the ring. Keep it on its charger right next to the phone, with Bluetooth on, and try again.",
                        composer, 6);
                composer.endReplaceGroup();
            } else {
                // The connection-drop test comes after the two singleton checks, so a LinkFailure
                // result gets the advice to forget the old phone pairing and a Bluetooth settings
                // button.
                boolean dropped = error instanceof LinkFailure;
                Object empty = Composer.Companion.getEmpty();
                if (dropped) {
                    composer.startReplaceGroup(-1009558063);
                    attentionNote("Halo found the ring but couldn't hold a connection. If this phone was paired with the ring before the reset, Android may still remember that old pairing: open Bluetooth settings, tap the device called \"Oura\" (or \"Oura Ring\"), tap Forget, then try again.",
                            composer, 0);
                    // viewModel was compared with composer.changed in the header, so only the 32
                    // verdict matters here; this function has no 0x40 identity path.
                    int viewModelChanged = (dirty & 0x70) != 32 ? 0 : 1;
                    Object remembered = composer.rememberedValue();
                    remember: {
                        if (viewModelChanged == 0) {
                            if (remembered != empty) {
                                break remember;
                            }
                        }
                        ConnectionCallbackRef settings = new ConnectionCallbackRef(0, viewModel, ConnectionHandle.class,
                                "bluetoothSettings", "bluetoothSettings()V", 0, (byte) 17);
                        composer.updateRememberedValue(settings);
                        remembered = settings;
                    }
                    Ranges.secondaryButton("Bluetooth settings", (Function0) remembered,
                            SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), null, null, null, false, null,
                            composer, 390, 248);
                    composer.endReplaceGroup();
                } else if (Intrinsics.areEqual(error, LinkResult.NoNewRing.INSTANCE)) {
                    composer.startReplaceGroup(-1972213139);
                    attentionNote("The ring connected but didn't answer. Lift it off the charger, put it back, wait a few seconds and try again.",
                            composer, 6);
                    composer.endReplaceGroup();
                } else if (error instanceof WrongRing) {
                    composer.startReplaceGroup(-1972207908);
                    WrongRing wrongRing = (WrongRing) error;
                    // Both serial numbers go through shortSerial, so the note shows only their
                    // last four characters.
                    failedNote(TextJoin.concat("Halo reached a different ring (", shortSerial(wrongRing.found),
                            ") than the one you're adding (", shortSerial(wrongRing.expected),
                            "). Move any other Oura rings away from the phone and try again."), composer, 0);
                    composer.endReplaceGroup();
                } else if (Intrinsics.areEqual(error, LinkResult.NoSerial.INSTANCE)) {
                    composer.startReplaceGroup(-1972199401);
                    attentionNote("Halo couldn't read the ring's serial number. Try again.", composer, 6);
                    composer.endReplaceGroup();
                } else if (error instanceof LinkResult.NewRing) {
                    composer.startReplaceGroup(-1972196244);
                    // A NewRing result is a success and is reported with the Good tone, with its
                    // serial shortened.
                    goodNote("Paired with ring " + shortSerial(((LinkResult.NewRing) error).getSerial()) + ".", composer, 0);
                    composer.endReplaceGroup();
                } else if (Intrinsics.areEqual(error, LinkResult.Timeout.INSTANCE)) {
                    composer.startReplaceGroup(-1972193189);
                    attentionNote("Couldn't reach Cove. Nothing on the ring changed; check the phone's internet and try again.",
                            composer, 6);
                    composer.endReplaceGroup();
                } else if (Intrinsics.areEqual(error, LinkResult.NoSource.INSTANCE)) {
                    composer.startReplaceGroup(-1972188486);
                    attentionNote("Cove has a key for this ring but Halo couldn't fetch it. Nothing was put on the ring. Try again in a minute; if it keeps failing, tell Robin.",
                            composer, 0);
                    composer.endReplaceGroup();
                } else if (error instanceof AlreadyOwned) {
                    composer.startReplaceGroup(-1972181044);
                    // code from the AlreadyOwned result is joined into the text as a plain number.
                    failedNote("The ring says it already belongs to something else (code " + ((AlreadyOwned) error).code
                            + "), so it refused the key. Do the reset again.", composer, 0);
                    composer.endReplaceGroup();
                } else if (Intrinsics.areEqual(error, KeyUnconfirmed.INSTANCE)) {
                    composer.startReplaceGroup(-1972174978);
                    attentionNote("The key was sent, but the ring didn't confirm it. Try again: Halo checks first and won't send it twice.",
                            composer, 6);
                    composer.endReplaceGroup();
                } else if (error instanceof ErrorResult) {
                    composer.startReplaceGroup(-1972169308);
                    failedNote("Something went wrong on this phone (" + ((ErrorResult) error).kind
                            + "). Halo saved how far you got, and nothing was left half-done without being listed here. Try again; if it keeps happening, tell Robin.",
                            composer, 0);
                    composer.endReplaceGroup();
                } else if (Intrinsics.areEqual(error, LinkResult.FirstSyncPending.INSTANCE)) {
                    composer.startReplaceGroup(-1972160644);
                    composer.endReplaceGroup();
                } else if (error instanceof MeasurementState) {
                    composer.startReplaceGroup(-1972157892);
                    composer.endReplaceGroup();
                } else if (Intrinsics.areEqual(error, LinkResult.RingRemoved.INSTANCE)) {
                    composer.startReplaceGroup(-1007271782);
                    failedNote("The ring doesn't recognise this phone any more. It was probably reset, or set up in the Oura app. Start over and do the reset again. Your nights in Cove are safe.",
                            composer, 0);
                    // Same single-verdict rebuild test as the LinkFailure branch; here the
                    // callback names startOver.
                    int viewModelChanged = (dirty & 0x70) != 32 ? 0 : 1;
                    Object remembered = composer.rememberedValue();
                    remember: {
                        if (viewModelChanged == 0) {
                            if (remembered != empty) {
                                break remember;
                            }
                        }
                        ConnectionCallbackRef startOver = new ConnectionCallbackRef(0, viewModel, ConnectionHandle.class,
                                "startOver", "startOver()V", 0, (byte) 18);
                        composer.updateRememberedValue(startOver);
                        remembered = startOver;
                    }
                    Ranges.secondaryButton("Start over", (Function0) remembered,
                            SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), null, null, null, false, null,
                            composer, 390, 248);
                    composer.endReplaceGroup();
                } else if (Intrinsics.areEqual(error, LinkResult.Ok.INSTANCE)) {
                    composer.startReplaceGroup(-1972143524);
                    composer.endReplaceGroup();
                } else {
                    // Results not matched above land here: the five listed kinds draw nothing in
                    // the chain, and any other value reaches throwNoWhenBranchMatched.
                    if (!(error instanceof SerialBasedKey) && !(error instanceof AlreadyBonded)
                            && !Intrinsics.areEqual(error, LinkResult.Busy.INSTANCE) && !Intrinsics.areEqual(error, LinkResult.RegisterFailed.INSTANCE)
                            && !Intrinsics.areEqual(error, NoAddRingResult.INSTANCE)) {
                        composer.startReplaceGroup(-1972237722);
                        composer.endReplaceGroup();
                        CoroutineErrors.throwNoWhenBranchMatched();
                        return;
                    }
                    composer.startReplaceGroup(-1972136324);
                    composer.endReplaceGroup();
                }
            }
            // This check sits outside the chain, so AlreadyBonded, which drew an empty group
            // there, still gets its own failed note here.
            if (error instanceof AlreadyBonded) {
                composer.startReplaceGroup(-1972133402);
                failedNote("This ring is already set up with something else. Either the reset didn't finish, or the ring was set up in the Oura app afterwards. Another Oura ring nearby could also be the cause: move it away. Then do the reset again, and don't open the Oura app this time.",
                        composer, 6);
            } else {
                composer.startReplaceGroup(-1006579862);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block holds error and viewModel but not changed, so a rerun compares
            // both again.
            StepLambda3 restart = new StepLambda3((byte) 1);
            restart.first = error;
            restart.second = viewModel;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Shows three labelled instructions for pairing and a pairing drawing, then puts the pairing
     * actions, a RingStatusContent block holding state and viewModel, behind bluetoothGate.
     */
    public static final void pairStep(AddRingUiState state, StatefulViewModel viewModel, Composer composerParam, int changed) {
        Composer composer = composerParam;
        composer.startRestartGroup(-246826898);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            stepTitle("Pair the ring with this phone", composer, 6);
            RingDrawings.pairDrawing(null, composer, 0);
            labeledText("Do this",
                    "Keep the ring on its charger, next to the phone. Keep any other Oura ring out of the room, so Halo doesn't connect to the wrong one. Tap \"Find my ring\".",
                    composer, 6);
            labeledText("You should see",
                    "Within a few seconds Android asks \"Pair with Oura?\". If it shows a number, that's fine: just tap Pair. This only introduces the phone and the ring to each other.",
                    composer, 6);
            labeledText("If you don't",
                    "Check the light is still blinking blue, move the phone closer, and tap \"Try again\". Halo also says below what went wrong.",
                    composer, 54);
            RingStatusContent actions = new RingStatusContent((byte) 0);
            actions.ringState = state;
            actions.actions = viewModel;
            VarHandle.storeStoreFence();
            bluetoothGate(state, viewModel, ComposeFns.lambda(-1078098022, actions, composer), composer,
                    AddRingProgress.$stable | 0x188 | dirty & 0xe | dirty & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            ScopeUpdateLambda restart = new ScopeUpdateLambda((byte) 0);
            restart.state = state;
            restart.viewModel = viewModel;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Body text in the bodyLarge style and secondary text colour, with the same single-parameter
     * skip rule as the other text helpers.
     */
    public static final void bodyText(String text, Composer composerParam, int changed) {
        Composer composer = composerParam;
        composer.startRestartGroup(-663287790);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            TextStyle style = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyLarge();
            Texts.text(text, null, ChartDimens.textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, dirty & 0xe, 0,
                    131066);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            TextActionLambda restart = new TextActionLambda((byte) 0);
            restart.label = text;
            restart.flags = (byte) changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Full-width primary button with padding whose second value is 8. defaults bit 2 marks enabled
     * as omitted: its slot is then filled with 0x30 without a comparison and enabled is forced to
     * true before drawing. onClick is always compared with changedInstance.
     */
    public static final void primaryButton(String label, boolean enabled, Function0 onClick, Composer composerParam, int changed, int defaults) {
        Composer composer = composerParam;
        composer.startRestartGroup(1976490356);
        int labelDirty;
        if ((changed & 6) == 0) {
            labelDirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            labelDirty = changed;
        }
        int enabledDefault = defaults & 2;
        int enabledDirty;
        if (enabledDefault != 0) {
            enabledDirty = labelDirty | 0x30;
        } else {
            enabledDirty = labelDirty | (composer.changed(enabled) ? 32 : 16);
        }
        int dirty = enabledDirty | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            Ranges.primaryButton(label, onClick,
                    ComposeDsl.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13),
                    null, null, null, enabled, null, composer, dirty & 0xe | dirty >> 3 & 0x70 | dirty << 15 & 0x380000, 184);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block stores enabled after the default was applied, together with the
            // original changed and defaults values.
            MotionEffectInvoker restart = new MotionEffectInvoker();
            restart.label = label;
            restart.enabled = enabled;
            restart.handler = onClick;
            restart.style = (byte) changed;
            restart.variant = (byte) defaults;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Shows one page of ResetSteps.pages, chosen by progress.getResetPage() and clamped into
     * range: a page counter, the page title, an untested-generation warning, the drawing, three
     * labelled texts, a warning on the last page, a row with Back and Next, and from the third
     * page a link to restart the flips.
     */
    public static final void resetStep(AddRingUiState state, StatefulViewModel viewModel, Composer composerParam, int changed) {
        Composer composer = composerParam;
        composer.startRestartGroup(-2111064971);
        int stateDirty;
        if ((changed & 6) == 0) {
            stateDirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            stateDirty = changed;
        }
        int dirty = (changed & 0x30) == 0
                ? stateDirty | (((changed & 0x40) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 32 : 16)
                : stateDirty;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            AddRingProgress progress = state.progress;
            progress.getGeneration();
            List pages = ResetSteps.pages;
            // pages must hold at least one entry for pages.get to succeed. Example: a stored page
            // of 7 with 5 pages clamps to index 4, the last page.
            int pageIndex = Ranges.clamp(progress.getResetPage(), 0, pages.size() - 1);
            ResetPage page = (ResetPage) pages.get(pageIndex);
            // The counter is one-based. Example: index 1 of 6 pages reads "RESET · PAGE 2 OF 6".
            String pageCounter = "RESET \u00b7 PAGE " + (pageIndex + 1) + " OF " + pages.size();
            TextStyle counterStyle = TextStyles.bodyText;
            Texts.text(pageCounter, null, ChartDimens.accent, 0L, 0L, null, 0L, 0, false, 0, 0, counterStyle, composer, 0, 0,
                    131066);
            stepTitle(page.title, composer, 0);
            // Any generation other than RING_4, null included, gets the untested note; a null
            // generation is named as "this ring".
            if (progress.getGeneration() == RingGeneration.RING_4) {
                composer.startReplaceGroup(470304301);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(469962185);
                RingGeneration generation = progress.getGeneration();
                attentionNote("Not tested on " + (generation != null ? generation.label : "this ring")
                        + ". These are the Ring 4 charger's steps. If your charger looks different from the drawings, search Oura's support site for \"factory reset\" for your model. The reset should end with the light blinking blue.",
                        composer, 0);
                composer.endReplaceGroup();
            }
            RingDrawings.pageDrawing(page.drawing, null, composer, 0);
            labeledText("Do this", page.doThis, composer, 6);
            labeledText("You should see", page.youShouldSee, composer, 6);
            labeledText("If you don't", page.ifYouDont, composer, 6);
            // The last-page warning appears on the same page where Next turns into the
            // confirmReset call, since both depend on pageIndex being the final index.
            if (pageIndex == pages.size() - 1) {
                composer.startReplaceGroup(470495044);
                attentionNote("Don't set the ring up in the Oura app now. That puts Oura's own key on it and locks Halo out, and the only way back is another reset.",
                        composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(470688205);
                composer.endReplaceGroup();
            }
            Modifier.Companion modifier = Modifier.Companion;
            Modifier rowModifier = ComposeDsl.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13);
            Arrangement.HorizontalOrVertical spacing = LayoutKit.spacedBy(8.0F);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(spacing, Alignment.Companion.getCenterVertically(), composer, 48);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = UiCompose.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHash = compositeKeyHash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            Object empty = Composer.Companion.getEmpty();
            // Back exists only after the first page; its callback holds viewModel and the current
            // pageIndex.
            if (pageIndex > 0) {
                composer.startReplaceGroup(-570180950);
                // The back callback captures pageIndex, so it is rebuilt when
                // composer.changed(pageIndex) returns true or viewModel changes.
                boolean invalid = ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changedInstance(viewModel)) | composer.changed(pageIndex);
                Object remembered = composer.rememberedValue();
                remember: {
                    if (!invalid) {
                        if (remembered != empty) {
                            break remember;
                        }
                    }
                    PageStepLambda back = new PageStepLambda((byte) 0);
                    remembered = back;
                    back.viewModel = viewModel;
                    back.page = pageIndex;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered);
                }
                Ranges.secondaryButton("Back", (Function0) remembered, null, null, null, null, false, null, composer, 6, 252);
            } else {
                composer.startReplaceGroup(-495685487);
            }
            composer.endReplaceGroup();
            String nextLabel = page.nextLabel;
            Function0 onNext;
            // Before the last page Next uses a callback holding viewModel and pageIndex; on the
            // last page the same button names confirmReset on viewModel. Both use page.nextLabel
            // as the label.
            if (pageIndex < pages.size() - 1) {
                composer.startReplaceGroup(-495618031);
                boolean invalid = ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changedInstance(viewModel)) | composer.changed(pageIndex);
                Object remembered = composer.rememberedValue();
                remember: {
                    if (!invalid) {
                        if (remembered != empty) {
                            break remember;
                        }
                    }
                    PageStepLambda next = new PageStepLambda((byte) 1);
                    remembered = next;
                    next.viewModel = viewModel;
                    next.page = pageIndex;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered);
                }
                onNext = (Function0) remembered;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-495579684);
                int viewModelChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
                Object remembered = composer.rememberedValue();
                remember: {
                    if (viewModelChanged == 0) {
                        if (remembered != empty) {
                            break remember;
                        }
                    }
                    remembered = new ConnectionCallbackRef(0, viewModel, ConnectionHandle.class, "confirmReset",
                            "confirmReset()V", 0, (byte) 25);
                    composer.updateRememberedValue(remembered);
                }
                Function0 confirm = (Function0) remembered;
                composer.endReplaceGroup();
                onNext = (Function0) confirm;
            }
            // Next takes the remaining row width through a weight of 1 with fill set, while Back
            // is given no modifier and keeps its own size.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            Ranges.primaryButton(nextLabel, onNext, weight, null, null, null, false, null, composer, 0, 248);
            composer.endNode();
            // From the third page on (index 2 or higher) a link offers to restart the flips; its
            // callback holds only viewModel, so only viewModel decides its rebuild.
            if (pageIndex >= 2) {
                composer.startReplaceGroup(-1508823236);
                int viewModelChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
                Object remembered = composer.rememberedValue();
                remember: {
                    if (viewModelChanged == 0) {
                        if (remembered != empty) {
                            break remember;
                        }
                    }
                    RestartFlipsLambda restartFlips = new RestartFlipsLambda((byte) 0);
                    remembered = restartFlips;
                    restartFlips.viewModel = viewModel;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered);
                }
                ParcelAndComposeUtils.ClickableLabel("Wrong colour? Start the flips over", (Function0) remembered,
                        SizeKt.fillMaxWidth(modifier, 1.0F), false, composer, 390, 8);
            } else {
                composer.startReplaceGroup(471218925);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            ScopeUpdateLambda restart = new ScopeUpdateLambda((byte) 2);
            restart.state = state;
            restart.viewModel = viewModel;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Full-width row with 8 units of spacing and top alignment; left and right are each invoked
     * with a weight-1 modifier, so they share the width equally. changed is used as given: neither
     * lambda is compared, and the skip test reads only the caller's bits.
     */
    public static final void buttonRow(Function3 left, Function3 right, Composer composerParam, int changed) {
        Integer contentChanged = 48;
        Composer composer = composerParam;
        composer.startRestartGroup(-987067376);
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            Modifier.Companion modifier = Modifier.Companion;
            float weight = 1.0F;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            Arrangement.HorizontalOrVertical spacing = LayoutKit.spacedBy(8.0F);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(spacing, Alignment.Companion.getTop(), composer, 0);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = UiCompose.materialize(composer, fillWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer keyHash = compositeKeyHash;
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // The weight is the constant 1.0, so this check always passes and no exception is
            // thrown for either button.
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Each lambda receives its weight modifier, the composer, and 48 as its changed value.
            left.invoke(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), composer, contentChanged);
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            right.invoke(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), composer, contentChanged);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps both lambdas but not changed.
            StepLambda3 restart = new StepLambda3((byte) 0);
            restart.first = left;
            restart.second = right;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Step heading in the headlineMedium style and primary text colour, with the same
     * single-parameter skip rule as the other text helpers.
     */
    public static final void stepTitle(String text, Composer composerParam, int changed) {
        Composer composer = composerParam;
        composer.startRestartGroup(-1241568586);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            TextStyle style = MaterialTheme.INSTANCE.getTypography(composer, 6).getHeadlineMedium();
            Texts.text(text, null, ChartDimens.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, dirty & 0xe, 0,
                    131066);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            TextActionLambda restart = new TextActionLambda((byte) 2);
            restart.label = text;
            restart.flags = (byte) changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Same as failedNote but in the Attention tone; used for most warnings and advice in the
     * steps.
     */
    public static final void attentionNote(String text, Composer composerParam, int changed) {
        Composer composer = composerParam;
        composer.startRestartGroup(903423020);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ParcelAndComposeUtils.StatusText(text, StatusTone.Attention, null, composer, dirty & 0xe | 0x30, 4);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            TextActionLambda restart = new TextActionLambda((byte) 1);
            restart.label = text;
            restart.flags = (byte) changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Turns an age in milliseconds into a short phrase using whole minutes. Examples: 59,999 ms is
     * "just now"; 60,000 ms is "1 minute ago"; 5,400,000 ms is 90 minutes, shown as "1 hour ago"
     * because hours round down. A negative age also gives "just now".
     */
    public static final String formatAge(long ageMs) {
        long minutes = ageMs / 60000L;
        if (minutes < 1L) {
            return "just now";
        }
        String plural = "s";
        // Under one hour the count is in minutes, with the plural "s" left off only for exactly 1.
        if (minutes < 60L) {
            return minutes + " minute" + (minutes == 1L ? "" : plural) + " ago";
        }
        // Hours up to two days, then whole days.
        if (minutes < 2880L) {
            long hours = minutes / 60L;
            return hours + " hour" + (hours == 1L ? "" : plural) + " ago";
        }
        // Integer division rounds down: 4,319 minutes is still "2 days ago". The plural is fixed
        // because this line is reached only from 2,880 minutes, two days, upwards.
        return minutes / 1440L + " days ago";
    }

    /**
     * Keeps the last four characters after an ellipsis when the serial is longer than four
     * characters; shorter serials come back unchanged. Example: "ABC123456" becomes "…3456", while
     * "1234" stays "1234".
     */
    public static final String shortSerial(String serial) {
        return serial.length() > 4 ? "\u2026".concat(StringsKt.takeLast(serial, 4)) : serial;
    }
}
