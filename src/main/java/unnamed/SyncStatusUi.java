/*
 * Builds the ring sync status screen from static functions that each take a composer and a changed
 * mask. SyncStatusScreen gets the SyncEntry and CheckinViewModel, reads their observable values,
 * and shows one of three things: a check-in prompt, a live heart rate view, or SyncStatusContent
 * fed with a SyncActions bundle. SyncStatusContent picks the selected ring and derives a
 * RingStatus from transport, load and last-seen state. SyncStatusBody then lays out ring chips,
 * RingBatteryHeader, background-mode notes, the live heart rate button, the sync card,
 * RingStatusCard and the add-ring button. Every function ORs a three-bit slot per parameter into
 * the caller's mask, branches on comp.O, and afterwards stores a restarter holding its own
 * arguments in scope.d. Callbacks are read back with comp.rememberedValue() and replaced through comp.g0 only
 * when a captured value changed or the read value is Composer.Companion.getEmpty().
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode;

import androidx.activity.compose.BackHandlerKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;


import dev.welmerio.halo.feature.ring.sync.PhoneSyncState;
import dev.welmerio.halo.feature.ring.sync.SyncReport;

import java.lang.invoke.VarHandle;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Holds only static members, and no function here keeps instance state; every function threads its
 * state through the composer argument it receives.
 */
public abstract class SyncStatusUi {
    /**
     * Formats the next-sync clock time in SyncTimingBar as a 12-hour time with an AM/PM marker, so
     * 15:45 becomes 3:45 PM. Locale.US fixes the marker text whatever the device language is.
     * DateTimeFormatter is immutable, so this one shared static instance serves every call.
     */
    public static final DateTimeFormatter timeFormatter =
            DateTimeFormatter.ofPattern("h:mm a", Locale.US);

