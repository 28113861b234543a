/*
 * Draws the body of one add-ring step as a Compose function of a Composer and its changed-flags
 * Integer. It reads the notice and busy text from ringState and wires buttons to ConnectionHandle
 * methods on actions. Kind 0 ends in pair(), 1 in installKey(), 2 in firstSync(), and any other
 * value in turnOnMeasurements(). Most branches draw a note for the current notice, then a busy
 * line when busy is non-null, or otherwise the step's buttons. On every path each
 * startReplaceGroup is matched by an endReplaceGroup, and every branch uses its own group key so
 * the composer can tell which path ran last time.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import dev.welmerio.halo.feature.ring.add.AddRingProgress;
import dev.welmerio.halo.feature.ring.sync.SyncOutcome;
import dev.welmerio.halo.feature.ring.sync.SyncReport;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Set;

// Composable content for the add-ring steps; kind picks which step is shown.
public final class RingStatusContent implements Function2 {
    public AddRingUiState ringState;
    public final byte kind;
    public ConnectionHandle actions;

    public RingStatusContent(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Button label shared by all kinds. It stays "Try again" unless the kind's start condition
        // holds (no notice, or no first-sync report), in which case a start label replaces it.
        String label = "Try again";
        // Starts true and is cleared only in the OtherSetup branches while busy is non-null, so
        // their reset button is passed true only when nothing is busy.
        boolean enabled = true;
        // Set to the unit value only after a busy line is drawn. A null here is the condition for
        // drawing the buttons, so in branches that check it the buttons take the place of the busy
        // line.
        Unit infoShown = null;
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 0: {
                AddRingUiState state = this.ringState;
                AddRingResult outcome = state.notice;
                ConnectionHandle actions = this.actions;
                int changedFlags = (Integer) obj2;
                // When the low two bits equal 2, shouldExecute may return false and the whole body
                // is skipped with skipToGroupEnd. For example, flags 2 give a first argument of
                // false, while flags 3 give true and the body runs.
                boolean shouldExecuteToggle = (changedFlags & 3) != 2;
                Composer composer = (Composer) obj;
                if (!composer.shouldExecute(shouldExecuteToggle, changedFlags & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // busy is the text passed to busyLine; null means no busy line is drawn and
                    // the idle buttons can appear.
                    String message = state.busy;
                    // SerialBasedKey and OtherSetup are tested before the LinkResult singletons,
                    // and the final else catches null and every other notice. These first two
                    // kinds draw their buttons without checking infoShown, so the block after the
                    // chain adds their busy line.
                    if (outcome instanceof SerialBasedKey) {
                        composer.startReplaceGroup(147367148);
                        String issueMessage = "It looks like the reset didn't happen: this ring is still set up with this phone, and nothing on it was erased. You can keep it as it is, or go back and do the reset again.";
                        AddRingStepsKt.attentionNote(issueMessage, composer, 0);

                        // keepEnabled and the message == null given to secondaryButton use the
                        // same test, so both choices follow the busy state together.
                        boolean keepEnabled = message == null;
                        // The RefAdapter naming keepAsIs is cached in the composition. It is
                        // rebuilt only when changedInstance sees a different actions object or the
                        // slot is still empty. The changedInstance and rememberedValue calls must
                        // keep this order on every pass, because the composer matches slots by
                        // position.
                        boolean keepChanged = composer.changedInstance(actions);
                        Object keepAction = composer.rememberedValue();
                        if (keepChanged || keepAction == Composer.Companion.getEmpty()) {
                            keepAction = new RefAdapter(0, actions, ConnectionHandle.class, "keepAsIs", "keepAsIs()V", 0, (byte) 19);
                            composer.updateRememberedValue(keepAction);
                        }

                        AddRingStepsKt.primaryButton("Use it as it is", keepEnabled, (Function0) keepAction, composer, 6, 0);

                        // A second cached adapter in its own slot, so keepAsIs and resetAgain each
                        // keep a separate Function0 across recompositions.
                        boolean resetChanged = composer.changedInstance(actions);
                        Object resetAction = composer.rememberedValue();
                        if (resetChanged || resetAction == Composer.Companion.getEmpty()) {
                            resetAction = new RefAdapter(0, actions, ConnectionHandle.class, "resetAgain", "resetAgain()V", 0, (byte) 20);
                            composer.updateRememberedValue(resetAction);
                        }

                        Ranges.secondaryButton("Go back to the reset", (Function0) resetAction,
                                SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), null, null, null,
                                message == null, null, composer, 390, 184);

                        composer.endReplaceGroup();
                    } else if (outcome instanceof OtherSetup) {
                        composer.startReplaceGroup(147911570);

                        String warningParagraph = "This ring is already set up with something else. Either the reset didn't finish, or the ring was set up in the Oura app afterwards. Another Oura ring nearby could also be the cause: move it away. Then do the reset again, and don't open the Oura app this time.";
                        AddRingStepsKt.failedNote(warningParagraph, composer, 6);

                        // enabled starts true and is cleared here while busy is non-null, so the
                        // reset button is passed true only when idle.
                        if (message != null) {
                            enabled = false;
                        }

                        boolean resetChanged = composer.changedInstance(actions);
                        Object resetAction = composer.rememberedValue();
                        if (resetChanged || resetAction == Composer.Companion.getEmpty()) {
                            resetAction = new RefAdapter(0, actions, ConnectionHandle.class, "resetAgain", "resetAgain()V", 0, (byte) 21);
                            composer.updateRememberedValue(resetAction);
                        }

                        AddRingStepsKt.primaryButton("Do the reset again", enabled, (Function0) resetAction, composer, 6, 0);

                        composer.endReplaceGroup();
                    } else if (Intrinsics.areEqual(outcome, LinkResult.Busy.INSTANCE)) {
                        composer.startReplaceGroup(-965053521);

                        String warningParagraph = "This ring is linked to someone else's account in Cove, so Halo stopped. Nothing was changed on the ring. If it's yours now, ask Morgan to move it to you in Cove, then tap Start over.";
                        AddRingStepsKt.failedNote(warningParagraph, composer, 0);

                        composer.endReplaceGroup();
                    } else if (Intrinsics.areEqual(outcome, LinkResult.RegisterFailed.INSTANCE)) {
                        // RegisterFailed draws a note, then either a busy line or a Find my ring
                        // button. The two empty-or-busy groups use keys one apart so the composer
                        // can tell the paths apart.
                        composer.startReplaceGroup(148654578);
                        String warningParagraph = "Cove keeps one ring per person for now, and a different ring is already linked to you. Nothing was changed on this ring. Ask Morgan to unlink the old one in Cove, then tap Find my ring again.";
                        AddRingStepsKt.failedNote(warningParagraph, composer, 0);

                        if (message == null) {
                            composer.startReplaceGroup(1263817702);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1263817703);
                            AddRingStepsKt.busyLine(message, composer, 0);
                            composer.endReplaceGroup();
                            infoShown = unit;
                        }

                        if (infoShown == null) {
                            composer.startReplaceGroup(-2037440997);
                            boolean pairChanged = composer.changedInstance(actions);
                            Object pairAction = composer.rememberedValue();
                            if (pairChanged || pairAction == Composer.Companion.getEmpty()) {
                                pairAction = new RefAdapter(0, actions, ConnectionHandle.class, "pair", "pair()V", 0, (byte) 22);
                                composer.updateRememberedValue(pairAction);
                            }

                            AddRingStepsKt.primaryButton("Find my ring", false, (Function0) pairAction, composer, 6, 2);
                        } else {
                            composer.startReplaceGroup(-2037441896);
                        }

                        // The first endReplaceGroup closes the button-or-empty group and the
                        // second closes this branch's outer group.
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                    } else if (Intrinsics.areEqual(outcome, LinkResult.Ok.INSTANCE)) {
                        composer.startReplaceGroup(148790916);

                        String warningParagraph = "Cove isn't ready to add rings yet; it needs an update. The ring is paired and nothing else changed. Tell Morgan, and come back later: Halo picks up from here.";

                        AddRingStepsKt.failedNote(warningParagraph, composer, 0);

                        if (message == null) {
                            composer.startReplaceGroup(149055159);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(149055160);
                            AddRingStepsKt.busyLine(message, composer, 0);
                            composer.endReplaceGroup();
                            infoShown = unit;
                        }

                        if (infoShown == null) {
                            composer.startReplaceGroup(-965022425);
                            boolean pairChanged = composer.changedInstance(actions);
                            Object pairAction = composer.rememberedValue();
                            if (pairChanged || pairAction == Composer.Companion.getEmpty()) {
                                pairAction = new RefAdapter(0, actions, ConnectionHandle.class, "pair", "pair()V", 0, (byte) 23);
                                composer.updateRememberedValue(pairAction);
                            }

                            AddRingStepsKt.primaryButton("Try again", false, (Function0) pairAction, composer, 6, 2);
                        } else {
                            composer.startReplaceGroup(-965023324);
                        }

                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                    } else {
                        // Any other notice, including null, lands here. A non-null notice is drawn
                        // by errorMessage, which receives actions cast to StatefulViewModel, so
                        // actions must also be one or the cast throws ClassCastException.
                        composer.startReplaceGroup(149160591);
                        if (outcome == null) {
                            composer.startReplaceGroup(149175532);
                        } else {
                            composer.startReplaceGroup(149175533);
                            AddRingStepsKt.errorMessage(outcome, (StatefulViewModel) actions, composer, 8);
                        }

                        composer.endReplaceGroup();

                        if (message == null) {
                            composer.startReplaceGroup(149227767);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(149227768);
                            AddRingStepsKt.busyLine(message, composer, 0);
                            composer.endReplaceGroup();
                            infoShown = unit;
                        }

                        if (infoShown == null) {
                            composer.startReplaceGroup(-965016793);
                            // The label reads "Find my ring" when there is no outcome or after a
                            // LinkResult.BluetoothNotReady, and "Try again" for any other error.
                            if (outcome == null || outcome instanceof LinkResult.BluetoothNotReady) {
                                label = "Find my ring";
                            }
                            boolean pairChanged = composer.changedInstance(actions);
                            Object pairAction = composer.rememberedValue();
                            if (pairChanged || pairAction == Composer.Companion.getEmpty()) {
                                // Each RefAdapter in this kind carries its own byte, 19 to 24,
                                // even where several name the same pair() method.
                                pairAction = new RefAdapter(0, actions, ConnectionHandle.class, "pair", "pair()V", 0, (byte) 24);
                                composer.updateRememberedValue(pairAction);
                            }

                            AddRingStepsKt.primaryButton(label, false, (Function0) pairAction, composer, 0, 2);
                        } else {
                            composer.startReplaceGroup(-965017692);
                        }

                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                    }

                    // Adds the busy line for the two kinds whose buttons were drawn
                    // unconditionally above. Every other notice gets an empty group here, since
                    // its branch already dealt with busy.
                    if ((outcome instanceof SerialBasedKey) || (outcome instanceof OtherSetup)) {
                        composer.startReplaceGroup(-965008918);
                        if (message == null) {
                            composer.startReplaceGroup(149494615);
                        } else {
                            composer.startReplaceGroup(149494616);
                            AddRingStepsKt.busyLine(message, composer, 0);
                        }

                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(149509992);
                    }

                    composer.endReplaceGroup();
                }
                return unit;
            }

            case 1: {
                // Key-install step. The notice's errorMessage comes first, followed either by a
                // reset button for OtherSetup or by the busy line or install button.
                AddRingUiState state = this.ringState;
                ConnectionHandle actions = this.actions;
                int changedFlags = (Integer) obj2;
                boolean shouldExecuteToggle = (changedFlags & 3) != 2;

                Composer composer = (Composer) obj;
                if (!composer.shouldExecute(shouldExecuteToggle, changedFlags & 1)) {
                    composer.skipToGroupEnd();
                } else {

                    AddRingResult outcome = state.notice;
                    String message = state.busy;

                    // A null notice opens and closes an empty group with its own key, so the
                    // composer can tell it apart from the error path.
                    if (outcome == null) {
                        composer.startReplaceGroup(1279786445);
                    } else {
                        composer.startReplaceGroup(1279786446);
                        AddRingStepsKt.errorMessage(outcome, (StatefulViewModel) actions, composer, 8);
                    }

                    composer.endReplaceGroup();

                    // OtherSetup offers only Do the reset again, enabled while busy is null. This
                    // branch draws no busy line.
                    if (outcome instanceof OtherSetup) {

                        composer.startReplaceGroup(1279875354);

                        if (message != null) {
                            enabled = false;
                        }
                        boolean resetChanged = composer.changedInstance(actions);
                        Object resetAction = composer.rememberedValue();
                        if (resetChanged || resetAction == Composer.Companion.getEmpty()) {
                            resetAction = new RefAdapter(0, actions, ConnectionHandle.class, "resetAgain", "resetAgain()V", 0, (byte) 12);
                            composer.updateRememberedValue(resetAction);
                        }

                        AddRingStepsKt.primaryButton("Do the reset again", enabled, (Function0) resetAction, composer, 6, 0);

                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1280005709);

                        if (message == null) {
                            composer.startReplaceGroup(1280011288);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1280011289);

                            AddRingStepsKt.busyLine(message, composer, 0);

                            composer.endReplaceGroup();

                            infoShown = unit;
                        }

                        if (infoShown == null) {
                            composer.startReplaceGroup(-1759823912);

                            // The label is "Lock the ring" while there is no notice and "Try
                            // again" once there is one. For example, a null notice gives Lock the
                            // ring and any error notice gives Try again.
                            if (outcome == null) {
                                label = "Lock the ring";
                            }
                            boolean keyChanged = composer.changedInstance(actions);
                            Object keyAction = composer.rememberedValue();

                            if (keyChanged || keyAction == Composer.Companion.getEmpty()) {
                                // The installKey adapter is cached the same way and rebuilt when
                                // actions is a different instance.
                                keyAction = new RefAdapter(0, actions, ConnectionHandle.class, "installKey", "installKey()V", 0, (byte) 13);
                                composer.updateRememberedValue(keyAction);
                            }

                            AddRingStepsKt.primaryButton(label, false, (Function0) keyAction, composer, 0, 2);
                        } else {
                            composer.startReplaceGroup(-1759824811);
                        }

                        composer.endReplaceGroup();
                        composer.endReplaceGroup();

                    }
                }
                return unit;
            }

            case 2: {
                AddRingUiState state = this.ringState;
                ConnectionHandle actions = this.actions;
                int changedFlags = (Integer) obj2;
                boolean shouldExecuteToggle = (changedFlags & 3) != 2;

                Composer composer = (Composer) obj;
                if (!composer.shouldExecute(shouldExecuteToggle, changedFlags & 1)) {
                    composer.skipToGroupEnd();
                } else {

                    // progress must be non-null. A null first-sync report means no note, the label
                    // Sync now and no skip link.
                    AddRingProgress progress = state.progress;
                    SyncReport report = progress.getFirstSync();

                    if (report == null) {
                        composer.startReplaceGroup(2119228296);
                        composer.endReplaceGroup();

                    } else {
                        composer.startReplaceGroup(2119228297);

                        SyncOutcome syncOutcome = report.getOutcome();

                        // Membership in DELIVERED picks the tone: an outcome in the set gets
                        // goodNote, and any other gets attentionNote. Both use the same
                        // syncResultMessage text.
                        boolean delivered = AddRingProgress.DELIVERED.contains(syncOutcome);

                        if (delivered) {
                            composer.startReplaceGroup(-1695486675);
                            String syncMessage = HaloUtilsKt.syncResultMessage(report);
                            AddRingStepsKt.goodNote(syncMessage, composer, 0);
                        } else {
                            composer.startReplaceGroup(-1695485459);
                            String syncMessage = HaloUtilsKt.syncResultMessage(report);
                            AddRingStepsKt.attentionNote(syncMessage, composer, 0);
                        }

                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                    }

                    String message = state.busy;
                    if (message == null) {
                        composer.startReplaceGroup(2119381188);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(2119381189);

                        AddRingStepsKt.busyLine(message, composer, 0);

                        composer.endReplaceGroup();
                        infoShown = unit;
                    }

                    if (infoShown == null) {
                        composer.startReplaceGroup(2119410577);
                        // With no report, the label is "Sync now" and no skip link is shown. With
                        // a report, the label is "Try again" and the Finish anyway link that calls
                        // skipFirstSync() is added below it.
                        if (progress.getFirstSync() == null) {
                            label = "Sync now";
                        }
                        boolean syncChanged = composer.changedInstance(actions);
                        Object syncAction = composer.rememberedValue();
                        if (syncChanged || syncAction == Composer.Companion.getEmpty()) {
                            syncAction = new RefAdapter(0, actions, ConnectionHandle.class, "firstSync", "firstSync()V", 0, (byte) 8);
                            composer.updateRememberedValue(syncAction);
                        }

                        AddRingStepsKt.primaryButton(label, false, (Function0) syncAction, composer, 0, 2);

                        // getFirstSync is read again rather than reusing report, so the skip link
                        // follows the current progress value. The link is offered only once a
                        // report exists.
                        if (progress.getFirstSync() != null) {
                            composer.startReplaceGroup(941156819);
                            boolean skipChanged = composer.changedInstance(actions);
                            Object skipAction = composer.rememberedValue();
                            if (skipChanged || skipAction == Composer.Companion.getEmpty()) {
                                skipAction = new RefAdapter(0, actions, ConnectionHandle.class, "skipFirstSync", "skipFirstSync()V", 0, (byte) 9);
                                composer.updateRememberedValue(skipAction);
                            }

                            ParcelAndComposeUtils.ClickableLabel("Finish anyway; the phone keeps trying on its own", (Function0) skipAction,
                                    SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), false, composer, 390, 8);

                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(941298086);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();

                    } else {
                        // While busy, the button area is just an empty group.
                        composer.startReplaceGroup(2146577166);
                        composer.endReplaceGroup();
                    }
                }
                return unit;
            }

            default: {
                AddRingUiState state = this.ringState;
                ConnectionHandle actions = this.actions;
                int changedFlags = (Integer) obj2;
                boolean shouldExecuteToggle = (changedFlags & 3) != 2;

                Composer composer = (Composer) obj;
                if (!composer.shouldExecute(shouldExecuteToggle, changedFlags & 1)) {
                    composer.skipToGroupEnd();
                } else {

                    AddRingResult outcome = state.notice;
                    String message = state.busy;

                    // MeasurementState lists what failed: its missing set and clock flag build the
                    // note text. When idle, both a retry button and a skip button are drawn.
                    if (outcome instanceof MeasurementState) {
                        composer.startReplaceGroup(365037979);

                        composer.startReplaceGroup(427418487);

                        // For example, missing items formatted as A and B, with the clock unset,
                        // give "The ring didn't turn on: A, B. The clock wasn't set; every sync
                        // tries again. Everything else is on. ...". An empty set with the clock
                        // set leaves only the last sentence.
                        StringBuilder sb = new StringBuilder();

                        MeasurementState measurementFailures = (MeasurementState) outcome;

                        Set set = measurementFailures.getMissing();

                        if (((Collection) set).isEmpty()) {
                            composer.startReplaceGroup(1716805160);
                        } else {

                            composer.startReplaceGroup(-1607189840);

                            Iterable iterable = (Iterable) set;

                            // The FormatLambdas transform is remembered with no changedInstance
                            // check, so it is built only while its slot is empty.
                            Object transform = composer.rememberedValue();
                            if (transform == Composer.Companion.getEmpty()) {
                                transform = new FormatLambdas((byte) 13);
                                composer.updateRememberedValue(transform);
                            }
                            // A limit of -1 means no limit, so every missing item is joined and
                            // the "..." truncation text is never used.
                            String failedNames = CollectionsKt.joinToString(iterable, ", ", "", "", -1, "...", (Function1) transform);
                            sb.append("The ring didn't turn on: " + failedNames + ". ");

                        }

                        composer.endReplaceGroup();
                        if (!measurementFailures.getClockSet()) {
                            sb.append("The clock wasn't set; every sync tries again. ");
                        }
                        sb.append("Everything else is on. Try again, or go on without them (they stay off until you run \"Add a ring\" again).");
                        String sbStr = sb.toString();
                        composer.endReplaceGroup();
                        AddRingStepsKt.attentionNote(sbStr, composer, 0);
                        if (message == null) {
                            composer.startReplaceGroup(365513239);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(365513240);
                            AddRingStepsKt.busyLine(message, composer, 0);
                            composer.endReplaceGroup();
                            infoShown = unit;
                        }

                        if (infoShown == null) {

                            composer.startReplaceGroup(365539187);

                            boolean turnOnChanged = composer.changedInstance(actions);
                            Object turnOnAction = composer.rememberedValue();
                            if (turnOnChanged || turnOnAction == Composer.Companion.getEmpty()) {
                                turnOnAction = new RefAdapter(0, actions, ConnectionHandle.class, "turnOnMeasurements", "turnOnMeasurements()V", 0, (byte) 14);
                                composer.updateRememberedValue(turnOnAction);
                            }

                            AddRingStepsKt.primaryButton("Try again", false, (Function0) turnOnAction, composer, 6, 2);

                            boolean skipChanged = composer.changedInstance(actions);
                            Object skipAction = composer.rememberedValue();
                            if (skipChanged || skipAction == Composer.Companion.getEmpty()) {
                                skipAction = new RefAdapter(0, actions, ConnectionHandle.class, "skipMeasurements", "skipMeasurements()V", 0, (byte) 15);
                                composer.updateRememberedValue(skipAction);
                            }

                            // Go on without them calls skipMeasurements(). Both buttons appear
                            // only when no busy line was drawn.
                            Ranges.secondaryButton("Go on without them", (Function0) skipAction,
                                    SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), null, null, null,
                                    false, null, composer, 390, 248);

                            composer.endReplaceGroup();

                        } else {
                            composer.startReplaceGroup(427432684);
                            composer.endReplaceGroup();
                        }

                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(365784862);
                        if (outcome == null) {
                            composer.startReplaceGroup(365800268);
                        } else {
                            composer.startReplaceGroup(365800269);
                            AddRingStepsKt.errorMessage(outcome, (StatefulViewModel) actions, composer, 8);
                        }

                        composer.endReplaceGroup();

                        if (message == null) {
                            composer.startReplaceGroup(365852503);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(365852504);
                            AddRingStepsKt.busyLine(message, composer, 0);
                            composer.endReplaceGroup();

                            infoShown = unit;
                        }

                        if (infoShown == null) {
                            composer.startReplaceGroup(427444408);

                            // The label is "Turn them on" with no notice and "Try again" after any
                            // notice that is not a MeasurementState.
                            if (outcome == null) {
                                label = "Turn them on";
                            }
                            boolean turnOnChanged = composer.changedInstance(actions);
                            Object turnOnAction = composer.rememberedValue();
                            if (turnOnChanged || turnOnAction == Composer.Companion.getEmpty()) {
                                turnOnAction = new RefAdapter(0, actions, ConnectionHandle.class, "turnOnMeasurements", "turnOnMeasurements()V", 0, (byte) 16);
                                composer.updateRememberedValue(turnOnAction);
                            }

                            AddRingStepsKt.primaryButton(label, false, (Function0) turnOnAction, composer, 0, 2);
                        } else {
                            composer.startReplaceGroup(427443509);
                        }

                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                    }
                }
                return unit;
            }
        }
    }
}
