package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.LayoutNode;

import dev.welmerio.halo.feature.ring.add.AddRingProgress;
import dev.welmerio.halo.feature.ring.key.RingKeys$Source;
import dev.welmerio.halo.feature.ring.sync.SyncOutcome;
import dev.welmerio.halo.feature.ring.sync.SyncReport;

import java.lang.invoke.VarHandle;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Screens of the add-ring flow and the small text and button helpers they share. Each composable
 * packs one bit field per parameter into dirty: 2 or 4 for the first parameter (mask 0xe), 16 or
 * 32 for the second (mask 0x70), and 128 or 256 for the third (mask 0x380). When a field of
 * changed is already non-zero, the comparison for that parameter is skipped and the caller's bits
 * are kept.
 */
public abstract class AddRingStepsKt {

    public static final void addRingScreen(RingSyncCallbacks state, ConnectionHandle viewModel, z00 composerParam, int changed) {
        h01 composer = (h01) composerParam;
        composer.X(-350435924);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of changed selects which of the two composer comparisons is used for state.
            // Bit 0x40 does the same for viewModel below.
            dirty = changed | (((changed & 8) == 0 ? composer.g(state) : composer.i(state)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.g(viewModel) : composer.i(viewModel)) ? 32 : 16;
        }
        // 18 is 2 | 16: both state and viewModel marked unchanged with bit 0 clear.
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            RingSyncState step = state.progress.getStep();
            Object remembered = composer.L();
            w43 empty = x00.b;
            // A Boolean holder starting at false is created only when the slot holds x00.b. After
            // that it is reused, so the dialog state persists across runs.
            if (remembered == empty) {
                remembered = eq0.H(Boolean.FALSE);
                composer.g0(remembered);
            }
            c02 dialogShown = (c02) remembered;
            // The dialog is composed only while dialogShown is true. The dismiss, confirm and text
            // lambdas all share the same holder.
            if ((Boolean) dialogShown.getValue()) {
                composer.W(1229100857);
                kz2 shape = lz2.a(24.0F);
                long containerColor = ChartDimens.dialogBackground;
                long titleColor = ChartDimens.textPrimary;
                long textColor = ChartDimens.textSecondary;
                Object dismiss = composer.L();
                if (dismiss == empty) {
                    DismissDialogLambda dismissLambda = new DismissDialogLambda((byte) 0);
                    dismiss = dismissLambda;
                    dismissLambda.dialogShown = dialogShown;
                    // The fence orders the field stores before the lambda is handed to the
                    // composer, so no reader sees it half-filled.
                    VarHandle.storeStoreFence();
                    composer.g0(dismiss);
                }
                wy0 onDismiss = (wy0) dismiss;
                // The confirm lambda captures viewModel and dialogShown. It is built anew on each
                // run where the dialog shows.
                SwitchLambda3 confirm = new SwitchLambda3((byte) 2);
                confirm.first = viewModel;
                confirm.second = dialogShown;
                VarHandle.storeStoreFence();
                wz confirmButton = xd0.U(-607398977, confirm, composer);
                DialogTextLambda dialogText = new DialogTextLambda((byte) 0);
                dialogText.dialogShown = dialogShown;
                VarHandle.storeStoreFence();
                fq.a(onDismiss, confirmButton, null, xd0.U(1551685117, dialogText, composer), f44.f, f44.g, shape,
                        containerColor, 0L, titleColor, textColor, null, composer, 1772598);
                composer.q(false);
            } else {
                composer.W(1229903478);
                composer.q(false);
            }
            cx1 modifier = fx1.Companion;
            FillElement fillMaxSize = androidx.compose.foundation.layout.b.b;
            modifier.c(fillMaxSize);
            long background = ((kx) composer.k(mx.a)).n;
            // The page content captures the step read above together with both parameters and the
            // dialog holder.
            SwitchLambda2 content = new SwitchLambda2((byte) 0);
            content.step = step;
            content.state = state;
            content.viewModel = viewModel;
            content.dialogShown = dialogShown;
            VarHandle.storeStoreFence();
            eg3.a(fillMaxSize, null, background, 0L, 0.0F, null, xd0.U(-1583877305, content, composer), composer,
                    12582918, 122);
        } else {
            composer.R();
        }
        // When a scope is returned, a lambda holding the original arguments and the caller's
        // changed, not dirty, is stored in scope.d.
        wn2 scope = composer.s();
        if (scope != null) {
            ScopeUpdateLambda restart = new ScopeUpdateLambda((byte) 8);
            restart.state = state;
            restart.viewModel = viewModel;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final void failedNote(String text, z00 composerParam, int changed) {
        h01 composer = (h01) composerParam;
        composer.X(-1240989911);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            // 0x30 marks the fixed tone argument, so statusNote does not compare it.
            ParcelAndComposeUtils.statusNote(text, StatusTone.Failed, null, composer, dirty & 0xe | 0x30, 4);
        } else {
            composer.R();
        }
        wn2 scope = composer.s();
        if (scope != null) {
            TextActionLambda restart = new TextActionLambda((byte) 4);
            restart.text = text;
            restart.changed = (byte) changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final void labeledText(String title, String body, z00 composerParam, int changed) {
        h01 composer = (h01) composerParam;
        composer.X(-1089705398);
        int dirty;
        // Only body is compared. title is not tracked in dirty, and the upper-cased title is
        // recomputed on every run.
        if ((changed & 0x30) == 0) {
            dirty = changed | (composer.g(body) ? 32 : 16);
        } else {
            dirty = changed;
        }
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            yh spacing = f44.r0(4.0F);
            cx1 modifier = fx1.Companion;
            xx measurePolicy = wx.a(spacing, t7.n, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.T);
            ee2 localMap = composer.m();
            fx1 materialized = ut3.P(composer, modifier);
            composer.Z();
            if (composer.S) {
                composer.l(LayoutNode.X);
            } else {
                composer.j0();
            }
            io3.i(composer, p00.e, measurePolicy);
            io3.i(composer, p00.d, localMap);
            Integer keyHash = compositeKeyHash;
            io3.i(composer, p00.f, keyHash);
            io3.e(composer);
            io3.i(composer, p00.c, materialized);
            // Locale.ROOT keeps the uppercase title independent of the device language. Some
            // locales map i to a dotted capital.
            String upperTitle = title.toUpperCase(Locale.ROOT);
            sn3 titleStyle = TextStyles.overline;
            tm3.b(upperTitle, null, ChartDimens.accent, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0,
                    131066);
            sn3 bodyStyle = ((fu3) composer.k(iu3.a)).j;
            // Shifting by 3 moves body's 0x70 bits into the 0xe field that tm3.b expects for its
            // first argument.
            tm3.b(body, null, ChartDimens.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer,
                    dirty >> 3 & 0xe, 0, 131066);
            composer.q(true);
        } else {
            composer.R();
        }
        wn2 scope = composer.s();
        if (scope != null) {
            LabelLambda restart = new LabelLambda((byte) 0);
            restart.title = title;
            restart.body = body;
            restart.changed = (byte) changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final void bluetoothGate(RingSyncCallbacks state, ConnectionHandle viewModel, wz content, z00 composerParam, int changed) {
        h01 composer = (h01) composerParam;
        composer.X(1179928598);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.g(state) : composer.i(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.g(viewModel) : composer.i(viewModel)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(content) ? 256 : 128;
        }
        // 146 is 2 | 16 | 128: all three parameters marked unchanged with bit 0 clear.
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            // Ordinal 0 renders content. Ordinals 1 to 3 replace it with a note and, for 1 and 2,
            // a button. Any other ordinal reaches wx0.m() and returns before the restart lambda is
            // stored.
            int ordinal = state.bluetooth.ordinal();
            if (ordinal != 0) {
                w43 empty = x00.b;
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            composer.W(40020213);
                            composer.q(false);
                            wx0.m();
                            return;
                        }
                        composer.W(40035738);
                        failedNote("This phone has no Bluetooth LE, so it can't talk to the ring.", composer, 6);
                        composer.q(false);
                    } else {
                        composer.W(1240716753);
                        attentionNote("Halo needs the Nearby devices permission to reach the ring.", composer, 6);
                        // A rebuild is forced when viewModel's bits are 32, or when bit 0x40 is
                        // set and composer.i(viewModel) returns true. Otherwise the stored
                        // callback is kept unless the slot still holds x00.b.
                        int viewModelChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.i(viewModel)) ? 0 : 1;
                        Object remembered = composer.L();
                        remember: {
                            if (viewModelChanged == 0) {
                                if (remembered != empty) {
                                    break remember;
                                }
                            }
                            remembered = new ConnectionCallbackRef(0, viewModel, ConnectionHandle.class, "allowBluetooth",
                                    "allowBluetooth()V", 0, (byte) 1);
                            composer.g0(remembered);
                        }
                        primaryButton("Allow", false, (wy0) (ek1) remembered, composer, 6, 2);
                        composer.q(false);
                    }
                } else {
                    composer.W(1240911402);
                    attentionNote("Bluetooth is off. Turn it on, then come back here.", composer, 6);
                    int viewModelChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.i(viewModel)) ? 0 : 1;
                    Object remembered = composer.L();
                    remember: {
                        if (viewModelChanged == 0) {
                            if (remembered != empty) {
                                break remember;
                            }
                        }
                        remembered = new ConnectionCallbackRef(0, viewModel, ConnectionHandle.class, "bluetoothSettings",
                                "bluetoothSettings()V", 0, (byte) 2);
                        composer.g0(remembered);
                    }
                    primaryButton("Bluetooth settings", false, (wy0) (ek1) remembered, composer, 6, 2);
                    composer.q(false);
                }
            } else {
                composer.W(40021375);
                // Shifting by 6 moves content's 0x380 bits into the 0xe field passed on.
                rb3.t(dirty >> 6 & 0xe, content, composer, false);
            }
        } else {
            composer.R();
        }
        wn2 scope = composer.s();
        if (scope != null) {
            PermissionLambda restart = new PermissionLambda((byte) 0);
            restart.state = state;
            restart.viewModel = viewModel;
            restart.content = content;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final void busyLine(String text, z00 composerParam, int changed) {
        h01 composer = (h01) composerParam;
        composer.X(-1522455015);
        // The text is always compared here, whatever bits the caller set.
        int dirty = changed | (composer.g(text) ? 4 : 2);
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            ParcelAndComposeUtils.busyNote(text, null, composer, dirty & 0xe);
        } else {
            composer.R();
        }
        wn2 scope = composer.s();
        if (scope != null) {
            HeadingLambda restart = new HeadingLambda((byte) 0);
            restart.text = text;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final void checkRow(String label, boolean checked, z00 composerParam, int changed) {
        h01 composer = (h01) composerParam;
        composer.X(-1045433758);
        // checked is always compared, whatever bits the caller set for it.
        int dirty = ((changed & 6) == 0 ? changed | (composer.g(label) ? 4 : 2) : changed) | (composer.h(checked) ? 32 : 16);
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            yh spacing = f44.r0(12.0F);
            cx1 modifier = fx1.Companion;
            wz2 measurePolicy = uz2.a(spacing, t7.l, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.T);
            ee2 localMap = composer.m();
            fx1 materialized = ut3.P(composer, modifier);
            composer.Z();
            if (composer.S) {
                composer.l(LayoutNode.X);
            } else {
                composer.j0();
            }
            io3.i(composer, p00.e, measurePolicy);
            io3.i(composer, p00.d, localMap);
            Integer keyHash = compositeKeyHash;
            io3.i(composer, p00.f, keyHash);
            io3.e(composer);
            io3.i(composer, p00.c, materialized);
            // Checked shows an accent dot of size 12. Unchecked shows a 12-size outline with a 1.5
            // border in the outline colour.
            if (checked) {
                composer.W(1387718055);
                Divider.dot(ChartDimens.accent, null, 12.0F, composer, 384, 2);
                composer.q(false);
            } else {
                composer.W(1387786131);
                qo.a(nv1.l(androidx.compose.foundation.layout.b.h(modifier, 12.0F), ut3.a(1.5F, ChartDimens.outline), lz2.a),
                        composer, 0);
                composer.q(false);
            }
            sn3 style = ((fu3) composer.k(iu3.a)).j;
            long color = checked ? ChartDimens.textPrimary : ChartDimens.textSecondary;
            // The semantics lambda captures checked, so it is rebuilt whenever checked's bits are
            // 32.
            int checkedChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object remembered = composer.L();
            remember: {
                if (checkedChanged == 0) {
                    if (remembered != x00.b) {
                        break remember;
                    }
                }
                CheckSemanticsLambda semantics = new CheckSemanticsLambda((byte) 0);
                remembered = semantics;
                semantics.checked = checked;
                VarHandle.storeStoreFence();
                composer.g0(remembered);
            }
            tm3.b(label, r53.b(modifier, false, (yy0) remembered), color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer,
                    dirty & 0xe, 0, 131064);
            composer.q(true);
        } else {
            composer.R();
        }
        wn2 scope = composer.s();
        if (scope != null) {
            MeasurementRowLambda restart = new MeasurementRowLambda();
            restart.label = label;
            restart.checked = checked;
            restart.changed = (byte) changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * The final screen. It summarises the ring, repeats the key backup warning while keyBackedUp
     * is false, lists any measurement left off, and warns if a skipped first sync has not been
     * delivered.
     */
    public static final void doneStep(RingSyncCallbacks state, ConnectionHandle viewModel, z00 composerParam, int changed) {
        h01 composer = (h01) composerParam;
        composer.X(-316529978);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.g(state) : composer.i(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.g(viewModel) : composer.i(viewModel)) ? 32 : 16;
        }
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            AddRingProgress progress = state.progress;
            stepTitle("Ring added", composer, 6);
            SyncOutcome outcome = null;
            RingDrawings.ringDrawing(true, null, composer, 6);
            RingSummaryLambda summary = new RingSummaryLambda((byte) 0);
            summary.progress = progress;
            VarHandle.storeStoreFence();
            Divider.card(null, 0.0F, 12.0F, xd0.U(816315344, summary, composer), composer, 3072, 3);
            if (!state.keyBackedUp) {
                composer.W(757394271);
                keyBackupWarning(state, viewModel, composer, AddRingProgress.$stable | 8 | dirty & 0xe | dirty & 0x70);
            } else {
                composer.W(2004409948);
            }
            composer.q(false);
            Set<LiveModeHolder> measurementsOn = progress.getMeasurementsOn();
            vo0 allMeasurements = LiveModeHolder.entries;
            boolean allOn = measurementsOn.containsAll(allMeasurements);
            w43 empty = x00.b;
            // When measurementsOn already holds every entry, the list is not built.
            if (!allOn) {
                composer.W(2004476288);
                Iterable<LiveModeHolder> turnedOn = (Iterable) progress.getMeasurementsOn();
                Collection turnedOnCollection;
                if (turnedOn instanceof Collection) {
                    turnedOnCollection = (Collection) turnedOn;
                } else {
                    turnedOnCollection = tw.E0(turnedOn);
                }
                List missing;
                // With nothing turned on, every entry is missing. This avoids a contains test per
                // entry.
                if (turnedOnCollection.isEmpty()) {
                    missing = tw.E0(allMeasurements);
                } else {
                    ArrayList notOn = new ArrayList<>();
                    b0 iterator = new b0(allMeasurements);
                    while (iterator.hasNext()) {
                        Object measurement = iterator.next();
                        if (!turnedOnCollection.contains(measurement)) {
                            notOn.add(measurement);
                        }
                    }
                    missing = notOn;
                }
                Object remembered = composer.L();
                if (remembered == empty) {
                    remembered = new FormatLambdas((byte) 13);
                    composer.g0(remembered);
                }
                attentionNote("Not every measurement is on: " + tw.o0(missing, null, null, null, (yy0) remembered, 31)
                        + ". Run \"Add a ring\" again to retry; it keeps the key.", composer, 0);
                composer.q(false);
            } else {
                composer.W(2004656956);
                composer.q(false);
            }
            // The delivery warning applies only when the first sync was skipped. A null first sync
            // report is checked as a null outcome against DELIVERED.
            if (progress.getFirstSyncSkipped()) {
                Iterable delivered = (Iterable) AddRingProgress.DELIVERED;
                SyncReport firstSync = progress.getFirstSync();
                if (!tw.d0(delivered, firstSync != null ? firstSync.getOutcome() : outcome)) {
                    composer.W(2004743043);
                    attentionNote("The first sync hasn't worked yet. The phone keeps trying every 15 minutes while the ring is near.",
                            composer, 6);
                    composer.q(false);
                } else {
                    composer.W(2004859324);
                    composer.q(false);
                }
            } else {
                composer.W(2004859324);
                composer.q(false);
            }
            bodyText("From now on the phone syncs the ring by itself about every 15 minutes while it's nearby, and whenever you open Halo.",
                    composer, 6);
            int viewModelChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.i(viewModel)) ? 0 : 1;
            Object remembered = composer.L();
            remember: {
                if (viewModelChanged == 0) {
                    if (remembered != empty) {
                        break remember;
                    }
                }
                remembered = new ConnectionCallbackRef(0, viewModel, ConnectionHandle.class, "finish", "finish()V", 0, (byte) 7);
                composer.g0(remembered);
            }
            primaryButton("Done", false, (wy0) (ek1) remembered, composer, 6, 2);
        } else {
            composer.R();
        }
        wn2 scope = composer.s();
        if (scope != null) {
            ScopeUpdateLambda restart = new ScopeUpdateLambda((byte) 5);
            restart.state = state;
            restart.viewModel = viewModel;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final void infoPair(String title, String text, z00 composerParam, int changed) {
        h01 composer = (h01) composerParam;
        composer.X(-881715259);
        int dirty = changed | (composer.g(text) ? 32 : 16);
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            // Forwards both the title and text bit fields (0x7e) unchanged.
            ParcelAndComposeUtils.titledText(title, text, null, composer, dirty & 0x7e);
        } else {
            composer.R();
        }
        wn2 scope = composer.s();
        if (scope != null) {
            TitleLambda restart = new TitleLambda((byte) 0);
            restart.title = title;
            restart.text = text;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * The first sync step. It shows the key backup warning while keyBackedUp is false, then the
     * sync actions behind the Bluetooth checks.
     */
    public static final void firstSyncStep(RingSyncCallbacks state, ConnectionHandle viewModel, z00 composerParam, int changed) {
        h01 composer = (h01) composerParam;
        composer.X(-107405863);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.g(state) : composer.i(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.g(viewModel) : composer.i(viewModel)) ? 32 : 16;
        }
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            stepTitle("First sync", composer, 6);
            bodyText("Halo checks the ring and sends its first readings to Cove. Right after a reset there may be little or nothing to send, and that's fine. Keep the ring next to the phone.",
                    composer, 0);
            // 54 is 0x36, so labeledText treats both the title and the body as already compared.
            // Calls with 6 leave the body to be compared.
            labeledText("You should see", "\"Ring added\", with the ring's battery level.", composer, 54);
            if (!state.keyBackedUp) {
                composer.W(-137806478);
                keyBackupWarning(state, viewModel, composer, AddRingProgress.$stable | 8 | dirty & 0xe | dirty & 0x70);
            } else {
                composer.W(22990505);
            }
            composer.q(false);
            RingStatusContent actions = new RingStatusContent((byte) 2);
            actions.state = state;
            actions.viewModel = viewModel;
            VarHandle.storeStoreFence();
            // 0x188 adds 0x180, so bluetoothGate skips comparing the content lambda and keeps its
            // own state and viewModel bits.
            bluetoothGate(state, viewModel, xd0.U(-1052513747, actions, composer), composer,
                    AddRingProgress.$stable | 0x188 | dirty & 0xe | dirty & 0x70);
        } else {
            composer.R();
        }
        wn2 scope = composer.s();
        if (scope != null) {
            ScopeUpdateLambda restart = new ScopeUpdateLambda((byte) 3);
            restart.state = state;
            restart.viewModel = viewModel;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final void goodNote(String text, z00 composerParam, int changed) {
        h01 composer = (h01) composerParam;
        composer.X(583105493);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            ParcelAndComposeUtils.statusNote(text, StatusTone.Good, null, composer, dirty & 0xe | 0x30, 4);
        } else {
            composer.R();
        }
        wn2 scope = composer.s();
        if (scope != null) {
            TextActionLambda restart = new TextActionLambda((byte) 3);
            restart.text = text;
            restart.changed = (byte) changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final void sectionHeading(String text, z00 composerParam, int changed) {
        h01 composer = (h01) composerParam;
        composer.X(-371406132);
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            Divider.sectionLabel(text, xd0.N(fx1.Companion, 0.0F, 8.0F, 0.0F, 0.0F, 13), null, null, composer, 6, 12);
        } else {
            composer.R();
        }
        wn2 scope = composer.s();
        if (scope != null) {
            HeadingLambda restart = new HeadingLambda((byte) 1);
            restart.text = text;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * The intro step. The user picks a generation and checks what is already stored for the ring.
     * If the reset would erase unsynced data, the user must acknowledge that before Next is
     * enabled.
     */
    public static final void introStep(RingSyncCallbacks state, ConnectionHandle viewModel, z00 composerParam, int changed) {
        AddRingProgress progress = state.progress;
        h01 composer = (h01) composerParam;
        composer.X(-356978760);
        int stateDirty;
        if ((changed & 6) == 0) {
            stateDirty = (((changed & 8) == 0 ? composer.g(state) : composer.i(state)) ? 4 : 2) | changed;
        } else {
            stateDirty = changed;
        }
        int dirty = (changed & 0x30) == 0
                ? stateDirty | (((changed & 0x40) == 0 ? composer.g(viewModel) : composer.i(viewModel)) ? 32 : 16)
                : stateDirty;
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            stepTitle("Add a ring to Halo", composer, 6);
            bodyText("This sets up an Oura ring to send its data to Cove through this phone. It takes about 15 minutes, with the ring and its charger next to you.",
                    composer, 0);
            bodyText("First the ring is wiped with a reset on its charger. Afterwards the ring forgets this phone, the bedside board, its settings, and anything it recorded that Cove hasn't received yet. Every night already in Cove is safe.",
                    composer, 0);
            attentionNote("Don't set the ring up in the Oura app at any point. That locks Halo out, and the only way back is another reset. If you use the bedside board, you'll re-pair it in step 4.",
                    composer, 0);
            sectionHeading("Which ring is it?", composer, 6);
            composer.W(540821617);
            vo0 generations = RingGeneration.entries;
            b0 generationIterator = new b0(generations);
            w43 empty;
            while (true) {
                boolean hasNext = generationIterator.hasNext();
                empty = x00.b;
                if (!hasNext) {
                    break;
                }
                RingGeneration generation = (RingGeneration) generationIterator.next();
                String label = generation.label;
                // Only RING_4 is labelled as having tested reset steps.
                String note = generation == RingGeneration.RING_4 ? "Reset steps tested on this ring"
                        : "Reset steps not tested on this ring yet";
                boolean selected = progress.getGeneration() == generation;
                // The select callback captures the generation, so it is rebuilt when
                // composer.e(generation.ordinal()) returns true, not only when viewModel changes.
                boolean invalid = ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.i(viewModel))
                        | composer.e(generation.ordinal());
                Object remembered = composer.L();
                remember: {
                    if (!invalid) {
                        if (remembered != empty) {
                            break remember;
                        }
                    }
                    SelectionLambda select = new SelectionLambda((byte) 0);
                    remembered = select;
                    select.viewModel = viewModel;
                    select.value = generation;
                    VarHandle.storeStoreFence();
                    composer.g0(remembered);
                }
                ParcelAndComposeUtils.choiceRow(label, selected, (wy0) remembered, null, note, 0, composer, 0, 40);
            }
            composer.q(false);
            sectionHeading("Make sure nothing gets lost", composer, 6);
            // These are forwarded as the changed flags of nested calls. Because the 0x6 and 0x30
            // fields are then non-zero, the callee keeps these bits instead of comparing state and
            // viewModel again.
            int stableBits = AddRingProgress.$stable | 8;
            int stateBits = dirty & 0xe;
            int viewModelBits = dirty & 0x70;
            int passedChanged = stableBits | stateBits | viewModelBits;
            RingSerial dataCheck = state.dataCheck;
            String busy = state.busy;
            int atRisk;
            // While busy with no check result yet, only the busy line is shown. The check button
            // stays hidden until busy clears.
            if (busy != null && dataCheck == null) {
                composer.W(-1092036281);
                busyLine(busy, composer, 0);
                composer.q(false);
                atRisk = 0;
            } else if (dataCheck == null) {
                composer.W(-1092034961);
                // Decides whether the remembered recheck callback is rebuilt for a different
                // viewModel.
                int viewModelChanged = (passedChanged & 0x70 ^ 0x30) > 32 && composer.i(viewModel)
                        || (passedChanged & 0x30) == 32 ? 1 : 0;
                Object remembered = composer.L();
                remember: {
                    if (viewModelChanged == 0) {
                        if (remembered != empty) {
                            break remember;
                        }
                    }
                    ConnectionCallbackRef recheck = new ConnectionCallbackRef(0, viewModel, ConnectionHandle.class, "recheckData",
                            "recheckData()V", 0, (byte) 3);
                    composer.g0(recheck);
                    remembered = recheck;
                }
                TextRangeProvider.outlinedButton("Check what Cove has", (wy0) (ek1) remembered,
                        androidx.compose.foundation.layout.b.c(fx1.Companion, 1.0F), null, null, null, false, null, composer,
                        390, 248);
                composer.q(false);
                atRisk = 0;
            } else if (dataCheck instanceof KeyRefusedNoRing) {
                composer.W(-1092030597);
                goodNote("No ring is linked to you in Cove yet, so this is a new ring: nothing in Cove can be lost.", composer, 6);
                composer.q(false);
                atRisk = 0;
            } else if (dataCheck instanceof KeyRefusedError) {
                composer.W(506947746);
                // The retry button below is disabled while busy is non-null.
                attentionNote("Halo couldn't reach Cove to check. Check the phone's internet, then check again. A reset now would lose anything the ring recorded since it last synced.",
                        composer, 6);
                int viewModelChanged = (passedChanged & 0x70 ^ 0x30) > 32 && composer.i(viewModel)
                        || (passedChanged & 0x30) == 32 ? 1 : 0;
                Object remembered = composer.L();
                remember: {
                    if (viewModelChanged == 0) {
                        if (remembered != empty) {
                            break remember;
                        }
                    }
                    remembered = new ConnectionCallbackRef(0, viewModel, ConnectionHandle.class, "recheckData",
                            "recheckData()V", 0, (byte) 4);
                    composer.g0(remembered);
                }
                TextRangeProvider.outlinedButton("Check again", (wy0) (ek1) remembered,
                        androidx.compose.foundation.layout.b.c(fx1.Companion, 1.0F), null, null, null, busy == null, null,
                        composer, 390, 184);
                composer.q(false);
                // A failed check counts as at risk. The user must retry or tick the
                // acknowledgement before Next is enabled.
                atRisk = 1;
            } else if (dataCheck instanceof KeyRefusedSerials) {
                composer.W(507346685);
                composer.W(-1092012222);
                Iterator rings = ((KeyRefusedSerials) dataCheck).rings.iterator();
                // Starts at 0, so an empty ring list means nothing is at risk. Any ring last heard
                // an hour or more ago, or never heard, sets it to 1. No later ring clears it
                // again.
                atRisk = 0;
                while (rings.hasNext()) {
                    BoundRing ring = (BoundRing) rings.next();
                    Instant lastSeen = ring.lastSeen;
                    String serial = ring.serial;
                    Long age = null;
                    Number lastSeenMillis;
                    if (lastSeen != null) {
                        lastSeenMillis = lastSeen.toEpochMilli();
                    } else {
                        lastSeenMillis = null;
                    }
                    if (lastSeenMillis != null) {
                        long millis = lastSeenMillis.longValue();
                        // This is negative when lastSeen is later than state.now. A negative age
                        // still passes the under-an-hour test below and formats as "just now".
                        age = state.now - millis;
                    }
                    // Heard from within the last hour: a reset loses little.
                    if (age != null && age < 3600000L) {
                        composer.W(-498380693);
                        goodNote(fj3.h("Cove heard from ring ", shortSerial(serial), " ", formatAge(age),
                                ", so a reset loses very little."), composer, 0);
                        composer.q(false);
                        continue;
                    }
                    composer.W(-498230498);
                    attentionNote(age == null
                            ? rb3.m("Cove has never heard from ring ", shortSerial(serial),
                            ". If it has been worn, sync it before you reset it.")
                            : fj3.h("Cove last heard from ring ", shortSerial(serial), " ", formatAge(age.longValue()),
                            ". Anything it recorded since then is only on the ring, and a reset erases it. Sync it first."),
                            composer, 0);
                    composer.q(false);
                    atRisk = 1;
                }
                composer.q(false);
                // An optional extra note, shown only for the serial list result and only when
                // non-null.
                String dataNote = state.dataNote;
                if (dataNote == null) {
                    composer.W(508136471);
                } else {
                    composer.W(508136472);
                    bodyText(dataNote, composer, 0);
                }
                composer.q(false);
                if (atRisk != 0) {
                    composer.W(508185328);
                    DataWarningLambda leftButton = new DataWarningLambda((byte) 0);
                    leftButton.viewModel = viewModel;
                    leftButton.state = state;
                    VarHandle.storeStoreFence();
                    wz left = xd0.U(-835946368, leftButton, composer);
                    DataWarningLambda rightButton = new DataWarningLambda((byte) 1);
                    rightButton.viewModel = viewModel;
                    rightButton.state = state;
                    VarHandle.storeStoreFence();
                    buttonRow(left, xd0.U(129616449, rightButton, composer), composer, 54);
                    // The busy line sits under the two buttons, so progress stays visible while at
                    // risk.
                    if (busy == null) {
                        composer.W(508455895);
                    } else {
                        composer.W(508455896);
                        busyLine(busy, composer, 0);
                    }
                    composer.q(false);
                    composer.q(false);
                } else {
                    composer.W(508485160);
                    composer.q(false);
                }
                composer.q(false);
            } else {
                // Any other data check type counts as nothing at risk.
                composer.W(508501032);
                composer.q(false);
                atRisk = 0;
            }
            // The acknowledgement row appears only when something is at risk. canContinue reads
            // lossAccepted only in that case.
            if (atRisk != 0) {
                composer.W(-413988708);
                boolean lossAccepted = state.lossAccepted;
                // The toggle captures both viewModel and state, so it is rebuilt when either
                // parameter's bits mark a change.
                int invalid = (viewModelBits != 32 && ((dirty & 0x40) == 0 || !composer.i(viewModel)) ? 0 : 1)
                        | (stateBits != 4 && ((dirty & 8) == 0 || !composer.i(state)) ? 0 : 1);
                Object remembered = composer.L();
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
                    composer.g0(remembered);
                }
                wy0 onToggle = (wy0) remembered;
                ParcelAndComposeUtils.choiceRow("I understand: what isn't in Cove yet will be erased.", lossAccepted, onToggle,
                        null, null, 1, composer, 6, 24);
                composer.q(false);
            } else {
                composer.W(-413729238);
                composer.q(false);
            }
            // Next is allowed only when all four hold: a generation is chosen, a data check result
            // exists, there is either nothing at risk or the loss was accepted, and no operation
            // is busy.
            boolean canContinue = progress.getGeneration() != null && dataCheck != null
                    && (atRisk == 0 || state.lossAccepted) && busy == null;
            int viewModelChanged = viewModelBits != 32 && ((dirty & 0x40) == 0 || !composer.i(viewModel)) ? 0 : 1;
            Object remembered = composer.L();
            remember: {
                if (viewModelChanged == 0) {
                    if (remembered != empty) {
                        break remember;
                    }
                }
                remembered = new ConnectionCallbackRef(0, viewModel, ConnectionHandle.class, "finishIntro", "finishIntro()V", 0,
                        (byte) 10);
                composer.g0(remembered);
            }
            primaryButton("Next: reset the ring", canContinue, (wy0) (ek1) remembered, composer, 6, 0);
            // No hint is shown while busy is set, even though Next is disabled then.
            if (!canContinue && busy == null) {
                composer.W(-413463196);
                // The hint follows the same order as canContinue. A missing generation is reported
                // before a missing check, and anything else must be the unaccepted risk, because
                // the hint is only shown when busy is null.
                String hint = progress.getGeneration() == null ? "Choose your ring above first."
                        : dataCheck == null ? "Check what Cove has first." : "Sync the ring first, or tick \"I understand\".";
                sn3 hintStyle = ((fu3) composer.k(iu3.a)).k;
                tm3.b(hint, null, ChartDimens.textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0,
                        131066);
                composer.q(false);
            } else {
                composer.W(-413113206);
                composer.q(false);
            }
        } else {
            composer.R();
        }
        wn2 scope = composer.s();
        if (scope != null) {
            ScopeUpdateLambda restart = new ScopeUpdateLambda((byte) 6);
            restart.state = state;
            restart.viewModel = viewModel;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * Shown on several steps while keyBackedUp is false. Its retry button is disabled while busy
     * is non-null.
     */
    public static final void keyBackupWarning(RingSyncCallbacks state, ConnectionHandle viewModel, z00 composerParam, int changed) {
        h01 composer = (h01) composerParam;
        composer.X(187900800);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.g(state) : composer.i(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.g(viewModel) : composer.i(viewModel)) ? 32 : 16;
        }
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            attentionNote("The ring is locked to this phone, but Cove doesn't have a backup of its key yet. Halo keeps trying on every sync. Until it works, don't uninstall Halo or clear its data, or the ring will need another reset.",
                    composer, 0);
            int viewModelChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.i(viewModel)) ? 0 : 1;
            Object remembered = composer.L();
            remember: {
                if (viewModelChanged == 0) {
                    if (remembered != x00.b) {
                        break remember;
                    }
                }
                ConnectionCallbackRef retry = new ConnectionCallbackRef(0, viewModel, ConnectionHandle.class, "retryCoveKey",
                        "retryCoveKey()V", 0, (byte) 11);
                composer.g0(retry);
                remembered = retry;
            }
            TextRangeProvider.outlinedButton("Send the backup to Cove now", (wy0) (ek1) remembered,
                    androidx.compose.foundation.layout.b.c(fx1.Companion, 1.0F), null, null, null, state.busy == null, null,
                    composer, 390, 184);
        } else {
            composer.R();
        }
        wn2 scope = composer.s();
        if (scope != null) {
            ScopeUpdateLambda restart = new ScopeUpdateLambda((byte) 7);
            restart.state = state;
            restart.viewModel = viewModel;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * The lock step. It explains where the key comes from, then shows the lock actions behind the
     * Bluetooth checks.
     */
    public static final void lockStep(RingSyncCallbacks state, ConnectionHandle viewModel, z00 composerParam, int changed) {
        h01 composer = (h01) composerParam;
        composer.X(-1221942043);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.g(state) : composer.i(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.g(viewModel) : composer.i(viewModel)) ? 32 : 16;
        }
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            stepTitle("Lock the ring to Halo", composer, 6);
            RingDrawings.ringDrawing(false, null, composer, 6);
            labeledText("Do you also use the bedside board?",
                    "Re-pair it now, before you tap the button below: once the ring is locked it can't be paired with anything new. On the board's console, type rebond and follow what it says. No board? Skip this.",
                    composer, 6);
            bodyText("Halo puts a secret key on the ring that only this phone and Cove hold. After this, nothing else (the Oura app, a new phone, the bedside board) can connect to the ring until it's reset again.",
                    composer, 0);
            RingKeys$Source keySource = state.progress.getKeySource();
            int sourceCase;
            // A null key source shows the same text as source case 3.
            if (keySource == null) {
                sourceCase = -1;
            } else {
                sourceCase = KeySourceMappings.$SwitchMap$unnamed$m6[keySource.ordinal()];
            }
            String keyText;
            if (sourceCase != -1) {
                if (sourceCase == 1) {
                    keyText = "Cove already knows this ring, so it gets its old key back and its history stays in one piece.";
                } else if (sourceCase == 2) {
                    keyText = "This is a new ring, so Halo made a new key, keeps it safe on this phone, and sends Cove a backup once the ring accepts it.";
                } else {
                    // Any mapped value other than 1, 2 or 3 reaches wx0.m() and returns before the
                    // restart lambda is stored.
                    if (sourceCase != 3) {
                        wx0.m();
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
            actions.state = state;
            actions.viewModel = viewModel;
            VarHandle.storeStoreFence();
            bluetoothGate(state, viewModel, xd0.U(413810745, actions, composer), composer,
                    AddRingProgress.$stable | 0x188 | dirty & 0xe | dirty & 0x70);
        } else {
            composer.R();
        }
        wn2 scope = composer.s();
        if (scope != null) {
            ScopeUpdateLambda restart = new ScopeUpdateLambda((byte) 1);
            restart.state = state;
            restart.viewModel = viewModel;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * The measurements step. It shows one check row per measurement entry and one for the clock,
     * then the actions behind the Bluetooth checks.
     */
    public static final void measurementsStep(RingSyncCallbacks state, ConnectionHandle viewModel, z00 composerParam, int changed) {
        h01 composer = (h01) composerParam;
        composer.X(113159942);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.g(state) : composer.i(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.g(viewModel) : composer.i(viewModel)) ? 32 : 16;
        }
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            stepTitle("Turn on measurements and set the clock", composer, 6);
            RingDrawings.ringDrawing(true, null, composer, 6);
            boolean keyBackedUp = state.keyBackedUp;
            AddRingProgress progress = state.progress;
            if (!keyBackedUp) {
                composer.W(1372527007);
                keyBackupWarning(state, viewModel, composer, AddRingProgress.$stable | 8 | dirty & 0xe | dirty & 0x70);
            } else {
                composer.W(-401311716);
            }
            composer.q(false);
            bodyText("A reset turns several measurements off. Halo turns these back on and sets the ring's clock, so Cove dates every night correctly. This takes under a minute.",
                    composer, 6);
            composer.W(1372534029);
            // Every entry is listed, and each is ticked if progress reports it as on.
            vo0 allMeasurements = LiveModeHolder.entries;
            b0 iterator = new b0(allMeasurements);
            while (iterator.hasNext()) {
                LiveModeHolder measurement = (LiveModeHolder) iterator.next();
                checkRow(measurement.label, progress.getMeasurementsOn().contains(measurement), composer, 0);
            }
            composer.q(false);
            checkRow("Ring clock set", progress.getClockSet(), composer, 6);
            RingStatusContent actions = new RingStatusContent((byte) 3);
            actions.state = state;
            actions.viewModel = viewModel;
            VarHandle.storeStoreFence();
            bluetoothGate(state, viewModel, xd0.U(496533594, actions, composer), composer,
                    AddRingProgress.$stable | 0x188 | dirty & 0xe | dirty & 0x70);
        } else {
            composer.R();
        }
        wn2 scope = composer.s();
        if (scope != null) {
            ScopeUpdateLambda restart = new ScopeUpdateLambda((byte) 4);
            restart.state = state;
            restart.viewModel = viewModel;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final void errorMessage(ErrorResult error, ConnectionHandle viewModel, z00 composerParam, int changed) {
        h01 composer = (h01) composerParam;
        composer.X(882862936);
        // Both error and viewModel are always compared here. The caller's bits in changed are only
        // ORed in, never used to skip.
        int dirty = changed | (composer.i(error) ? 4 : 2) | (composer.g(viewModel) ? 32 : 16);
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            if (oh1.k(error, BluetoothNotReady.INSTANCE)) {
                composer.W(-1972239061);
                attentionNote("Bluetooth isn't ready. Turn it on and allow Nearby devices, then try again.", composer, 6);
                composer.q(false);
            } else if (oh1.k(error, RingNotHeard.INSTANCE)) {
                composer.W(-1972235101);
                attentionNote("Halo didn't hear the ring. Keep it on its charger right next to the phone, with Bluetooth on, and try again.",
                        composer, 6);
                composer.q(false);
            } else {
                boolean dropped = error instanceof ConnectionDropped;
                w43 empty = x00.b;
                // A dropped connection also offers a shortcut to Bluetooth settings, so an old
                // pairing can be removed there.
                if (dropped) {
                    composer.W(-1009558063);
                    attentionNote("Halo found the ring but couldn't hold a connection. If this phone was paired with the ring before the reset, Android may still remember that old pairing: open Bluetooth settings, tap the device called \"Oura\" (or \"Oura Ring\"), tap Forget, then try again.",
                            composer, 0);
                    // Only the caller's viewModel bits decide whether the settings callback is
                    // rebuilt.
                    int viewModelChanged = (dirty & 0x70) != 32 ? 0 : 1;
                    Object remembered = composer.L();
                    remember: {
                        if (viewModelChanged == 0) {
                            if (remembered != empty) {
                                break remember;
                            }
                        }
                        ConnectionCallbackRef settings = new ConnectionCallbackRef(0, viewModel, ConnectionHandle.class,
                                "bluetoothSettings", "bluetoothSettings()V", 0, (byte) 17);
                        composer.g0(settings);
                        remembered = settings;
                    }
                    TextRangeProvider.outlinedButton("Bluetooth settings", (wy0) (ek1) remembered,
                            androidx.compose.foundation.layout.b.c(fx1.Companion, 1.0F), null, null, null, false, null,
                            composer, 390, 248);
                    composer.q(false);
                } else if (oh1.k(error, RingSilent.INSTANCE)) {
                    composer.W(-1972213139);
                    attentionNote("The ring connected but didn't answer. Lift it off the charger, put it back, wait a few seconds and try again.",
                            composer, 6);
                    composer.q(false);
                } else if (error instanceof WrongRing) {
                    composer.W(-1972207908);
                    WrongRing wrongRing = (WrongRing) error;
                    failedNote(fj3.h("Halo reached a different ring (", shortSerial(wrongRing.found),
                            ") than the one you're adding (", shortSerial(wrongRing.expected),
                            "). Move any other Oura rings away from the phone and try again."), composer, 0);
                    composer.q(false);
                } else if (oh1.k(error, SerialUnreadable.INSTANCE)) {
                    composer.W(-1972199401);
                    attentionNote("Halo couldn't read the ring's serial number. Try again.", composer, 6);
                    composer.q(false);
                } else if (error instanceof KeyRefused) {
                    composer.W(-1972196244);
                    // A KeyRefused error carries a serial and is shown as a good note naming that
                    // ring.
                    goodNote("Paired with ring " + shortSerial(((KeyRefused) error).serial) + ".", composer, 0);
                    composer.q(false);
                } else if (oh1.k(error, CoveUnreachable.INSTANCE)) {
                    composer.W(-1972193189);
                    attentionNote("Couldn't reach Cove. Nothing on the ring changed; check the phone's internet and try again.",
                            composer, 6);
                    composer.q(false);
                } else if (oh1.k(error, KeyFetchFailed.INSTANCE)) {
                    composer.W(-1972188486);
                    attentionNote("Cove has a key for this ring but Halo couldn't fetch it. Nothing was put on the ring. Try again in a minute; if it keeps failing, tell Robin.",
                            composer, 0);
                    composer.q(false);
                } else if (error instanceof AlreadyOwned) {
                    composer.W(-1972181044);
                    // The refusal code from AlreadyOwned is shown verbatim so it can be reported.
                    failedNote("The ring says it already belongs to something else (code " + ((AlreadyOwned) error).code
                            + "), so it refused the key. Do the reset again.", composer, 0);
                    composer.q(false);
                } else if (oh1.k(error, KeyUnconfirmed.INSTANCE)) {
                    composer.W(-1972174978);
                    attentionNote("The key was sent, but the ring didn't confirm it. Try again: Halo checks first and won't send it twice.",
                            composer, 6);
                    composer.q(false);
                } else if (error instanceof PhoneError) {
                    composer.W(-1972169308);
                    failedNote("Something went wrong on this phone (" + ((PhoneError) error).detail
                            + "). Halo saved how far you got, and nothing was left half-done without being listed here. Try again; if it keeps happening, tell Robin.",
                            composer, 0);
                    composer.q(false);
                } else if (oh1.k(error, SilentResult.INSTANCE)) {
                    // SilentResult, SilentFailure and SilentOutcome deliberately render nothing.
                    composer.W(-1972160644);
                    composer.q(false);
                } else if (error instanceof SilentFailure) {
                    composer.W(-1972157892);
                    composer.q(false);
                } else if (oh1.k(error, PhoneForgotten.INSTANCE)) {
                    composer.W(-1007271782);
                    failedNote("The ring doesn't recognise this phone any more. It was probably reset, or set up in the Oura app. Start over and do the reset again. Your nights in Cove are safe.",
                            composer, 0);
                    // Only the caller's viewModel bits decide whether the start-over callback is
                    // rebuilt.
                    int viewModelChanged = (dirty & 0x70) != 32 ? 0 : 1;
                    Object remembered = composer.L();
                    remember: {
                        if (viewModelChanged == 0) {
                            if (remembered != empty) {
                                break remember;
                            }
                        }
                        ConnectionCallbackRef startOver = new ConnectionCallbackRef(0, viewModel, ConnectionHandle.class,
                                "startOver", "startOver()V", 0, (byte) 18);
                        composer.g0(startOver);
                        remembered = startOver;
                    }
                    TextRangeProvider.outlinedButton("Start over", (wy0) (ek1) remembered,
                            androidx.compose.foundation.layout.b.c(fx1.Companion, 1.0F), null, null, null, false, null,
                            composer, 390, 248);
                    composer.q(false);
                } else if (oh1.k(error, SilentOutcome.INSTANCE)) {
                    composer.W(-1972143524);
                    composer.q(false);
                } else {
                    // An error of any type not listed here reaches wx0.m() and returns before the
                    // restart lambda is stored.
                    if (!(error instanceof OtherStatus) && !(error instanceof AlreadyBonded)
                            && !oh1.k(error, OtherResult.INSTANCE) && !oh1.k(error, OtherFailure.INSTANCE)
                            && !oh1.k(error, OtherOutcome.INSTANCE)) {
                        composer.W(-1972237722);
                        composer.q(false);
                        wx0.m();
                        return;
                    }
                    composer.W(-1972136324);
                    composer.q(false);
                }
            }
            // AlreadyBonded matches no branch of the chain above except the final one that renders
            // nothing. Its message is shown here, after the chain.
            if (error instanceof AlreadyBonded) {
                composer.W(-1972133402);
                failedNote("This ring is already set up with something else. Either the reset didn't finish, or the ring was set up in the Oura app afterwards. Another Oura ring nearby could also be the cause: move it away. Then do the reset again, and don't open the Oura app this time.",
                        composer, 6);
            } else {
                composer.W(-1006579862);
            }
            composer.q(false);
        } else {
            composer.R();
        }
        wn2 scope = composer.s();
        if (scope != null) {
            SwitchLambda3 restart = new SwitchLambda3((byte) 1);
            restart.first = error;
            restart.second = viewModel;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * The pair step. It gives instructions only; the actions come from bluetoothGate.
     */
    public static final void pairStep(RingSyncCallbacks state, ConnectionHandle viewModel, z00 composerParam, int changed) {
        h01 composer = (h01) composerParam;
        composer.X(-246826898);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.g(state) : composer.i(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.g(viewModel) : composer.i(viewModel)) ? 32 : 16;
        }
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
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
            actions.state = state;
            actions.viewModel = viewModel;
            VarHandle.storeStoreFence();
            bluetoothGate(state, viewModel, xd0.U(-1078098022, actions, composer), composer,
                    AddRingProgress.$stable | 0x188 | dirty & 0xe | dirty & 0x70);
        } else {
            composer.R();
        }
        wn2 scope = composer.s();
        if (scope != null) {
            ScopeUpdateLambda restart = new ScopeUpdateLambda((byte) 0);
            restart.state = state;
            restart.viewModel = viewModel;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final void bodyText(String text, z00 composerParam, int changed) {
        h01 composer = (h01) composerParam;
        composer.X(-663287790);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.g(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            sn3 style = ((fu3) composer.k(iu3.a)).j;
            tm3.b(text, null, ChartDimens.textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, dirty & 0xe, 0,
                    131066);
        } else {
            composer.R();
        }
        wn2 scope = composer.s();
        if (scope != null) {
            TextActionLambda restart = new TextActionLambda((byte) 0);
            restart.text = text;
            restart.changed = (byte) changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final void primaryButton(String label, boolean enabled, wy0 onClick, z00 composerParam, int changed, int defaults) {
        h01 composer = (h01) composerParam;
        composer.X(1976490356);
        int labelDirty;
        if ((changed & 6) == 0) {
            labelDirty = (composer.g(label) ? 4 : 2) | changed;
        } else {
            labelDirty = changed;
        }
        int enabledDefault = defaults & 2;
        int enabledDirty;
        if (enabledDefault != 0) {
            enabledDirty = labelDirty | 0x30;
        } else {
            enabledDirty = labelDirty | (composer.h(enabled) ? 32 : 16);
        }
        int dirty = enabledDirty | (composer.i(onClick) ? 256 : 128);
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            if (enabledDefault != 0) {
                // Bit 2 of defaults replaces the passed enabled with true. Every call here with
                // defaults 2 passes false, so those buttons still come out enabled.
                enabled = true;
            }
            // The bits are repacked for filledButton. Label bits stay at 0xe. onClick bits move
            // from 0x380 down to 0x70, so 256 becomes 32. Enabled bits move from 0x70 up to
            // 0x380000, so 32 becomes 0x100000.
            TextRangeProvider.filledButton(label, onClick,
                    xd0.N(androidx.compose.foundation.layout.b.c(fx1.Companion, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13),
                    null, null, null, enabled, null, composer, dirty & 0xe | dirty >> 3 & 0x70 | dirty << 15 & 0x380000, 184);
        } else {
            composer.R();
        }
        wn2 scope = composer.s();
        if (scope != null) {
            MotionEffectInvoker restart = new MotionEffectInvoker();
            restart.label = label;
            restart.enabled = enabled;
            restart.onClick = onClick;
            restart.changed = (byte) changed;
            restart.defaults = (byte) defaults;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    /**
     * The reset step. It walks through the pages of ResetSteps, with Back and Next, and ends with
     * confirmReset.
     */
    public static final void resetStep(RingSyncCallbacks state, ConnectionHandle viewModel, z00 composerParam, int changed) {
        h01 composer = (h01) composerParam;
        composer.X(-2111064971);
        int stateDirty;
        if ((changed & 6) == 0) {
            stateDirty = (((changed & 8) == 0 ? composer.g(state) : composer.i(state)) ? 4 : 2) | changed;
        } else {
            stateDirty = changed;
        }
        int dirty = (changed & 0x30) == 0
                ? stateDirty | (((changed & 0x40) == 0 ? composer.g(viewModel) : composer.i(viewModel)) ? 32 : 16)
                : stateDirty;
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            AddRingProgress progress = state.progress;
            progress.getGeneration();
            List pages = ResetSteps.pages;
            // A stored page outside the list is clamped into range. For example, resetPage 7 with
            // 5 pages shows index 4, and a negative value shows index 0.
            int pageIndex = TextRangeProvider.clamp(progress.getResetPage(), 0, pages.size() - 1);
            ResetPage page = (ResetPage) pages.get(pageIndex);
            // The counter shows pageIndex + 1, so the first page reads as page 1 of pages.size().
            String pageCounter = rb3.h(pageIndex + 1, pages.size(), "RESET \u00b7 PAGE ", " OF ");
            sn3 counterStyle = TextStyles.overline;
            tm3.b(pageCounter, null, ChartDimens.accent, 0L, 0L, null, 0L, 0, false, 0, 0, counterStyle, composer, 0, 0,
                    131066);
            stepTitle(page.title, composer, 0);
            // Any generation other than RING_4 gets the untested warning. That includes null,
            // which is named "this ring".
            if (progress.getGeneration() == RingGeneration.RING_4) {
                composer.W(470304301);
                composer.q(false);
            } else {
                composer.W(469962185);
                RingGeneration generation = progress.getGeneration();
                attentionNote("Not tested on " + (generation != null ? generation.label : "this ring")
                        + ". These are the Ring 4 charger's steps. If your charger looks different from the drawings, search Oura's support site for \"factory reset\" for your model. The reset should end with the light blinking blue.",
                        composer, 0);
                composer.q(false);
            }
            RingDrawings.pageDrawing(page.drawing, null, composer, 0);
            labeledText("Do this", page.doThis, composer, 6);
            labeledText("You should see", page.youShouldSee, composer, 6);
            labeledText("If you don't", page.ifYouDont, composer, 6);
            // The warning against the other app's setup is shown only on the last page.
            if (pageIndex == pages.size() - 1) {
                composer.W(470495044);
                attentionNote("Don't set the ring up in the Oura app now. That puts Oura's own key on it and locks Halo out, and the only way back is another reset.",
                        composer, 0);
                composer.q(false);
            } else {
                composer.W(470688205);
                composer.q(false);
            }
            cx1 modifier = fx1.Companion;
            fx1 rowModifier = xd0.N(androidx.compose.foundation.layout.b.c(modifier, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13);
            yh spacing = f44.r0(8.0F);
            wz2 measurePolicy = uz2.a(spacing, t7.l, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.T);
            ee2 localMap = composer.m();
            fx1 materialized = ut3.P(composer, rowModifier);
            composer.Z();
            if (composer.S) {
                composer.l(LayoutNode.X);
            } else {
                composer.j0();
            }
            io3.i(composer, p00.e, measurePolicy);
            io3.i(composer, p00.d, localMap);
            Integer keyHash = compositeKeyHash;
            io3.i(composer, p00.f, keyHash);
            io3.e(composer);
            io3.i(composer, p00.c, materialized);
            w43 empty = x00.b;
            // There is no Back on the first page.
            if (pageIndex > 0) {
                composer.W(-570180950);
                // The back callback captures pageIndex, so it is rebuilt when
                // composer.e(pageIndex) returns true or viewModel changes.
                boolean invalid = ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.i(viewModel)) | composer.e(pageIndex);
                Object remembered = composer.L();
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
                    composer.g0(remembered);
                }
                TextRangeProvider.outlinedButton("Back", (wy0) remembered, null, null, null, null, false, null, composer, 6, 252);
            } else {
                composer.W(-495685487);
            }
            composer.q(false);
            String nextLabel = page.nextLabel;
            wy0 onNext;
            // Pages before the last advance the page. The last page's button calls confirmReset
            // instead.
            if (pageIndex < pages.size() - 1) {
                composer.W(-495618031);
                boolean invalid = ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.i(viewModel)) | composer.e(pageIndex);
                Object remembered = composer.L();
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
                    composer.g0(remembered);
                }
                onNext = (wy0) remembered;
                composer.q(false);
            } else {
                composer.W(-495579684);
                int viewModelChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.i(viewModel)) ? 0 : 1;
                Object remembered = composer.L();
                remember: {
                    if (viewModelChanged == 0) {
                        if (remembered != empty) {
                            break remember;
                        }
                    }
                    remembered = new ConnectionCallbackRef(0, viewModel, ConnectionHandle.class, "confirmReset",
                            "confirmReset()V", 0, (byte) 25);
                    composer.g0(remembered);
                }
                ek1 confirm = (ek1) remembered;
                composer.q(false);
                onNext = (wy0) confirm;
            }
            mn1 weight = new mn1(1.0F, true);
            TextRangeProvider.filledButton(nextLabel, onNext, weight, null, null, null, false, null, composer, 0, 248);
            composer.q(true);
            // Restarting the flips is offered only from the third page (index 2) on.
            if (pageIndex >= 2) {
                composer.W(-1508823236);
                int viewModelChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.i(viewModel)) ? 0 : 1;
                Object remembered = composer.L();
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
                    composer.g0(remembered);
                }
                ParcelAndComposeUtils.linkButton("Wrong colour? Start the flips over", (wy0) remembered,
                        androidx.compose.foundation.layout.b.c(modifier, 1.0F), false, composer, 390, 8);
            } else {
                composer.W(471218925);
            }
            composer.q(false);
        } else {
            composer.R();
        }
        wn2 scope = composer.s();
        if (scope != null) {
            ScopeUpdateLambda restart = new ScopeUpdateLambda((byte) 2);
            restart.state = state;
            restart.viewModel = viewModel;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final void buttonRow(wz left, wz right, z00 composerParam, int changed) {
        // 48 is 0x30. It is passed to each slot as its changed flags.
        Integer contentChanged = 48;
        h01 composer = (h01) composerParam;
        composer.X(-987067376);
        if (composer.O(changed & 1, (changed & 0x13) != 18)) {
            cx1 modifier = fx1.Companion;
            float weight = 1.0F;
            fx1 fillWidth = androidx.compose.foundation.layout.b.c(modifier, 1.0F);
            yh spacing = f44.r0(8.0F);
            wz2 measurePolicy = uz2.a(spacing, t7.k, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.T);
            ee2 localMap = composer.m();
            fx1 materialized = ut3.P(composer, fillWidth);
            composer.Z();
            if (composer.S) {
                composer.l(LayoutNode.X);
            } else {
                composer.j0();
            }
            io3.i(composer, p00.e, measurePolicy);
            io3.i(composer, p00.d, localMap);
            Integer keyHash = compositeKeyHash;
            io3.i(composer, p00.f, keyHash);
            io3.e(composer);
            io3.i(composer, p00.c, materialized);
            if (!(1.0F > 0.0)) {
                od1.a("invalid weight; must be greater than zero");
            }
            // Both slots receive an equal weight of 1.0F, so the row splits its width evenly
            // between them.
            left.invoke(new mn1(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), composer, contentChanged);
            if (!(1.0F > 0.0)) {
                od1.a("invalid weight; must be greater than zero");
            }
            right.invoke(new mn1(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), composer, contentChanged);
            composer.q(true);
        } else {
            composer.R();
        }
        wn2 scope = composer.s();
        if (scope != null) {
            SwitchLambda3 restart = new SwitchLambda3((byte) 0);
            restart.first = left;
            restart.second = right;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final void stepTitle(String text, z00 composerParam, int changed) {
        h01 composer = (h01) composerParam;
        composer.X(-1241568586);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.g(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            sn3 style = ((fu3) composer.k(iu3.a)).e;
            tm3.b(text, null, ChartDimens.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, dirty & 0xe, 0,
                    131066);
        } else {
            composer.R();
        }
        wn2 scope = composer.s();
        if (scope != null) {
            TextActionLambda restart = new TextActionLambda((byte) 2);
            restart.text = text;
            restart.changed = (byte) changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final void attentionNote(String text, z00 composerParam, int changed) {
        h01 composer = (h01) composerParam;
        composer.X(903423020);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            ParcelAndComposeUtils.statusNote(text, StatusTone.Attention, null, composer, dirty & 0xe | 0x30, 4);
        } else {
            composer.R();
        }
        wn2 scope = composer.s();
        if (scope != null) {
            TextActionLambda restart = new TextActionLambda((byte) 1);
            restart.text = text;
            restart.changed = (byte) changed;
            VarHandle.storeStoreFence();
            scope.d = restart;
        }
    }

    public static final String formatAge(long ageMs) {
        // Integer division truncates. For example, 59999 ms gives 0 minutes and "just now", and 90
        // minutes gives "1 hour ago". Negative ages also give "just now".
        long minutes = ageMs / 60000L;
        if (minutes < 1L) {
            return "just now";
        }
        String plural = "s";
        if (minutes < 60L) {
            return minutes + " minute" + (minutes == 1L ? "" : plural) + " ago";
        }
        // Hours up to two days, then whole days.
        if (minutes < 2880L) {
            long hours = minutes / 60L;
            return hours + " hour" + (hours == 1L ? "" : plural) + " ago";
        }
        // Reached only at 2880 minutes or more, so the count is at least 2 and "days" is always
        // plural. For example, 4319 minutes gives "2 days ago".
        return minutes / 1440L + " days ago";
    }

    public static final String shortSerial(String serial) {
        // Serials of four characters or fewer are returned unchanged. Longer ones get a leading
        // ellipsis. A null serial throws from length().
        return serial.length() > 4 ? "\u2026".concat(vd3.G0(serial)) : serial;
    }
}