    /**
     * Renders one section card for the selected ring and passes its inputs to a
     * RingStatusCardContent holder together with a collapsed value. The changed mask has one
     * three-bit slot per parameter: syncInfo at bits 1-3, syncState at 4-6, nowMs at 7-9, a
     * constant false flag at 10-12 and onRefresh at 13-15. Bit 0 travels separately.
     */
    public static final void RingStatusCard(BriefItem syncInfo, PhoneSyncState syncState, long nowMs, Function0 onRefresh, Composer composer, int changed) {
        Composer comp = composer;
        comp.startRestartGroup(-1393096480);
        int dirty;
        // A zero slot means the caller passed no information about syncInfo, so it is tested on
        // the composer. Bit 3 of the slot (value 8) chooses comp.i over comp.g, and a true result
        // sets 4 while a false result sets 2.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? comp.changed(syncInfo) : comp.changedInstance(syncInfo)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? comp.changed(syncState) : comp.changedInstance(syncState)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= comp.changed(nowMs) ? 256 : 128;
        }
        // This slot belongs to a flag that is always false here. It is still tested, so the flag
        // slot gets filled the same way a real argument's slot would.
        if ((changed & 0xc00) == 0) {
            dirty |= comp.changed(false) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= comp.changedInstance(onRefresh) ? 16384 : 8192;
        }
        // Masking with 0x2493 keeps bit 0 and the low flag (value 2 on each slot's own scale) of
        // all five slots. 9362 is 0x2492, the pattern where every slot shows its low flag and bit
        // 0 is clear. So the first branch is requested whenever any slot lacks its low flag or bit
        // 0 is set.
        if (comp.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Object[] inputs = new Object[0];
            // Equals 1 only when the flag slot holds 2048, its high value. That forces the
            // collapsed-state initializer to be rebuilt below.
            int flagChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object initializer = comp.rememberedValue();
            // The labelled break keeps the initializer read from comp.rememberedValue(). It is replaced only
            // when flagChanged is 1 or the read value is Composer.Companion.getEmpty(); in either case a new
            // CollapsedStateFactory is stored back through comp.g0.
            cached: {
                if (flagChanged == 0) {
                    if (initializer != Composer.Companion.getEmpty()) {
                        break cached;
                    }
                }
                initializer = new CollapsedStateFactory((byte) 9);
                // The store-store fence orders the writes that build the object before the store
                // that publishes it. Code reading the published reference therefore cannot see
                // earlier field writes still pending.
                VarHandle.storeStoreFence();
                comp.updateRememberedValue(initializer);
            }
            // zo0.P gets an empty inputs array, so none of this function's arguments is tied to
            // the collapsed value. Its result is cast to MutableState and given to the card content as
            // collapsed.
            MutableState collapsed = (MutableState) RememberSaveableKt.rememberSaveable(inputs, (Function0) initializer, comp, 0);
            // The holder carries collapsed next to every card input. All fields are set before the
            // fence, so the holder is complete when xd0.U wraps it for SectionCard.
            SyncDetailsSection content = new SyncDetailsSection();
            content.expandedState = collapsed;
            content.syncInfo = syncInfo;
            content.nowMs = nowMs;
            content.syncState = syncState;
            content.onRefresh = onRefresh;
            VarHandle.storeStoreFence();
            WidgetComposables.SectionCard(null, 0.0F, 0.0F, ComposeFns.lambda(1066671722, content, comp), comp, 0, 7);
        } else {
            comp.skipToGroupEnd();
        }
        // Runs after either branch. When comp.s() returns a scope, a restarter is stored in
        // scope.d holding syncInfo, syncState, nowMs, onRefresh and the caller's original changed
        // mask, not the locally built dirty mask.
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            RingStatusCardRestarter restart = new RingStatusCardRestarter((byte) 1);
            restart.syncInfo = syncInfo;
            restart.syncState = syncState;
            restart.nowMs = nowMs;
            restart.onRefresh = onRefresh;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Wraps collapsed and onToggle in a ToggleSectionContent holder inside a SectionCard.
     * SyncStatusBody calls it with ringUi.linkFailed and actions.toggleManual when the
     * ring is READY and backgroundLink has ordinal 1 (OFF).
     */
    public static final void ToggleSection(boolean collapsed, Function0 onToggle, Composer composer, int changed) {
        Composer comp = composer;
        comp.startRestartGroup(1584673643);
        // Both slots are always filled from the composer, even when the caller already set them:
        // collapsed gives 4 or 2, and onToggle gives 32 or 16. The test of mask 0x13 against 18
        // then asks whether either slot lacks its low flag or bit 0 is set.
        int dirty = changed | (comp.changed(collapsed) ? 4 : 2) | (comp.changedInstance(onToggle) ? 32 : 16);
        if (comp.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            ToggleSectionContent content = new ToggleSectionContent((byte) 1);
            content.collapsed = collapsed;
            content.onToggle = onToggle;
            VarHandle.storeStoreFence();
            WidgetComposables.SectionCard(null, 0.0F, 0.0F, ComposeFns.lambda(-506329439, content, comp), comp, 0, 7);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            ToggleSectionRestarter restart = new ToggleSectionRestarter((byte) 4);
            restart.collapsed = collapsed;
            restart.onToggle = onToggle;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Shows a label and a value through Texts.TitledText. Only value is tested on the composer, so
     * label's slot (bits 1-3) comes solely from the caller's changed mask. The mask dirty & 0x7e
     * forwards both slots to TitledText and drops bit 0.
     */
    public static final void LabeledValue(String label, String value, Composer composer, int changed) {
        Composer comp = composer;
        comp.startRestartGroup(673587240);
        int dirty = changed | (comp.changed(value) ? 32 : 16);
        // If the caller leaves label's slot empty, bit 1 is clear, so the masked value can never
        // equal 18 and the first branch is always requested.
        if (comp.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Texts.TitledText(label, value, null, comp, dirty & 0x7e);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            LabeledValueRestarter restart = new LabeledValueRestarter((byte) 1);
            restart.label = label;
            restart.value = value;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Chooses the ring to show and derives its RingStatus. It then passes eg3.a a full-size
     * surface whose content is a SyncStatusContentBody holding everything SyncStatusBody needs.
     * Slots: ringUi at 1-3, syncState at 4-6, showSync at 7-9, nowMs at 10-12 and actions at
     * 13-15. state is tested at 0xc00000, with 0x1000000 choosing comp.i.
     */
    public static final void SyncStatusContent(RingUi ringUi, PhoneSyncState syncState, boolean showSync, long nowMs, SyncActions actions, Modifier modifier, SyncPhase state, Composer composer, int changed) {
        Composer comp = composer;
        comp.startRestartGroup(-545133955);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? comp.changed(ringUi) : comp.changedInstance(ringUi)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? comp.changed(syncState) : comp.changedInstance(syncState)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= comp.changed(showSync) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= comp.changed(nowMs) ? 2048 : 1024;
        }
        // 0x1b0000 sets both lower bits of the slots at 0x30000 and 0x180000. Those two slots
        // therefore always look settled and never get a composer check.
        int dirtyAll = ((changed & 0x6000) == 0 ? dirty | (comp.changed(actions) ? 16384 : 8192) : dirty) | 0x1b0000;
        if ((0xc00000 & changed) == 0) {
            dirtyAll |= ((0x1000000 & changed) == 0 ? comp.changed(state) : comp.changedInstance(state)) ? 8388608 : 4194304;
        }
        Modifier modifierUsed;
        // 0x492493 keeps bit 0 and the low flag of the eight slots from bit 1 to bit 24. 4793490
        // is 0x492492, the all-low-flag pattern with bit 0 clear.
        if (comp.shouldExecute((0x492493 & dirtyAll) != 4793490, dirtyAll & 1)) {
            // Inside this branch the restarter records Modifier.Companion rather than the passed
            // modifier. Only the else branch keeps the caller's modifier.
            modifierUsed = Modifier.Companion;
            List rings = ringUi.rings;
            BriefItem selected;
            found: {
                // Prefer the ring whose serial is selected, else fall back to the list
                if (rings != null) {
                    // Stops at the first BriefItem whose ring.serial equals selectedSerial.
                    // String.equals returns false for null, so a null selectedSerial never matches
                    // and control falls through to the fallback.
                    Iterator iterator = rings.iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!((BriefItem) candidate).ring.serial.equals(ringUi.selectedSerial));
                    // candidate is null when the loop runs out, which includes an empty list.
                    // Control then drops to the fallback below.
                    selected = (BriefItem) candidate;
                    if (selected != null) {
                        break found;
                    }
                }
                // With no serial match, the pick comes from tw.k0(rings). With no list at all the
                // selection stays null, which later yields the loading or load-failed status.
                if (rings != null) {
                    selected = (BriefItem) CollectionsKt.firstOrNull(rings);
                } else {
                    selected = null;
                }
            }
            Set failures = SyncHelpers.failureOutcomes;
            BoundRing ring;
            if (selected != null) {
                ring = selected.ring;
            } else {
                ring = null;
            }
            // loaded records only whether the list has arrived. If a loaded list yields no item,
            // ring stays null and the status becomes No ring yet.
            int loaded = rings != null ? 1 : 0;
            boolean loadFailed = ringUi.loadFailed;
            // Transport ordinal 0 lets the ring-based checks run. Ordinals 1, 2 and 3 override
            // everything with an Attention status saying Bluetooth is off, not permitted or
            // absent. Any other ordinal calls wx0.m() and returns before the surface or the
            // restarter is set up.
            int ordinal = ConnectionState.of(ringUi.transport).ordinal();
            RingStatus status;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            CoroutineErrors.throwNoWhenBranchMatched();
                            return;
                        }
                        status = new RingStatus(RingMood.Attention, "No Bluetooth LE", "This phone can't talk to the ring.");
                    } else {
                        status = new RingStatus(RingMood.Attention, "Halo can't use Bluetooth",
                                "Allow Nearby devices so this phone can reach the ring.");
                    }
                } else {
                    status = new RingStatus(RingMood.Attention, "Bluetooth is off",
                            "Turn it on and the phone goes back to syncing the ring.");
                }
            } else if (loaded == 0) {
                status = loadFailed ? new RingStatus(RingMood.Attention, "Can't reach Cove",
                        "Check the phone's internet. The ring keeps recording meanwhile.")
                        : new RingStatus(RingMood.Waiting, "Checking on your ring\u2026", "");
            } else if (ring == null) {
                status = new RingStatus(RingMood.Waiting, "No ring yet", "Add your ring to start.");
            } else {
                SyncReport lastReport = syncState.getLastReport();
                // A report is kept when it has no serial, or when its serial passes oh1.k against
                // the selected ring's serial. A report for another ring is dropped, so it cannot
                // change this ring's status.
                if (lastReport == null || lastReport.getSerial() != null && !Intrinsics.areEqual(lastReport.getSerial(), ring.serial)) {
                    lastReport = null;
                }
                // A kept report whose outcome is in SyncHelpers.failureOutcomes outranks the
                // last-seen timing. Its message text comes from Widgets.reportMessage.
                if (lastReport != null && SyncHelpers.failureOutcomes.contains(lastReport.getOutcome())) {
                    status = new RingStatus(RingMood.Attention, "The ring needs setting up", Widgets.reportMessage(lastReport));
                } else {
                    Instant lastSeen = ring.lastUploadAt;
                    if (lastSeen != null) {
                        long lastSeenMs = lastSeen.toEpochMilli();
                        long sinceMs = nowMs - lastSeenMs;
                        // A lastSeen later than nowMs, for example from a clock difference between
                        // devices, is clamped to zero and counts as just heard.
                        if (sinceMs < 0L) {
                            sinceMs = 0L;
                        }
                        // The age falls into three bands. Under 3,600,000 ms (one hour) is Good,
                        // under 86,400,000 ms (one day) is Waiting, and anything older is
                        // Attention with the duration in the title. For example, 5,400,000 ms (90
                        // minutes) lands in Waiting and reads Last heard followed by the relative
                        // time.
                        status = sinceMs < 3600000L
                                ? new RingStatus(RingMood.Good, "Syncing normally",
                                "Heard " + SyncHelpers.formatRelativeTime(Long.valueOf(lastSeenMs), nowMs) + ".")
                                : sinceMs < 86400000L
                                ? new RingStatus(RingMood.Waiting, "Last heard ".concat(SyncHelpers.formatRelativeTime(Long.valueOf(lastSeenMs), nowMs)),
                                "It catches up as soon as the ring is near this phone or its bedside board.")
                                : new RingStatus(RingMood.Attention, "Silent for ".concat(SyncHelpers.formatDuration(sinceMs)),
                                "The ring may be flat or out of reach. Put it on the charger for a moment, then keep it near the phone.");
                    } else {
                        // A ring that is bound but has no lastSeen yet gets a Waiting status until
                        // its first sync.
                        status = new RingStatus(RingMood.Waiting, "Not heard yet",
                                "Keep the ring near the phone; the first sync follows.");
                    }
                }
            }
            // The surface receives this fill element as its modifier argument to eg3.a.
            Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            modifierUsed.then(fill);
            // The background colour is field n of the kx value read from the composer through
            // mx.a.
            long background = AppThemeLocals.background(comp, 0);
            // The body carries the selected item and the computed status, so SyncStatusBody does
            // not repeat the selection or status logic.
            SyncStatusContentBody body = new SyncStatusContentBody();
            body.rings = rings;
            body.ringUi = ringUi;
            body.actions = actions;
            body.showSync = showSync;
            body.syncState = syncState;
            body.nowMs = nowMs;
            body.selected = selected;
            body.status = status;
            body.state = state;
            VarHandle.storeStoreFence();
            Surfaces.surface(fill, null, background, 0L, 0.0F, null, ComposeFns.lambda(-1954143976, body, comp), comp, 0);
        } else {
            comp.skipToGroupEnd();
            modifierUsed = modifier;
        }
        // The restarter records modifierUsed. A replayed call therefore gets Modifier.Companion after
        // the first branch ran, and the caller's modifier after the else branch.
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            SyncStatusContentRestarter restart = new SyncStatusContentRestarter();
            restart.ringUi = ringUi;
            restart.syncState = syncState;
            restart.showSync = showSync;
            restart.nowMs = nowMs;
            restart.actions = actions;
            restart.modifier = modifierUsed;
            restart.state = state;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Lays out the body column for the chosen ring. Slots: ringUi at 1-3, syncState at 4-6,
     * showSync at 7-9, nowMs at 10-12, actions at 13-15, selected at 16-18, status at 19-21, a
     * constant false at 22-24 and state at 25-27.
     */
    public static final void SyncStatusBody(RingUi ringUi, PhoneSyncState syncState, boolean showSync, long nowMs, SyncActions actions, BriefItem selected, RingStatus status, SyncPhase state, Composer composer, int changed) {
        Composer comp = composer;
        comp.startRestartGroup(-438344203);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? comp.changed(ringUi) : comp.changedInstance(ringUi)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? comp.changed(syncState) : comp.changedInstance(syncState)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= comp.changed(showSync) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= comp.changed(nowMs) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= comp.changed(actions) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= ((0x40000 & changed) == 0 ? comp.changed(selected) : comp.changedInstance(selected)) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= ((0x200000 & changed) == 0 ? comp.changed(status) : comp.changedInstance(status)) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= comp.changed(false) ? 8388608 : 4194304;
        }
        // state's slot sits at 0x6000000, with 0x8000000 choosing comp.i. If the caller already
        // set that slot, dirty passes through unchanged.
        int dirtyAll = (0x6000000 & changed) == 0 ? dirty | (((0x8000000 & changed) == 0 ? comp.changed(state) : comp.changedInstance(state)) ? 67108864 : 33554432) : dirty;
        // 0x2492493 covers bit 0 and the low flag of all nine slots. 38347922 is 0x2492492.
        if (comp.shouldExecute((dirtyAll & 0x2492493) != 38347922, dirtyAll & 1)) {
            List rings = ringUi.rings;
            BluetoothState transport = ringUi.transport;
            if (rings == null) {
                // A missing ring list is replaced with do0.i, so the size check and the chip loop
                // need no null guard.
                rings = CollectionsKt.emptyList();
            }
            int size = rings.size();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Chips are drawn only when there are two or more rings. With one ring or none, only
            // comp.startReplaceGroup(-2010911059) and comp.endReplaceGroup() run.
            if (size > 1) {
                // One chip per ring, so the user can switch between them
                comp.startReplaceGroup(-2011274317);
                Modifier chipRowModifier = ComposeDsl.padding(ComposeDsl.paddingSymmetric(Modifier.Companion, 20.0F, 0.0F, 2), 0.0F, 8.0F, 0.0F, 0.0F, 13);
                Arrangement.HorizontalOrVertical chipSpacing = LayoutKit.spacedBy(8.0F);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(chipSpacing, Alignment.Companion.getTop(), comp, 0);
                // The chip row, the main column and the inner row all run the same sequence: a key
                // hash from comp.T, locals, and a materialized modifier. Then io3.i writes the
                // measure policy, the locals, the key hash and the modifier in that order.
                int keyHash = Long.hashCode(comp.getCompositeKeyHashCode());
                CompositionLocalMap locals = comp.getCurrentCompositionLocalMap();
                Modifier materialized = UiCompose.materialize(comp, chipRowModifier);
                comp.startReusableNode();
                if (comp.getInserting()) {
                    comp.createNode(nodeFactory);
                } else {
                    comp.useNode();
                }
                NodeUpdater.set(comp, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                NodeUpdater.set(comp, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                Integer keyHashBoxed = keyHash;
                NodeUpdater.set(comp, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashBoxed);
                NodeUpdater.set(comp, ComposeUiNode.Companion.getSetModifier(), materialized);
                comp.startReplaceGroup(592291921);
                for (BriefItem item : (List<BriefItem>) rings) {
                    Set failures = SyncHelpers.failureOutcomes;
                    // Each chip label is two middle dots followed by vd3.G0 of the ring's serial.
                    String label = "Ring \u00b7\u00b7".concat(StringsKt.takeLast(item.ring.serial, 4));
                    String serial = item.ring.serial;
                    BoundRing selectedRing;
                    String selectedSerial;
                    // A null selection, or a selection without a ring, gives a null
                    // selectedSerial. serial.equals(null) is false, so then no chip is marked
                    // selected.
                    if (selected != null && (selectedRing = selected.ring) != null) {
                        selectedSerial = selectedRing.serial;
                    } else {
                        selectedSerial = null;
                    }
                    boolean isSelected = serial.equals(selectedSerial);
                    // The callback is rebuilt when the actions slot holds 16384, its high value,
                    // or when comp.changedInstance(item) is true. The non-short-circuit | makes comp.changedInstance(item) run
                    // for every chip whatever the first test gives.
                    boolean invalid = (dirtyAll & 0xe000) == 16384 | comp.changedInstance(item);
                    Object onClick = comp.rememberedValue();
                    cached: {
                        if (!invalid) {
                            if (onClick != Composer.Companion.getEmpty()) {
                                break cached;
                            }
                        }
                        // PairedCallback captures the actions and this item, so each chip has its
                        // own handler bound to its own ring.
                        PairedCallback callback = new PairedCallback((byte) 12);
                        onClick = callback;
                        callback.first = actions;
                        callback.second = item;
                        VarHandle.storeStoreFence();
                        comp.updateRememberedValue(onClick);
                    }
                    Widgets.SelectableChip(label, isSelected, (Function0) onClick, comp, 0);
                }
                comp.endReplaceGroup();
                comp.endNode();
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(-2010911059);
                comp.endReplaceGroup();
            }
            // Remaps this function's slots into RingBatteryHeader's parameter order. Shifting
            // right by 15 moves selected (16-18) to 1-3 and status (19-21) to 4-6, and the
            // constant 8 sets bit 3 of selected's slot. Shifting left by 3 moves syncState (4-6)
            // to 7-9, nowMs (10-12) to 13-15 and actions (13-15) to 16-18. ringUi (1-3) moves up
            // by 9 to 10-12 with 0x1000 set, and state (25-27) moves down by 6 to 19-21.
            int shifted = dirtyAll >> 15;
            int selectedFlags = 8 | shifted & 0xe;
            int headerFlags = selectedFlags | shifted & 0x70;
            int stable = PhoneSyncState.$stable;
            int shiftedLeft = dirtyAll << 3;
            RingBatteryHeader(selected, status, syncState, ringUi, nowMs, actions, state, comp,
                    headerFlags | stable << 6 | shiftedLeft & 0x380 | 0x1000 | dirtyAll << 9 & 0x1c00 | shiftedLeft & 0xe000 | shiftedLeft & 0x70000
                    | dirtyAll >> 6 & 0x380000);
            // Main column with 12 units between children. Everything up to the final comp.endNode()
            // is emitted inside it.
            Modifier.Companion companion = Modifier.Companion;
            Modifier columnModifier = ComposeDsl.paddingSymmetric(companion, 20.0F, 0.0F, 2);
            Arrangement.HorizontalOrVertical columnSpacing = LayoutKit.spacedBy(12.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnSpacing, Alignment.Companion.getStart(), comp, 0);
            int keyHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap locals = comp.getCurrentCompositionLocalMap();
            Modifier materialized = UiCompose.materialize(comp, columnModifier);
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(nodeFactory);
            } else {
                comp.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(comp, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(comp, setLocals, locals);
            Integer keyHashBoxed = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(comp, setKeyHash, keyHashBoxed);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(comp, setModifier, materialized);
            // Background-mode notes appear only with a selected ring on a READY transport. Ordinal
            // 0 shows nothing, 1 shows the manual-entry ToggleSection, and 2 shows an accent dot
            // with the kept-in-sync caption. Any other ordinal calls comp.endReplaceGroup() and wx0.m() and
            // then returns.
            if (selected != null && transport == BluetoothState.READY) {
                comp.startReplaceGroup(-865485436);
                int mode = ringUi.backgroundLink.ordinal();
                if (mode != 0) {
                    if (mode != 1) {
                        if (mode != 2) {
                            comp.startReplaceGroup(-997750210);
                            comp.endReplaceGroup();
                            CoroutineErrors.throwNoWhenBranchMatched();
                            return;
                        }
                        comp.startReplaceGroup(-865224137);
                        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(LayoutKit.spacedBy(8.0F), verticalAlignment, comp, 48);
                        int rowKeyHash = Long.hashCode(comp.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = comp.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = UiCompose.materialize(comp, companion);
                        comp.startReusableNode();
                        if (comp.getInserting()) {
                            comp.createNode(nodeFactory);
                        } else {
                            comp.useNode();
                        }
                        NodeUpdater.set(comp, setMeasurePolicy, rowPolicy);
                        NodeUpdater.set(comp, setLocals, rowLocals);
                        NodeHelpers.setKeyHash(rowKeyHash, comp, setKeyHash, comp);
                        NodeUpdater.set(comp, setModifier, rowMaterialized);
                        Widgets.StatusDot(AppColors.accent, null, 6.0F, comp, 384, 2);
                        TextStyle caption = AppType.caption;
                        Texts.text("Kept in sync: Android wakes Halo whenever the ring is near.", null, AppColors.textLight, 0L, 0L, null,
                                0L, 0, false, 0, 0, caption, comp, 6, 0, 131066);
                        comp.endNode();
                        comp.endReplaceGroup();
                    } else {
                        comp.startReplaceGroup(-997748655);
                        ToggleSection(ringUi.linkFailed, actions.toggleManual, comp, 0);
                        comp.endReplaceGroup();
                    }
                } else {
                    comp.startReplaceGroup(-997729981);
                    comp.endReplaceGroup();
                }
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(-864830685);
                comp.endReplaceGroup();
            }
            // The live heart rate button needs the same ready condition and is hidden while
            // showSync is true. SyncStatusScreen passes the check-in workerFailed value as
            // showSync.
            if (selected != null && transport == BluetoothState.READY && !showSync) {
                comp.startReplaceGroup(-864740258);
                Function0 startLiveHr = actions.startLiveHr;
                Modifier fullWidth = SizeKt.fillMaxWidth(companion, 1.0F);
                ImageVector monitorHeart = RingIcons.monitorHeart;
                if (monitorHeart == null) {
                    // Builds and caches the outlined monitor-heart icon on first use
                    VectorIconBuilder builder = new VectorIconBuilder("Outlined.MonitorHeart", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultFillType = VectorDefaults.fillType;
                    long black = ColorValues.black;
                    SolidColor fill = ColorValues.solid(black);
                    PathCommands path = new PathCommands((byte) 15);
                    path.moveTo(20.0F, 4.0F);
                    path.horizontalLineTo(4.0F);
                    path.curveTo(2.9F, 4.0F, 2.0F, 4.9F, 2.0F, 6.0F);
                    path.verticalLineToRelative(3.0F);
                    path.horizontalLineToRelative(2.0F);
                    path.verticalLineTo(6.0F);
                    path.horizontalLineToRelative(16.0F);
                    path.verticalLineToRelative(3.0F);
                    path.horizontalLineToRelative(2.0F);
                    path.verticalLineTo(6.0F);
                    path.curveTo(22.0F, 4.9F, 21.1F, 4.0F, 20.0F, 4.0F);
                    path.close();
                    VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                    SolidColor fill2 = ColorValues.solid(black);
                    PathCommands path2 = new PathCommands((byte) 15);
                    path2.moveTo(20.0F, 18.0F);
                    path2.horizontalLineTo(4.0F);
                    path2.verticalLineToRelative(-3.0F);
                    path2.horizontalLineTo(2.0F);
                    path2.verticalLineToRelative(3.0F);
                    path2.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path2.horizontalLineToRelative(16.0F);
                    path2.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path2.verticalLineToRelative(-3.0F);
                    path2.horizontalLineToRelative(-2.0F);
                    path2.verticalLineTo(18.0F);
                    path2.close();
                    VectorIconBuilder.addPath(builder, (ArrayList) path2.nodes, fill2);
                    SolidColor fill3 = ColorValues.solid(black);
                    PathCommands path3 = new PathCommands((byte) 15);
                    path3.moveTo(14.89F, 7.55F);
                    path3.curveToRelative(-0.34F, -0.68F, -1.45F, -0.68F, -1.79F, 0.0F);
                    path3.lineTo(10.0F, 13.76F);
                    path3.lineToRelative(-1.11F, -2.21F);
                    path3.curveTo(8.72F, 11.21F, 8.38F, 11.0F, 8.0F, 11.0F);
                    path3.horizontalLineTo(2.0F);
                    path3.verticalLineToRelative(2.0F);
                    path3.horizontalLineToRelative(5.38F);
                    path3.lineToRelative(1.72F, 3.45F);
                    path3.curveTo(9.28F, 16.79F, 9.62F, 17.0F, 10.0F, 17.0F);
                    path3.reflectiveCurveToRelative(0.72F, -0.21F, 0.89F, -0.55F);
                    path3.lineTo(14.0F, 10.24F);
                    path3.lineToRelative(1.11F, 2.21F);
                    path3.curveTo(15.28F, 12.79F, 15.62F, 13.0F, 16.0F, 13.0F);
                    path3.horizontalLineToRelative(6.0F);
                    path3.verticalLineToRelative(-2.0F);
                    path3.horizontalLineToRelative(-5.38F);
                    path3.lineTo(14.89F, 7.55F);
                    path3.close();
                    VectorIconBuilder.addPath(builder, (ArrayList) path3.nodes, fill3);
                    monitorHeart = builder.build();
                    RingIcons.monitorHeart = monitorHeart;
                }
                // The button runs actions.startLiveHr, which SyncStatusScreen binds to a callback
                // over its showLiveHr state.
                RingWidgets.button("Live heart rate", startLiveHr, fullWidth, monitorHeart, comp, 0);
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(-864612445);
                comp.endReplaceGroup();
            }
            // When showSync is true, a section card built from SyncCardContent and the actions
            // takes the place of the live heart rate and add-ring buttons.
            if (showSync) {
                comp.startReplaceGroup(-864558567);
                SyncCardContent content = new SyncCardContent((byte) 8);
                content.actions = actions;
                VarHandle.storeStoreFence();
                WidgetComposables.SectionCard(null, 0.0F, 0.0F, ComposeFns.lambda(47052098, content, comp), comp, 0, 7);
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(-863841661);
                comp.endReplaceGroup();
            }
            if (selected != null) {
                comp.startReplaceGroup(-997696293);
                // Flags for RingStatusCard: selected's slot plus bit 3 at 1-3, and syncState at
                // 4-6 plus $stable shifted by 3. nowMs moves down from 10-12 to 7-9, and the
                // constant-false slot moves from 22-24 to 10-12. onRefresh's slot stays zero, so
                // RingStatusCard tests that argument itself.
                RingStatusCard(selected, syncState, nowMs, actions.refresh, comp, selectedFlags | stable << 3 | dirtyAll & 0x70 | dirtyAll >> 3 & 0x380 | dirtyAll >> 12 & 0x1c00);
            } else {
                comp.startReplaceGroup(-863756349);
            }
            comp.endReplaceGroup();
            // Add a ring runs actions.addRing, which SyncStatusScreen binds to
            // CheckinViewModel.open.
            if (!showSync) {
                comp.startReplaceGroup(-863714530);
                RingWidgets.button("Add a ring", actions.addRing, SizeKt.fillMaxWidth(companion, 1.0F),
                        null, comp, 0);
                TextStyle caption = AppType.caption;
                Texts.text("For a new ring, or one that needs setting up again.", null, AppColors.textMuted, 0L, 0L, null, 0L, 0, false, 0,
                        0, caption, comp, 6, 0, 131066);
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(-863402205);
                comp.endReplaceGroup();
            }
            comp.endNode();
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            PhoneSyncInvoker restart = new PhoneSyncInvoker();
            restart.repository = ringUi;
            restart.syncState = syncState;
            restart.forced = showSync;
            restart.timestamp = nowMs;
            restart.config = actions;
            restart.callback = selected;
            restart.policy = status;
            restart.dispatcher = state;
            restart.bits = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Builds the battery header for the selected ring through uo0.a. It passes a title, the
     * animated percentage, status text when no level is known, a details lambda and an actions
     * lambda. Slots: selected at 1-3, status at 4-6, syncState at 7-9, ringUi at 10-12, nowMs at
     * 13-15, actions at 16-18 and state at 19-21.
     */
    public static final void RingBatteryHeader(BriefItem selected, RingStatus status, PhoneSyncState syncState, RingUi ringUi, long nowMs, SyncActions actions, SyncPhase state, Composer composer, int changed) {
        Composer comp = composer;
        comp.startRestartGroup(-1317335618);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? comp.changed(selected) : comp.changedInstance(selected)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? comp.changed(status) : comp.changedInstance(status)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? comp.changed(syncState) : comp.changedInstance(syncState)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? comp.changed(ringUi) : comp.changedInstance(ringUi)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= comp.changed(nowMs) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= comp.changed(actions) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= ((0x200000 & changed) == 0 ? comp.changed(state) : comp.changedInstance(state)) ? 1048576 : 524288;
        }
        // 0x92493 covers bit 0 and the low flag of the seven slots. 599186 is 0x92492.
        if (comp.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            BoundRing ring;
            Integer level;
            // level stays null without a selected item or ring. A null level switches the header
            // from battery text to status text further down.
            if (selected != null && (ring = selected.ring) != null) {
                level = ring.batteryPercent;
            } else {
                level = null;
            }
            // Low battery means strictly below 20, so 19 warns and 20 does not. An unknown level
            // never warns.
            boolean lowBattery = level != null && level.intValue() < 20;
            boolean connected = ringUi.transport == BluetoothState.READY;
            SyncReport lastReport = syncState.getLastReport();
            // Unlike the filter in SyncStatusContent, this one drops a mismatched report only when
            // an item is selected. With no selection, any report is kept for the details lambda.
            if (lastReport == null
                    || selected != null && lastReport.getSerial() != null && !Intrinsics.areEqual(lastReport.getSerial(), selected.ring.serial)) {
                lastReport = null;
            }
            boolean ringRefusesSync;
            // ringRefusesSync is true only when the transport is READY and the filtered last
            // report has a failure outcome. It calls getLastReport() again rather than reusing
            // lastReport, and its filter also allows a selected item whose ring is null.
            if (connected) {
                Set failures = SyncHelpers.failureOutcomes;
                BoundRing selectedRing;
                if (selected != null) {
                    selectedRing = selected.ring;
                } else {
                    selectedRing = null;
                }
                SyncReport reportForRing = syncState.getLastReport();
                boolean contains;
                if (reportForRing != null) {
                    if (selectedRing != null && reportForRing.getSerial() != null && !Intrinsics.areEqual(reportForRing.getSerial(), selectedRing.serial)) {
                        reportForRing = null;
                    }
                    if (reportForRing != null) {
                        contains = SyncHelpers.failureOutcomes.contains(reportForRing.getOutcome());
                    } else {
                        contains = false;
                    }
                } else {
                    contains = false;
                }
                ringRefusesSync = contains;
            } else {
                ringRefusesSync = false;
            }
            RingStatusBadge badgeContent = new RingStatusBadge((byte) 4);
            badgeContent.status = status;
            VarHandle.storeStoreFence();
            Function2 badge = ComposeFns.lambda(-856928514, badgeContent, comp);
            // Title by case: level 15 gives Ring battery · charge soon, level 80 gives Ring
            // battery, and a null level gives Your ring.
            String title = level != null ? lowBattery ? "Ring battery \u00b7 charge soon" : "Ring battery" : "Your ring";
            // The digits come from Widgets.rememberAnimatedInt(level), while the unit, accent and
            // title use the raw level. A null result leaves no number text.
            Integer animatedLevel = WidgetComposables.rememberAnimatedInt(level, comp, 0);
            String resolvedLevel = animatedLevel != null ? String.valueOf(animatedLevel.intValue()) : null;
            String resolvedUnit = level != null ? "%" : null;
            long resolvedAccent = lowBattery ? AppColors.warning : AppColors.accent;
            // The status title and detail are passed only when level is null. An empty detail
            // becomes null, so no empty string is handed to uo0.a.
            String statusTitle = level == null ? status.headline : null;
            String statusDetail;
            if (level == null) {
                String detail = status.detail;
                statusDetail = detail.length() == 0 ? null : detail;
            } else {
                statusDetail = null;
            }
            // The details lambda gets the level, the badge and the filtered lastReport. The
            // actions lambda gets ringRefusesSync and the full actions bundle.
            SyncStatusContent details = new SyncStatusContent();
            details.badgeCount = level;
            details.icon = badge;
            details.state = status;
            details.syncReport = selected;
            details.showSync = connected;
            details.syncState = syncState;
            details.nowMs = nowMs;
            details.lastReport = lastReport;
            VarHandle.storeStoreFence();
            Function2 detailsContent = ComposeFns.lambda(1830532074, details, comp);
            RingBatteryActions batteryActions = new RingBatteryActions();
            batteryActions.ringUi = ringUi;
            batteryActions.actions = actions;
            batteryActions.selected = selected;
            batteryActions.ringRefusesSync = ringRefusesSync;
            batteryActions.syncState = syncState;
            batteryActions.nowMs = nowMs;
            batteryActions.state = state;
            VarHandle.storeStoreFence();
            RingWidgets.header(title, resolvedLevel, resolvedUnit, statusTitle, statusDetail, resolvedAccent, detailsContent, ComposeFns.lambda(-119089224, batteryActions, comp), comp, 0);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            RingBatteryHeaderRestarter restart = new RingBatteryHeaderRestarter();
            restart.selected = selected;
            restart.status = status;
            restart.syncState = syncState;
            restart.ringUi = ringUi;
            restart.nowMs = nowMs;
            restart.actions = actions;
            restart.state = state;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Entry point. It resolves both view models, then shows one of three screens: the check-in
     * prompt while a CheckinRequest is pending, the live heart rate view while showLiveHr is true,
     * and otherwise SyncStatusContent with a SyncActions bundle built from cached callbacks.
     */
    public static final void SyncStatusScreen(SyncEntry viewModel, StatefulViewModel checkinViewModel, Composer composer, int changed) {
        Composer comp = composer;
        comp.startRestartGroup(-1833548283);
        // Both parameter slots are forced to their low flag (2 and 16). As a result, (dirty &
        // 0x13) differs from 18 only when bit 0 of changed is set.
        int dirty = changed | 0x12;
        SyncEntry viewModel2;
        StatefulViewModel checkin;
        if (comp.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            comp.startDefaults();
            // New view models are fetched when bit 0 of changed is clear or comp.getDefaultsInvalid() is true;
            // otherwise the passed ones are used. Each lookup needs an owner from is1.a, and a
            // null owner ends the call through wx0.r with the message shown.
            if ((changed & 1) == 0 || comp.getDefaultsInvalid()) {
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(comp, 6);
                if (owner == null) {
                    CoroutineErrors.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelProvider.Factory factory = UiKit.createViewModelFactory(OwnerUtil.defaultFactory(owner), comp);
                CreationExtras extras = OwnerUtil.defaultExtras(owner);
                // wo2.a(SyncEntry.class) gives the class key. The factory comes from uo0.Q and the
                // extras from ln3.i, both taken from the same owner.
                viewModel2 = (SyncEntry) ViewModelKt.get(owner, Reflection.getOrCreateKotlinClass(SyncEntry.class), null, factory, extras);
                ViewModelStoreOwner checkinOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(comp, 6);
                if (checkinOwner == null) {
                    CoroutineErrors.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelProvider.Factory checkinFactory = UiKit.createViewModelFactory(OwnerUtil.defaultFactory(checkinOwner), comp);
                CreationExtras checkinExtras = OwnerUtil.defaultExtras(checkinOwner);
                checkin = (StatefulViewModel) ViewModelKt.get(checkinOwner, Reflection.getOrCreateKotlinClass(StatefulViewModel.class), null, checkinFactory, checkinExtras);
            } else {
                comp.skipToGroupEnd();
                viewModel2 = viewModel;
                checkin = checkinViewModel;
            }
            comp.endDefaults();
            // Reads five observable values, three from SyncEntry and two from CheckinViewModel.
            // The getValue() calls further down take their current values.
            State ringUiState = FlowExtKt.collectAsStateWithLifecycle(viewModel2.ringUi, (LifecycleOwner) null, null, null, comp, 0, 7);
            State syncStateState = FlowExtKt.collectAsStateWithLifecycle(viewModel2.syncState, (LifecycleOwner) null, null, null, comp, 0, 7);
            State syncNowResultState = FlowExtKt.collectAsStateWithLifecycle(viewModel2.syncNowResult, (LifecycleOwner) null, null, null, comp, 0, 7);
            State requestState = FlowExtKt.collectAsStateWithLifecycle(checkin.getRequest(), (LifecycleOwner) null, null, null, comp, 0, 7);
            State workerFailedState = FlowExtKt.collectAsStateWithLifecycle(checkin.results, (LifecycleOwner) null, null, null, comp, 0, 7);
            Context context = (Context) comp.consume(AndroidLocals.context);
            ActivityResultContracts.StartIntentSenderForResult resolutionContract = new ActivityResultContracts.StartIntentSenderForResult();
            // The resolution handler captures both view models, so it is rebuilt when comp.i
            // reports either one or when the stored value is Composer.Companion.getEmpty().
            boolean resolutionInvalid = comp.changedInstance(viewModel2) | comp.changedInstance(checkin);
            Object resolutionHandler = comp.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            resolution: {
                if (!resolutionInvalid) {
                    if (resolutionHandler != empty) {
                        break resolution;
                    }
                }
                ResolutionResultHandler handler = new ResolutionResultHandler((byte) 1);
                resolutionHandler = handler;
                handler.syncEntry = viewModel2;
                handler.checkin = checkin;
                VarHandle.storeStoreFence();
                comp.updateRememberedValue(resolutionHandler);
            }
            // nv1.V pairs the x2 contract with the handler. The returned launcher is what
            // startResolution later calls through CapturedCallback.
            ManagedActivityResultLauncher resolutionLauncher = UiFunctions.rememberLauncher(resolutionContract, (Function1) resolutionHandler, comp, 0);
            ActivityResultContracts.RequestMultiplePermissions permissionsContract = new ActivityResultContracts.RequestMultiplePermissions();
            // Only SyncEntry is captured here, so only it invalidates the permissions handler.
            boolean permissionsInvalid = comp.changedInstance(viewModel2);
            Object permissionsHandler = comp.rememberedValue();
            permissions: {
                if (!permissionsInvalid) {
                    if (permissionsHandler != empty) {
                        break permissions;
                    }
                }
                PermissionsResultHandler handler = new PermissionsResultHandler((byte) 0);
                permissionsHandler = handler;
                handler.syncEntry = viewModel2;
                VarHandle.storeStoreFence();
                comp.updateRememberedValue(permissionsHandler);
            }
            ManagedActivityResultLauncher permissionsLauncher = UiFunctions.rememberLauncher(permissionsContract, (Function1) permissionsHandler, comp, 0);
            // startResolution wraps resolutionLauncher and is rebuilt when the launcher object
            // changes. CheckinCallbacks and SyncActions both receive this same instance.
            boolean startInvalid = comp.changedInstance(resolutionLauncher);
            Object startCallback = comp.rememberedValue();
            start: {
                if (!startInvalid) {
                    if (startCallback != empty) {
                        break start;
                    }
                }
                CapturedCallback callback = new CapturedCallback((byte) 15);
                startCallback = callback;
                callback.target = resolutionLauncher;
                VarHandle.storeStoreFence();
                comp.updateRememberedValue(startCallback);
            }
            Function1 startResolution = (Function1) startCallback;
            // contextAction captures the Context read through ca.b and is rebuilt when that
            // Context changes.
            boolean contextInvalid = comp.changedInstance(context);
            Object contextCallback = comp.rememberedValue();
            withContext: {
                if (!contextInvalid) {
                    if (contextCallback != empty) {
                        break withContext;
                    }
                }
                ContextCallback callback = new ContextCallback((byte) 1);
                contextCallback = callback;
                callback.context = context;
                VarHandle.storeStoreFence();
                comp.updateRememberedValue(contextCallback);
            }
            Function0 contextAction = (Function0) contextCallback;
            AddRingUiState request = (AddRingUiState) requestState.getValue();
            // A pending check-in request takes over the screen with a back handler bound to
            // CheckinViewModel, followed by CheckinPrompt.Content. The branch returns after
            // storing its own restarter, so neither the sync status UI nor the restarter code at
            // the end runs.
            if (request != null) {
                comp.startReplaceGroup(158267992);
                boolean backInvalid = comp.changedInstance(checkin);
                Object onBack = comp.rememberedValue();
                back: {
                    if (!backInvalid) {
                        if (onBack != empty) {
                            break back;
                        }
                    }
                    CapturedCallback callback = new CapturedCallback((byte) 16);
                    onBack = callback;
                    callback.target = checkin;
                    VarHandle.storeStoreFence();
                    comp.updateRememberedValue(onBack);
                }
                BackHandlerKt.BackHandler(false, (Function0) onBack, comp, 0, 1);
                CheckinCallbacks callbacks = new CheckinCallbacks();
                callbacks.viewModel = checkin;
                callbacks.startResolution = startResolution;
                callbacks.contextAction = contextAction;
                VarHandle.storeStoreFence();
                CheckinPrompt.Content(request, callbacks, comp, AddRingUiState.$stable);
                comp.endReplaceGroup();
                ScopeUpdateScope scope = comp.endRestartGroup();
                if (scope != null) {
                    SyncStatusScreenRestarter restart = new SyncStatusScreenRestarter((byte) 0);
                    restart.syncEntry = viewModel2;
                    restart.checkin = checkin;
                    VarHandle.storeStoreFence();
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            comp.startReplaceGroup(158267991);
            comp.endReplaceGroup();
            // showLiveHr is created once as a false state and read back on every later pass,
            // because nothing invalidates it. The live heart rate view and the startLiveHr action
            // share this one state.
            Object liveHrShown = comp.rememberedValue();
            if (liveHrShown == empty) {
                liveHrShown = StateFactory.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(liveHrShown);
            }
            MutableState showLiveHr = (MutableState) liveHrShown;
            // While the state is true, the live heart rate view replaces the whole screen. The
            // back handler and the close callback are both StateCallback instances over
            // showLiveHr, built with bytes 10 and 11, and each is stored only when its slot read
            // gives Composer.Companion.getEmpty().
            if ((Boolean) showLiveHr.getValue()) {
                comp.startReplaceGroup(158602699);
                Object onBack = comp.rememberedValue();
                if (onBack == empty) {
                    StateCallback callback = new StateCallback((byte) 10);
                    onBack = callback;
                    callback.state = showLiveHr;
                    VarHandle.storeStoreFence();
                    comp.updateRememberedValue(onBack);
                }
                BackHandlerKt.BackHandler(false, (Function0) onBack, comp, 0, 1);
                Object onClose = comp.rememberedValue();
                if (onClose == empty) {
                    StateCallback callback = new StateCallback((byte) 11);
                    onClose = callback;
                    callback.state = showLiveHr;
                    VarHandle.storeStoreFence();
                    comp.updateRememberedValue(onClose);
                }
                // zo0.e receives onClose. The early return below means the status content is not
                // built while this view is showing.
                LiveHeartRate.Screen((Function0) onClose, comp, 0);
                comp.endReplaceGroup();
                ScopeUpdateScope scope = comp.endRestartGroup();
                if (scope != null) {
                    SyncStatusScreenRestarter restart = new SyncStatusScreenRestarter((byte) 1);
                    restart.syncEntry = viewModel2;
                    restart.checkin = checkin;
                    VarHandle.storeStoreFence();
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            comp.startReplaceGroup(158712253);
            comp.endReplaceGroup();
            RingUi ringUi = (RingUi) ringUiState.getValue();
            PhoneSyncState syncState = (PhoneSyncState) syncStateState.getValue();
            // workerFailed becomes showSync in SyncStatusContent. A failed worker therefore swaps
            // the live heart rate and add-ring buttons for the sync card.
            boolean workerFailed = (Boolean) workerFailedState.getValue();
            // nowMs comes from Widgets.rememberNowMillis and feeds every relative-time and
            // next-sync calculation below. All of them share one clock reading per pass.
            long nowMs = WidgetComposables.rememberNowMillis(comp, 0);
            SyncPhase syncNowResult = (SyncPhase) syncNowResultState.getValue();
            boolean syncNowInvalid = comp.changedInstance(viewModel2);
            Object syncNowRef = comp.rememberedValue();
            // The function references to syncNow, refresh and select are recreated whenever
            // SyncEntry changes, so the actions follow the current view model.
            if (syncNowInvalid || syncNowRef == empty) {
                FunctionRef0 ref = new FunctionRef0(0, viewModel2, SyncEntry.class, "syncNow", "syncNow()V", 0, (byte) 15);
                comp.updateRememberedValue(ref);
                syncNowRef = ref;
            }
            Function0 syncNow = (Function0) syncNowRef;
            boolean refreshInvalid = comp.changedInstance(viewModel2);
            Object refreshRef = comp.rememberedValue();
            if (refreshInvalid || refreshRef == empty) {
                FunctionRef0 ref = new FunctionRef0(0, viewModel2, SyncEntry.class, "refresh", "refresh()V", 0, (byte) 16);
                comp.updateRememberedValue(ref);
                refreshRef = ref;
            }
            Function0 refresh = (Function0) refreshRef;
            boolean selectInvalid = comp.changedInstance(viewModel2);
            Object selectRef = comp.rememberedValue();
            if (selectInvalid || selectRef == empty) {
                FunctionRef1 ref = new FunctionRef1(1, viewModel2, SyncEntry.class, "select", "select(Ljava/lang/String;)V", 0, (byte) 21);
                comp.updateRememberedValue(ref);
                selectRef = ref;
            }
            Function1 select = (Function1) selectRef;
            boolean openInvalid = comp.changedInstance(checkin);
            Object openRef = comp.rememberedValue();
            // addRing is a reference to CheckinViewModel.open, so it follows the check-in view
            // model instead of SyncEntry.
            if (openInvalid || openRef == empty) {
                openRef = new FunctionRef0(0, checkin, StatefulViewModel.class, "open", "open()V", 0, (byte) 17);
                comp.updateRememberedValue(openRef);
            }
            Function0 addRing = (Function0) openRef;
            // toggleManual pairs SyncEntry with the permissions launcher, so a change to either
            // one rebuilds it.
            boolean toggleInvalid = comp.changedInstance(viewModel2) | comp.changedInstance(permissionsLauncher);
            Object toggleCallback = comp.rememberedValue();
            if (toggleInvalid || toggleCallback == empty) {
                PairedCallback callback = new PairedCallback((byte) 11);
                toggleCallback = callback;
                callback.first = viewModel2;
                callback.second = permissionsLauncher;
                callback.startResolution = startResolution;
                VarHandle.storeStoreFence();
                comp.updateRememberedValue(toggleCallback);
            }
            Function0 toggleManual = (Function0) toggleCallback;
            Object liveHrCallback = comp.rememberedValue();
            // startLiveHr is built only once. It captures nothing but showLiveHr, which is itself
            // created once above.
            if (liveHrCallback == empty) {
                StateCallback callback = new StateCallback((byte) 13);
                liveHrCallback = callback;
                callback.state = showLiveHr;
                VarHandle.storeStoreFence();
                comp.updateRememberedValue(liveHrCallback);
            }
            Function0 startLiveHr = (Function0) liveHrCallback;
            // The bundle is rebuilt on every pass, but it carries the cached callback instances.
            // Its handlers therefore stay the same objects unless a captured value changed.
            SyncActions actions = new SyncActions();
            actions.syncNow = syncNow;
            actions.refresh = refresh;
            actions.select = select;
            actions.startResolution = startResolution;
            actions.contextAction = contextAction;
            actions.addRing = addRing;
            actions.toggleManual = toggleManual;
            actions.startLiveHr = startLiveHr;
            VarHandle.storeStoreFence();
            // In the flags, 8 sets bit 3 of ringUi's slot, and PhoneSyncState.$stable shifted by 3
            // goes into syncState's slot. Every other slot is zero, so SyncStatusContent tests
            // those arguments itself. The modifier argument is null.
            SyncStatusContent(ringUi, syncState, workerFailed, nowMs, actions, null, syncNowResult, comp, 8 | PhoneSyncState.$stable << 3);
        } else {
            comp.skipToGroupEnd();
            viewModel2 = viewModel;
            checkin = checkinViewModel;
        }
        // Reached only by the main path and the else branch. The two early-return paths store
        // their own restarters, built with bytes 0 and 1.
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            SyncStatusScreenRestarter restart = new SyncStatusScreenRestarter((byte) 2);
            restart.syncEntry = viewModel2;
            restart.checkin = checkin;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Shows the last sync attempt, a progress bar towards the next planned sync, and a next-sync
     * line with a clock time. Slots: syncState at 1-3 and nowMs at 4-6.
     */
    public static final void SyncTimingBar(PhoneSyncState syncState, long nowMs, Composer composer, int changed) {
        Composer comp = composer;
        comp.startRestartGroup(-1607051945);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? comp.changed(syncState) : comp.changedInstance(syncState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= comp.changed(nowMs) ? 32 : 16;
        }
        if (comp.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Long lastAt = syncState.getLastRunAtMs();
            // nextAt is kept for the clock suffix. SyncHelpers.nextSyncAt is called again with the
            // same arguments for the progress and for the minute count.
            Long nextAt = SyncHelpers.nextSyncAt(syncState, nowMs);
            Long last = syncState.getLastRunAtMs();
            // Share of the wait between the last run and the next planned sync
            Float progress;
            if (last != null) {
                long lastMs = last;
                Long next = SyncHelpers.nextSyncAt(syncState, nowMs);
                if (next != null) {
                    long nextMs = next;
                    // If the next sync is at or before the last run, the bar is full. Otherwise
                    // progress is elapsed time over the whole wait, passed to bq0.x with bounds 0
                    // and 1. For example, last 10:00, next 10:30 and now 10:12 give 12 / 30 = 0.4.
                    if (nextMs <= lastMs) {
                        progress = 1.0F;
                    } else {
                        progress = RangesKt.coerceIn((float) (nowMs - lastMs) / (nextMs - lastMs), 0.0F, 1.0F);
                    }
                } else {
                    progress = null;
                }
            } else {
                progress = null;
            }
            Arrangement.HorizontalOrVertical columnSpacing = LayoutKit.spacedBy(6.0F);
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnSpacing, Alignment.Companion.getStart(), comp, 6);
            int keyHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap locals = comp.getCurrentCompositionLocalMap();
            Modifier materialized = UiCompose.materialize(comp, companion);
            comp.startReusableNode();
            boolean inserting = comp.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                comp.createNode(nodeFactory);
            } else {
                comp.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(comp, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(comp, setLocals, locals);
            Integer keyHashBoxed = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(comp, setKeyHash, keyHashBoxed);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(comp, setModifier, materialized);
            // The bar needs both a last run and a computed progress. Otherwise only
            // comp.startReplaceGroup(771383893) and comp.endReplaceGroup() run, and the text row is the column's first
            // child.
            if (lastAt != null && progress != null) {
                comp.startReplaceGroup(770505539);
                Modifier barModifier = RingWidgets.height(SizeKt.fillMaxWidth(companion, 1.0F),
                        14.0F);
                // ProgressDraw captures progress, so it is replaced when comp.changed(progress) is true
                // or the stored value is Composer.Companion.getEmpty().
                boolean progressChanged = comp.changed(progress);
                Object onDraw = comp.rememberedValue();
                cached: {
                    if (!progressChanged) {
                        if (onDraw != Composer.Companion.getEmpty()) {
                            break cached;
                        }
                    }
                    ProgressDraw draw = new ProgressDraw((byte) 20);
                    onDraw = draw;
                    draw.progress = progress;
                    VarHandle.storeStoreFence();
                    comp.updateRememberedValue(onDraw);
                }
                UiCompose.canvas(barModifier, (Function1) onDraw, comp, 0);
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(771383893);
                comp.endReplaceGroup();
            }
            Modifier rowModifier = SizeKt.fillMaxWidth(companion, 1.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), comp, 0);
            int rowKeyHash = Long.hashCode(comp.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = comp.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = UiCompose.materialize(comp, rowModifier);
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(nodeFactory);
            } else {
                comp.useNode();
            }
            NodeUpdater.set(comp, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(comp, setLocals, rowLocals);
            NodeHelpers.setKeyHash(rowKeyHash, comp, setKeyHash, comp);
            NodeUpdater.set(comp, setModifier, rowMaterialized);
            // Without a last run the left text reads Not tried yet. Otherwise it uses the relative
            // time from SyncHelpers.formatRelativeTime.
            String lastText = lastAt == null ? "Not tried yet" : "Phone tried ".concat(SyncHelpers.formatRelativeTime(lastAt, nowMs));
            TextStyle caption = AppType.caption;
            long textColor = AppColors.textLight;
            Texts.text(lastText, new LayoutWeightElement(1.0F, true), textColor, 0L, 0L, null, 0L, 0, false, 0, 0, caption, comp, 0, 0, 131064);
            Long next = SyncHelpers.nextSyncAt(syncState, nowMs);
            String nextText;
            if (next != null) {
                // Minutes until the next sync, rounded up
                long minutes = (next - nowMs + 59999L) / 60000L;
                // Worked values: 61,000 ms gives (61,000 + 59,999) / 60,000 = 2, shown as about 2
                // min. 30,000 ms, or a time already passed, gives 1 or less and shows any minute.
                // 150 minutes gives 150 / 60 = 2, shown as about 2 h, because the hour division
                // truncates.
                nextText = minutes <= 1L ? "Next sync any minute"
                        : minutes < 60L ? "Next sync in about " + minutes + " min"
                        : "Next sync in about " + minutes / 60L + " h";
            } else {
                nextText = "Next sync when Halo opens or the ring is near";
            }
            String clockText;
            if (nextAt != null) {
                // A planned time that is not in the future drops the clock suffix, so the line
                // never shows a passed time. Otherwise the line gets a middle dot and the time in
                // the system zone, for example · 3:45 PM.
                if (nextAt.longValue() <= nowMs) {
                    nextAt = null;
                }
                if (nextAt != null) {
                    ZonedDateTime time = Instant.ofEpochMilli(nextAt.longValue()).atZone(ZoneId.systemDefault());
                    String formatted = SyncStatusUi.timeFormatter.format(time);
                    clockText = " \u00b7 ".concat(formatted);
                } else {
                    clockText = "";
                }
            } else {
                clockText = "";
            }
            Texts.text(nextText.concat(clockText), null, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, caption, comp, 0, 0, 131066);
            comp.endNode();
            comp.endNode();
        } else {
            comp.skipToGroupEnd();
        }
        // The restarter keeps syncState, nowMs and the caller's original changed mask.
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            SyncTimingBarRestarter restart = new SyncTimingBarRestarter();
            restart.syncState = syncState;
            restart.nowMs = nowMs;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /** A row of the details card (SyncDetailsSection): LabeledValue. */
    public static final void detailRow(String label, String value, Composer composer, int changed) {
        LabeledValue(label, value, composer, changed);
    }
}
