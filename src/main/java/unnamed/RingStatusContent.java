package unnamed;

import dev.welmerio.halo.feature.ring.add.AddRingProgress;
import dev.welmerio.halo.feature.ring.sync.SyncOutcome;
import dev.welmerio.halo.feature.ring.sync.SyncReport;

import java.util.Collection;
import java.util.Set;

// Composable content for the add-ring steps; kind picks which step is shown.
public final class RingStatusContent implements ComposableLambda2 {
    public RingSyncCallbacks ringState;
    public final byte kind;
    public ConnectionHandle actions;

    public RingStatusContent(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Default button label. A branch replaces it only in its own first-try case.
        String label = "Try again";
        // Stays true unless a pending message disables the reset button in an OtherSetup branch.
        boolean enabled = true;
        // Set to unit once an info message is shown. A non-null value hides the action buttons, so
        // only the message or the buttons appear.
        rv3 infoShown = null;
        rv3 unit = rv3.a;

        switch (this.kind) {
            case 0: {
                RingSyncCallbacks state = this.ringState;
                // status may be null. The final else branch handles that case.
                Result2 outcome = state.status;
                ConnectionHandle actions = this.actions;
                int changedFlags = (Integer) obj2;
                // A low-bits value of 2 means the inputs did not change. composer.O then lets this
                // call skip, and R skips the group instead of drawing it.
                boolean shouldExecuteToggle = (changedFlags & 3) != 2;
                h01 composer = (h01) ((Composer2) obj);
                if (!composer.O(changedFlags & 1, shouldExecuteToggle)) {
                    composer.R();
                } else {
                    ComposeSettings settings = LocalSettings.instance;
                    String message = state.message;
                    if (outcome instanceof SerialBasedKey) {
                        // Each W opens a group with a fixed key and each q(false) closes one.
                        // Every path through a branch must close exactly what it opened, or the
                        // composition goes out of step.
                        composer.W(147367148);
                        String issueMessage = "It looks like the reset didn't happen: this ring is still set up with this phone, and nothing on it was erased. You can keep it as it is, or go back and do the reset again.";
                        AddRingStepsKt.showWarning(issueMessage, composer, 0);

                        // While a message is pending, "Use it as it is" is disabled. The message
                        // itself is shown after the outcome branches.
                        boolean keepEnabled = message == null;
                        boolean keepChanged = composer.i(actions);
                        // Remembered callback: it is built again only when actions changed or the
                        // slot is still empty, so the button keeps the same instance across
                        // recompositions.
                        Object keepAction = composer.L();
                        if (keepChanged || keepAction == FloatTransform2.Empty) {
                            keepAction = new RefAdapter(0, actions, ConnectionHandle.class, "keepAsIs", "keepAsIs()V", 0, (byte) 19);
                            composer.g0(keepAction);
                        }

                        AddRingStepsKt.ActionButton("Use it as it is", keepEnabled, (wy0) ((ActionFunction) keepAction), composer, 6, 0);

                        boolean resetChanged = composer.i(actions);
                        Object resetAction = composer.L();
                        if (resetChanged || resetAction == FloatTransform2.Empty) {
                            resetAction = new RefAdapter(0, actions, ConnectionHandle.class, "resetAgain", "resetAgain()V", 0, (byte) 20);
                            composer.g0(resetAction);
                        }

                        SecondaryButtons.SecondaryButton("Go back to the reset", (wy0) ((ActionFunction) resetAction),
                                androidx.compose.foundation.layout.b.c(fx1.Companion, 1.0F), null, null, null,
                                message == null, null, composer, 390, 184);

                        // Closes the SerialBasedKey group. The pending message is shown later,
                        // outside it.
                        composer.q(false);
                    } else if (outcome instanceof OtherSetup) {
                        composer.W(147911570);

                        String warningParagraph = "This ring is already set up with something else. Either the reset didn't finish, or the ring was set up in the Oura app afterwards. Another Oura ring nearby could also be the cause: move it away. Then do the reset again, and don't open the Oura app this time.";
                        AddRingStepsKt.showFailure(warningParagraph, composer, 6);

                        // A pending message disables the reset button.
                        if (message != null) {
                            enabled = false;
                        }

                        boolean resetChanged = composer.i(actions);
                        Object resetAction = composer.L();
                        if (resetChanged || resetAction == FloatTransform2.Empty) {
                            resetAction = new RefAdapter(0, actions, ConnectionHandle.class, "resetAgain", "resetAgain()V", 0, (byte) 21);
                            composer.g0(resetAction);
                        }

                        AddRingStepsKt.ActionButton("Do the reset again", enabled, (wy0) ((ActionFunction) resetAction), composer, 6, 0);

                        composer.q(false);
                    } else if (oh1.k(outcome, LinkedElsewhere.INSTANCE)) {
                        composer.W(-965053521);

                        String warningParagraph = "This ring is linked to someone else's account in Cove, so Halo stopped. Nothing was changed on the ring. If it's yours now, ask Morgan to move it to you in Cove, then tap Start over.";
                        AddRingStepsKt.showFailure(warningParagraph, composer, 0);

                        composer.q(false);
                    } else if (oh1.k(outcome, OneRingPerPerson.INSTANCE)) {
                        composer.W(148654578);
                        String warningParagraph = "Cove keeps one ring per person for now, and a different ring is already linked to you. Nothing was changed on this ring. Ask Morgan to unlink the old one in Cove, then tap Find my ring again.";
                        AddRingStepsKt.showFailure(warningParagraph, composer, 0);

                        // With a pending message, the info replaces the button rather than sitting
                        // beside it.
                        if (message == null) {
                            composer.W(1263817702);
                            composer.q(false);
                        } else {
                            composer.W(1263817703);
                            AddRingStepsKt.showInfo(message, composer, 0);
                            composer.q(false);
                            infoShown = unit;
                        }

                        if (infoShown == null) {
                            composer.W(-2037440997);
                            boolean pairChanged = composer.i(actions);
                            Object pairAction = composer.L();
                            if (pairChanged || pairAction == FloatTransform2.Empty) {
                                pairAction = new RefAdapter(0, actions, ConnectionHandle.class, "pair", "pair()V", 0, (byte) 22);
                                composer.g0(pairAction);
                            }

                            AddRingStepsKt.ActionButton("Find my ring", false, (wy0) ((ActionFunction) pairAction), composer, 6, 2);
                        } else {
                            composer.W(-2037441896);
                        }

                        // Closes the button group and then the OneRingPerPerson group, in that
                        // order.
                        composer.q(false);
                        composer.q(false);
                    } else if (oh1.k(outcome, CoveNotReady.INSTANCE)) {
                        composer.W(148790916);

                        String warningParagraph = "Cove isn't ready to add rings yet; it needs an update. The ring is paired and nothing else changed. Tell Morgan, and come back later: Halo picks up from here.";

                        AddRingStepsKt.showFailure(warningParagraph, composer, 0);

                        // Same pattern as above: the message or the button appears, never both.
                        if (message == null) {
                            composer.W(149055159);
                            composer.q(false);
                        } else {
                            composer.W(149055160);
                            AddRingStepsKt.showInfo(message, composer, 0);
                            composer.q(false);
                            infoShown = unit;
                        }

                        if (infoShown == null) {
                            composer.W(-965022425);
                            boolean pairChanged = composer.i(actions);
                            Object pairAction = composer.L();
                            if (pairChanged || pairAction == FloatTransform2.Empty) {
                                pairAction = new RefAdapter(0, actions, ConnectionHandle.class, "pair", "pair()V", 0, (byte) 23);
                                composer.g0(pairAction);
                            }

                            AddRingStepsKt.ActionButton("Try again", false, (wy0) ((ActionFunction) pairAction), composer, 6, 2);
                        } else {
                            composer.W(-965023324);
                        }

                        composer.q(false);
                        composer.q(false);
                    } else {
                        // Fallback for any other outcome, including null. A null outcome shows no
                        // error step.
                        composer.W(149160591);
                        if (outcome == null) {
                            composer.W(149175532);
                        } else {
                            composer.W(149175533);
                            AddRingStepsKt.ErrorStep(outcome, actions, composer, 8);
                        }

                        composer.q(false);

                        if (message == null) {
                            composer.W(149227767);
                            composer.q(false);
                        } else {
                            composer.W(149227768);
                            AddRingStepsKt.showInfo(message, composer, 0);
                            composer.q(false);
                            infoShown = unit;
                        }

                        if (infoShown == null) {
                            composer.W(-965016793);
                            // The label reads "Find my ring" when there is no outcome or after a
                            // FailureKind, and "Try again" for any other error.
                            if (outcome == null || outcome instanceof FailureKind) {
                                label = "Find my ring";
                            }
                            boolean pairChanged = composer.i(actions);
                            Object pairAction = composer.L();
                            if (pairChanged || pairAction == FloatTransform2.Empty) {
                                pairAction = new RefAdapter(0, actions, ConnectionHandle.class, "pair", "pair()V", 0, (byte) 24);
                                composer.g0(pairAction);
                            }

                            AddRingStepsKt.ActionButton(label, false, (wy0) ((ActionFunction) pairAction), composer, 0, 2);
                        } else {
                            composer.W(-965017692);
                        }

                        composer.q(false);
                        composer.q(false);
                    }

                    // These two outcomes did not show the pending message inside their branch, so
                    // it is shown here, after their buttons. All other branches already showed it.
                    if ((outcome instanceof SerialBasedKey) || (outcome instanceof OtherSetup)) {
                        composer.W(-965008918);
                        if (message == null) {
                            composer.W(149494615);
                        } else {
                            composer.W(149494616);
                            AddRingStepsKt.showInfo(message, composer, 0);
                        }

                        composer.q(false);
                    } else {
                        composer.W(149509992);
                    }

                    // Closes the group opened just above, on either path.
                    composer.q(false);
                }
                return unit;
            }

            case 1: {
                RingSyncCallbacks state = this.ringState;
                ConnectionHandle actions = this.actions;
                int changedFlags = (Integer) obj2;
                boolean shouldExecuteToggle = (changedFlags & 3) != 2;

                h01 composer = (h01) ((Composer2) obj);
                if (!composer.O(changedFlags & 1, shouldExecuteToggle)) {
                    composer.R();
                } else {

                    ComposeSettings settings = LocalSettings.instance;

                    Result2 outcome = state.status;
                    String message = state.message;

                    // Any non-null outcome, including OtherSetup, is first shown through
                    // ErrorStep.
                    if (outcome == null) {
                        composer.W(1279786445);
                    } else {
                        composer.W(1279786446);
                        AddRingStepsKt.ErrorStep(outcome, actions, composer, 8);
                    }

                    composer.q(false);

                    // OtherSetup offers the reset again instead of the lock action.
                    if (outcome instanceof OtherSetup) {

                        composer.W(1279875354);

                        if (message != null) {
                            enabled = false;
                        }
                        boolean resetChanged = composer.i(actions);
                        Object resetAction = composer.L();
                        if (resetChanged || resetAction == FloatTransform2.Empty) {
                            resetAction = new RefAdapter(0, actions, ConnectionHandle.class, "resetAgain", "resetAgain()V", 0, (byte) 12);
                            composer.g0(resetAction);
                        }

                        AddRingStepsKt.ActionButton("Do the reset again", enabled, (wy0) ((ActionFunction) resetAction), composer, 6, 0);

                        composer.q(false);
                    } else {
                        composer.W(1280005709);

                        if (message == null) {
                            composer.W(1280011288);
                            composer.q(false);
                        } else {
                            composer.W(1280011289);

                            AddRingStepsKt.showInfo(message, composer, 0);

                            composer.q(false);

                            infoShown = unit;
                        }

                        if (infoShown == null) {
                            composer.W(-1759823912);

                            // "Lock the ring" with no outcome, and "Try again" once there is one.
                            if (outcome == null) {
                                label = "Lock the ring";
                            }
                            boolean keyChanged = composer.i(actions);
                            Object keyAction = composer.L();

                            if (keyChanged || keyAction == FloatTransform2.Empty) {
                                keyAction = new RefAdapter(0, actions, ConnectionHandle.class, "installKey", "installKey()V", 0, (byte) 13);
                                composer.g0(keyAction);
                            }

                            AddRingStepsKt.ActionButton(label, false, (wy0) ((ActionFunction) keyAction), composer, 0, 2);
                        } else {
                            composer.W(-1759824811);
                        }

                        composer.q(false);
                        composer.q(false);

                    }
                }
                return unit;
            }

            case 2: {
                RingSyncCallbacks state = this.ringState;
                ConnectionHandle actions = this.actions;
                int changedFlags = (Integer) obj2;
                boolean shouldExecuteToggle = (changedFlags & 3) != 2;

                h01 composer = (h01) ((Composer2) obj);
                if (!composer.O(changedFlags & 1, shouldExecuteToggle)) {
                    composer.R();
                } else {

                    ComposeSettings settings = LocalSettings.instance;

                    AddRingProgress progress = state.progress;
                    // progress must be non-null. A null first sync means no sync report exists
                    // yet.
                    SyncReport report = progress.getFirstSync();

                    if (report == null) {
                        composer.W(2119228296);
                        composer.q(false);

                    } else {
                        composer.W(2119228297);

                        SyncOutcome syncOutcome = report.getOutcome();

                        // Only outcomes in DELIVERED are shown as success. Any other outcome shows
                        // the same message text as a warning.
                        boolean delivered = AddRingProgress.DELIVERED.contains(syncOutcome);

                        if (delivered) {
                            composer.W(-1695486675);
                            String syncMessage = HaloUtilsKt.syncResultMessage(report);
                            AddRingStepsKt.showSuccess(syncMessage, composer, 0);
                        } else {
                            composer.W(-1695485459);
                            String syncMessage = HaloUtilsKt.syncResultMessage(report);
                            AddRingStepsKt.showWarning(syncMessage, composer, 0);
                        }

                        composer.q(false);
                        composer.q(false);
                    }

                    String message = state.message;
                    if (message == null) {
                        composer.W(2119381188);
                        composer.q(false);
                    } else {
                        composer.W(2119381189);

                        AddRingStepsKt.showInfo(message, composer, 0);

                        composer.q(false);
                        infoShown = unit;
                    }

                    // The sync and skip controls appear only when no info message is shown.
                    if (infoShown == null) {
                        composer.W(2119410577);
                        // "Sync now" before the first sync report exists, and "Try again" after
                        // one.
                        if (progress.getFirstSync() == null) {
                            label = "Sync now";
                        }
                        boolean syncChanged = composer.i(actions);
                        Object syncAction = composer.L();
                        if (syncChanged || syncAction == FloatTransform2.Empty) {
                            syncAction = new RefAdapter(0, actions, ConnectionHandle.class, "firstSync", "firstSync()V", 0, (byte) 8);
                            composer.g0(syncAction);
                        }

                        AddRingStepsKt.ActionButton(label, false, (wy0) ((ActionFunction) syncAction), composer, 0, 2);

                        // The skip switch is offered only once a first sync report exists.
                        if (progress.getFirstSync() != null) {
                            composer.W(941156819);
                            boolean skipChanged = composer.i(actions);
                            Object skipAction = composer.L();
                            if (skipChanged || skipAction == FloatTransform2.Empty) {
                                skipAction = new RefAdapter(0, actions, ConnectionHandle.class, "skipFirstSync", "skipFirstSync()V", 0, (byte) 9);
                                composer.g0(skipAction);
                            }

                            ParcelAndComposeUtils.LabeledSwitch("Finish anyway; the phone keeps trying on its own", (wy0) ((ActionFunction) skipAction),
                                    androidx.compose.foundation.layout.b.c(fx1.Companion, 1.0F), false, composer, 390, 8);

                            composer.q(false);
                        } else {
                            composer.W(941298086);
                            composer.q(false);
                        }
                        composer.q(false);

                    } else {
                        composer.W(2146577166);
                        composer.q(false);
                    }
                }
                return unit;
            }

            default: {
                RingSyncCallbacks state = this.ringState;
                ConnectionHandle actions = this.actions;
                int changedFlags = (Integer) obj2;
                boolean shouldExecuteToggle = (changedFlags & 3) != 2;

                h01 composer = (h01) ((Composer2) obj);
                if (!composer.O(changedFlags & 1, shouldExecuteToggle)) {
                    composer.R();
                } else {

                    ComposeSettings settings = LocalSettings.instance;

                    Result2 outcome = state.status;
                    String message = state.message;

                    if (outcome instanceof MeasurementFailures) {
                        composer.W(365037979);

                        // Building the text gets its own group because it remembers the transform
                        // only when some items failed.
                        composer.W(427418487);

                        StringBuilder sb = new StringBuilder();

                        MeasurementFailures measurementFailures = (MeasurementFailures) outcome;

                        Set set = measurementFailures.failed;

                        // With an empty failed set, the "didn't turn on" sentence is left out.
                        if (((Collection) set).isEmpty()) {
                            composer.W(1716805160);
                        } else {

                            composer.W(-1607189840);

                            Iterable iterable = (Iterable) set;

                            // Remembered once with no key, so the same transform instance is
                            // reused on every recomposition.
                            Object transform = composer.L();
                            if (transform == FloatTransform2.Empty) {
                                transform = new RingProgressTransform((byte) 14);
                                composer.g0(transform);
                            }
                            // Joins the failed set into one string using that transform.
                            String failedNames = tw.o0(iterable, null, null, null, (yy0) transform, 31);
                            sb.append("The ring didn't turn on: " + failedNames + ". ");

                        }

                        composer.q(false);
                        // Example: two failed items with clockSet false give "The ring didn't turn
                        // on: <joined>. The clock wasn't set; every sync tries again. Everything
                        // else is on. ...". An empty set with the clock set leaves only the last
                        // sentence.
                        if (!measurementFailures.clockSet) {
                            sb.append("The clock wasn't set; every sync tries again. ");
                        }
                        sb.append("Everything else is on. Try again, or go on without them (they stay off until you run \"Add a ring\" again).");
                        String sbStr = sb.toString();
                        // Closes the text-building group before the warning is shown.
                        composer.q(false);
                        AddRingStepsKt.showWarning(sbStr, composer, 0);
                        if (message == null) {
                            composer.W(365513239);
                            composer.q(false);
                        } else {
                            composer.W(365513240);
                            AddRingStepsKt.showInfo(message, composer, 0);
                            composer.q(false);
                            infoShown = unit;
                        }

                        // Retry and skip appear only when no info message is shown.
                        if (infoShown == null) {

                            composer.W(365539187);

                            boolean turnOnChanged = composer.i(actions);
                            Object turnOnAction = composer.L();
                            if (turnOnChanged || turnOnAction == FloatTransform2.Empty) {
                                turnOnAction = new RefAdapter(0, actions, ConnectionHandle.class, "turnOnMeasurements", "turnOnMeasurements()V", 0, (byte) 14);
                                composer.g0(turnOnAction);
                            }

                            AddRingStepsKt.ActionButton("Try again", false, (wy0) ((ActionFunction) turnOnAction), composer, 6, 2);

                            boolean skipChanged = composer.i(actions);
                            Object skipAction = composer.L();
                            if (skipChanged || skipAction == FloatTransform2.Empty) {
                                skipAction = new RefAdapter(0, actions, ConnectionHandle.class, "skipMeasurements", "skipMeasurements()V", 0, (byte) 15);
                                composer.g0(skipAction);
                            }

                            SecondaryButtons.SecondaryButton("Go on without them", (wy0) ((ActionFunction) skipAction),
                                    androidx.compose.foundation.layout.b.c(fx1.Companion, 1.0F), null, null, null,
                                    false, null, composer, 390, 248);

                            composer.q(false);

                        } else {
                            composer.W(427432684);
                            composer.q(false);
                        }

                        composer.q(false);
                    } else {
                        composer.W(365784862);
                        if (outcome == null) {
                            composer.W(365800268);
                        } else {
                            composer.W(365800269);
                            AddRingStepsKt.ErrorStep(outcome, actions, composer, 8);
                        }

                        composer.q(false);

                        if (message == null) {
                            composer.W(365852503);
                            composer.q(false);
                        } else {
                            composer.W(365852504);
                            AddRingStepsKt.showInfo(message, composer, 0);
                            composer.q(false);

                            infoShown = unit;
                        }

                        if (infoShown == null) {
                            composer.W(427444408);

                            // "Turn them on" with no outcome, and "Try again" after any other
                            // outcome.
                            if (outcome == null) {
                                label = "Turn them on";
                            }
                            boolean turnOnChanged = composer.i(actions);
                            Object turnOnAction = composer.L();
                            if (turnOnChanged || turnOnAction == FloatTransform2.Empty) {
                                turnOnAction = new RefAdapter(0, actions, ConnectionHandle.class, "turnOnMeasurements", "turnOnMeasurements()V", 0, (byte) 16);
                                composer.g0(turnOnAction);
                            }

                            AddRingStepsKt.ActionButton(label, false, (wy0) ((ActionFunction) turnOnAction), composer, 0, 2);
                        } else {
                            composer.W(427443509);
                        }

                        composer.q(false);
                        composer.q(false);
                    }
                }
                return unit;
            }
        }
    }
}
