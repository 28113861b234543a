/*
 * Runs one no-argument action chosen by kind against the receiver bound through BoundReference.
 * Most kinds call a single method on the receiver, such as a ticker, view model or refresh target.
 * The others run inline logic: they deliver pending focus events, update flow state with
 * compare-and-set loops, load or create an AES key in the Android key store, or start a sync job
 * after making sure its notification channel exists. Any throwable, including checked key store
 * exceptions, leaves invoke unchanged through rethrow.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.security.keystore.KeyGenParameterSpec;

import androidx.compose.ui.node.LayoutNode;

import dev.welmerio.halo.feature.insights.data.IllnessFlagDto;
import dev.welmerio.halo.feature.ring.add.AddRingProgress;

import java.security.Key;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class DelegatingAction extends BoundReference implements NullaryFunction {
    /**
     * Kinds 0 to 21 have their own branches and any other value calls refresh. Each branch casts
     * the receiver to a different type, so kind and receiver must match.
     */
    public final byte kind;

    public DelegatingAction(int arity, Object receiver, Class owner, String name,
                            String signature, int pid, byte kind) {
        super(arity, receiver, owner, name, signature, pid);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    ((TickerOwner) this.receiver).ticker.tick();
                    return UnitValue.INSTANCE;
                // Unlike most branches, this one returns the computed value instead of UnitValue.
                case 1:
                    return ((LazyValueHolder) this.receiver).compute();
                case 2: {
                    // targetNodes holds focus targets whose focus must be invalidated, and
                    // eventNodes holds listeners that still wait for a state. Each listener that
                    // is reached is removed from eventNodes. Both sets are cleared at the end, and
                    // scheduled is reset so that another flush can be queued.
                    FocusInvalidator receiver = (FocusInvalidator) this.receiver;
                    SlotSet targetNodes = receiver.targetNodes;
                    SlotSet eventNodes = receiver.eventNodes;
                    FocusManagerState owner = receiver.owner;
                    FocusTarget active = owner.activeTarget();
                    if (active == null) {
                        // No focused target: every pending event node becomes inactive
                        Object[] elements = eventNodes.elements;
                        long[] metadata = eventNodes.metadata;
                        // The set's metadata packs eight one-byte slot markers into each long, and
                        // only bytes below 128 count as occupied. lastGroup is length minus 2, so
                        // an empty metadata array skips the scan.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                // When the mask test equals 0x8080808080808080, the group is
                                // skipped without visiting its slots.
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    // For every group before the last, group - lastGroup is
                                    // negative, so the shift yields 0 and count is 8. For the last
                                    // group it yields 1, so count is 7. With lastGroup = 2, groups
                                    // 0 and 1 scan eight slots and group 2 scans seven.
                                    int count = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        if ((slots & 0xffL) < 128L) {
                                            ((FocusEventTarget) elements[(group << 3) + slot]).onFocusEvent(FocusStateKind.Inactive);
                                        }
                                        // Moves the next slot's marker byte into the low eight
                                        // bits.
                                        slots >>= 8;
                                    }
                                    // A partial count only happens on the last group, so the scan
                                    // ends there.
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    } else if (active.attached) {
                        // The active target is refreshed only if it was queued; its state is read
                        // after that and delivered to the listeners.
                        if (targetNodes.contains(active)) {
                            active.invalidateFocus();
                        }
                        FocusStateKind state = active.focusState();
                        // The walk needs an attached node; this test checks the node itself, not
                        // the target's attached flag tested above.
                        if (!active.node.attached) {
                            Checks.throwIllegalState("visitAncestors called on an unattached node");
                        }
                        UiNode current = active.node;
                        LayoutNode layoutNode = ComposeUtils.requireLayoutNode(active);
                        // Counts nodes with bit 0x400 met so far. Listeners seen while the count
                        // is at most 1 get the active state, and listeners above a second such
                        // node get ActiveParent. For example, a listener between the active target
                        // and an enclosing target receives the active state, and one above the
                        // enclosing target receives ActiveParent.
                        int focusTargets = 0;
                        // Walk the ancestors and notify the pending event nodes on the way
                        while (layoutNode != null) {
                            // A layout node whose chain has neither of the bits in 0x1400 is
                            // skipped as a whole.
                            if ((layoutNode.M.head.aggregateKindSet & 0x1400) != 0) {
                                for (; current != null; current = current.parent) {
                                    int kindSet = current.kindSet;
                                    if ((kindSet & 0x1400) != 0) {
                                        if ((kindSet & 0x400) != 0) {
                                            focusTargets++;
                                        }
                                        if (current instanceof FocusEventTarget && eventNodes.contains(current)) {
                                            if (focusTargets <= 1) {
                                                ((FocusEventTarget) current).onFocusEvent(state);
                                            } else {
                                                ((FocusEventTarget) current).onFocusEvent(FocusStateKind.ActiveParent);
                                            }
                                            // Removing the listener keeps the final pass from
                                            // marking it Inactive.
                                            eventNodes.remove(current);
                                        }
                                    }
                                }
                            }
                            layoutNode = layoutNode.u();
                            if (layoutNode != null) {
                                NodeChain nodes = layoutNode.M;
                                if (nodes != null) {
                                    // The walk resumes at the tail of the next layout node's
                                    // chain; when there is no chain, current is cleared and only
                                    // the layout loop continues.
                                    current = nodes.tail;
                                    continue;
                                }
                            }
                            current = null;
                        }
                        // Event nodes that were not reached become inactive
                        Object[] elements = eventNodes.elements;
                        long[] metadata = eventNodes.metadata;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    int count = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        if ((slots & 0xffL) < 128L) {
                                            ((FocusEventTarget) elements[(group << 3) + slot]).onFocusEvent(FocusStateKind.Inactive);
                                        }
                                        slots >>= 8;
                                    }
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                    // After dispatch, focus is reset when no target is active or the root has
                    // become Inactive.
                    if (owner.activeTarget() == null || owner.rootNode.focusState() == FocusStateKind.Inactive) {
                        owner.resetFocus();
                    }
                    targetNodes.clear();
                    eventNodes.clear();
                    // Cleared last, so a flush requested during this one is not lost while the
                    // sets are still being emptied.
                    receiver.scheduled = false;
                    return UnitValue.INSTANCE;
                }
                case 3:
                    // Returns the resolved state of the holder's focus node instead of UnitValue.
                    return FocusTarget.resolveState(((FocusNodeHolder) this.receiver).focusNode);
                case 4:
                    ((ThreadSyncViewModel) this.receiver).stop();
                    return UnitValue.INSTANCE;
                case 5:
                    ((ThreadSyncViewModel) this.receiver).start();
                    return UnitValue.INSTANCE;
                case 6:
                    ((PromptViewModel) this.receiver).confirm();
                    return UnitValue.INSTANCE;
                case 7:
                    ((PromptViewModel) this.receiver).dismiss();
                    return UnitValue.INSTANCE;
                case 8: {
                    // The prompt opens only in the PromptReady state with non-null details and a
                    // non-null target; in every other case nothing happens.
                    PromptViewModel receiver = (PromptViewModel) this.receiver;
                    Object value = receiver.state.getValue();
                    PromptReady ready = null;
                    if (value instanceof PromptReady) {
                        ready = (PromptReady) value;
                    }
                    if (ready != null) {
                        PromptDetails details = ready.details;
                        if (details != null) {
                            String target = details.target;
                            if (target != null) {
                                receiver.open(target, details.mode);
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 9:
                    ((BriefsViewModel) this.receiver).reload();
                    return UnitValue.INSTANCE;
                case 10: {
                    // Acts only when the loaded content has an illness flag with a day, and that
                    // day is passed to the launched task.
                    BriefsViewModel receiver = (BriefsViewModel) this.receiver;
                    ValueFlow stateFlow = receiver.state;
                    Object value = stateFlow.getValue();
                    BriefsLoaded loaded;
                    if (value instanceof BriefsLoaded) {
                        loaded = (BriefsLoaded) value;
                    } else {
                        loaded = null;
                    }
                    if (loaded != null) {
                        BriefsContent content = loaded.content;
                        if (content != null) {
                            IllnessFlagDto dto = content.illnessFlag();
                            if (dto != null) {
                                String day = dto.getDay();
                                if (day != null) {
                                    Object current;
                                    BriefsUiState next;
                                    // Retries until compareAndSet succeeds, so an update made by
                                    // another thread between read and write is not overwritten. A
                                    // state that is not BriefsLoaded is written back unchanged.
                                    do {
                                        current = stateFlow.getValue();
                                        next = (BriefsUiState) current;
                                        if (next instanceof BriefsLoaded) {
                                            BriefsContent previous = ((BriefsLoaded) next).content;
                                            BriefsContent updated = BriefsContent.copy(previous, null, null, false, true, null, false, null, 415);
                                            BriefsLoaded replacement = new BriefsLoaded();
                                            replacement.content = updated;
                                            next = replacement;
                                        }
                                    } while (!stateFlow.compareAndSet(current, next));
                                    // The task is launched only after the state update succeeds.
                                    Coroutines.launch(ViewModelScopes.scopeOf(receiver), null, null, new SuspendTask2(receiver, day, null, (byte) 29), 3);
                                }
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 11: {
                    // Locking on the holder keeps two callers from both seeing no key and
                    // generating two.
                    KeyStoreHolder receiver = (KeyStoreHolder) this.receiver;
                    Object secretKey = null;
                    synchronized (receiver) {
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        // The Android key store must be loaded before getKey; it takes no input
                        // stream.
                        keyStore.load(null);
                        // A key under the alias that is not a SecretKey is treated as absent, and
                        // a new one is generated.
                        Key key = keyStore.getKey(receiver.alias, null);
                        if (key instanceof SecretKey) {
                            secretKey = (SecretKey) key;
                        }
                        // Create the AES key on first use
                        if (secretKey == null) {
                            KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                            String alias = receiver.alias;
                            // Purpose 3 combines encrypt and decrypt. The key is 256-bit AES with
                            // GCM blocks and no padding.
                            generator.init(new KeyGenParameterSpec.Builder(alias, 3).setKeySize(256)
                                    .setBlockModes("GCM").setEncryptionPaddings("NoPadding").build());
                            secretKey = generator.generateKey();
                        }
                    }
                    // Returns either the stored key or the newly generated one.
                    return secretKey;
                }
                case 12:
                    ((ActionViewModel) this.receiver).controller.reset();
                    return UnitValue.INSTANCE;
                case 13:
                    ((ActionViewModel) this.receiver).dismiss();
                    return UnitValue.INSTANCE;
                case 14: {
                    SessionJob receiver = (SessionJob) this.receiver;
                    JobHandle job = receiver.job;
                    // Starts only when no job is running and POST_NOTIFICATIONS is granted, which
                    // checkSelfPermission reports as 0.
                    if ((job == null || !job.isActive())
                            && receiver.context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0) {
                        NotificationManager notificationManager = receiver.notificationManager;
                        // The "sync_live" channel is created only once, at default importance 3,
                        // with sound and vibration turned off.
                        if (notificationManager.getNotificationChannel("sync_live") == null) {
                            NotificationChannel channel = new NotificationChannel("sync_live", "Sync progress", 3);
                            channel.setDescription("Shows a sync you started while it runs");
                            channel.setSound(null, null);
                            channel.enableVibration(false);
                            notificationManager.createNotificationChannel(channel);
                        }
                        // Storing the job makes repeated calls do nothing while it is still
                        // active.
                        receiver.job = Coroutines.launch(receiver.scope, null, null, new StateMachineContinuation(receiver, null, (byte) 14), 3);
                    }
                    return UnitValue.INSTANCE;
                }
                case 15: {
                    SyncEntry receiver = (SyncEntry) this.receiver;
                    ValueFlow stateFlow = receiver.state;
                    Object value;
                    // A compare-and-set loop that copies the ring state with the current settings;
                    // the ticker runs only after the write succeeds.
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            RingUi.copy((RingUi) value, null, false, receiver.settings.current(), false, null, null, false, 123))) {}
                    receiver.ticker.tick();
                    return UnitValue.INSTANCE;
                }
                case 16:
                    ((SyncEntry) this.receiver).stop();
                    return UnitValue.INSTANCE;
                case 17: {
                    AddRingViewModel receiver = (AddRingViewModel) this.receiver;
                    AddRingController controller = receiver.controller;
                    // The controller event is posted before the state is changed.
                    controller.postEvent(new AddRingEvent((byte) 9));
                    ValueFlow stateFlow = receiver.state;
                    Object value;
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            AddRingUiState.copy((AddRingUiState) value, true, null, null, null, null, false, 0, 122))) {}
                    // The step is run only while the controller's progress is still at INTRO.
                    if (((AddRingProgress) controller.progressHolder.progressFlow.getValue()).getStep() == AddRingStep.INTRO) {
                        receiver.runStep("Asking Cove\u2026", false, new AddRingAction(receiver, null, (byte) 4));
                    }
                    return UnitValue.INSTANCE;
                }
                case 18:
                    ConnectionHost._access$onClosed((ConnectionHost) this.receiver);
                    return UnitValue.INSTANCE;
                case 19: {
                    CollectionJob receiver = (CollectionJob) this.receiver;
                    ValueFlow stateFlow = receiver.state;
                    CollectionState value = (CollectionState) stateFlow.getValue();
                    // A null message means there is nothing to submit.
                    String message = ArrangementImpl.messageFor(value);
                    if (message != null) {
                        if (value instanceof PendingCollection) {
                            PendingCollection pending = (PendingCollection) value;
                            // A pending entry is submitted only once
                            if (!pending.started) {
                                String first = pending.first;
                                String second = pending.second;
                                // Marks the entry as started before submitting, so a repeated call
                                // finds started set and does not submit again.
                                stateFlow.updateState(null, new PendingCollection(first, second, true));
                                receiver.submit(message, value instanceof CollectionRetry);
                            }
                        } else {
                            receiver.submit(message, value instanceof CollectionRetry);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 20:
                    ((DashboardViewModel) this.receiver).startRefresh();
                    return UnitValue.INSTANCE;
                case 21:
                    ((DashboardViewModel) this.receiver).ticker.tick();
                    return UnitValue.INSTANCE;
                // Any kind outside 0 to 21 ends here.
                default:
                    ((RefreshTarget) this.receiver).refresh();
                    return UnitValue.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Passes the throwable on unchanged rather than wrapping it.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those of the key store) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable propagates; the RuntimeException
        // return type only lets the caller write throw.
        throw (T) thrown;
    }
}
