/*
 * One Runnable type serves several jobs, chosen by the kind byte set at construction; target holds
 * the object the chosen branch works on and must be of the type that branch casts to. Kinds 0 to 7
 * each have their own branch, and any other kind falls to the default, which sends a Payload(4) to
 * a ViewHost listener. The ValueBox constructor fixes kind 4 and its target together; other kinds
 * need target assigned after construction. Kind 5 is the longest path: it drains a Worker2's tasks
 * on the current thread.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class MultiTaskRunnable implements Runnable {
    public final byte kind;
    public Object target;
    public MultiTaskRunnable(byte b) {
        this.kind = b;
    }
    public MultiTaskRunnable(ValueBox j) {
        this.kind = (byte) 4;
        this.target = j;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AndroidComposeView androidComposeView = (AndroidComposeView) this.target;
                // Removing any pending posts of this runnable from the view keeps the resend from
                // running again after this run.
                androidComposeView.removeCallbacks(this);
                MotionEvent lastEvent = androidComposeView.t0;
                if (lastEvent != null) {
                    int action = lastEvent.getActionMasked();
                    // Resend the last event unless it ended the hover or the gesture.
                    if (action != 10 && action != 1) {
                        // Maps the stored action to the one resent: 7 stays 7, 8 becomes 9, 9
                        // becomes 7, and any other action not excluded above becomes 2.
                        int hoverAction = 7;
                        int resendAction;
                        if (action != 7) {
                            resendAction = 9;
                            if (action != 8) {
                                if (action != 9) {
                                    hoverAction = 2;
                                }
                                resendAction = hoverAction;
                            }
                        } else {
                            resendAction = hoverAction;
                        }
                        androidComposeView.C(lastEvent, resendAction, androidComposeView.u0, false);
                    }
                }
                return;
            }
            case 1: {
                Fragment fragment = (Fragment) this.target;
                fragment.dismissListener.onDismiss(fragment.dialog);
                return;
            }
            case 2: {
                Aggregator aggregator = (Aggregator) this.target;
                // flush runs only while something is pending.
                if (aggregator.pending != null) {
                    aggregator.flush();
                }
                return;
            }
            case 3:
                ((Processor) this.target).refresh(true);
                return;
            case 4: {
                Object pending;
                // Reading the value and resetting it to NOT_SET in one locked step lets only one
                // run take each stored value; deliver is called after the lock is released.
                synchronized (((ValueBox) this.target).lock) {
                    pending = ((ValueBox) this.target).pendingValue;
                    ((ValueBox) this.target).pendingValue = ValueBox.NOT_SET;
                }
                ((ValueBox) this.target).deliver(pending);
                return;
            }
            case 5: {
                Worker2 worker2 = (Worker2) this.target;
                Task2 task;
                // The count increase and the first task fetch happen under the worker's lock, as
                // do the later afterRun and nextTask calls.
                synchronized (worker2) {
                    worker2.activeCount++;
                    task = worker2.nextTask();
                }
                if (task != null) {
                    Thread currentThread = Thread.currentThread();
                    String threadName = currentThread.getName();
                    while (true) {
                        Task2 current = task;
                        try {
                            // Each task renames the thread to its own name; the name saved above
                            // is put back when the loop ends or when an exception leaves it.
                            currentThread.setName(current.name);
                            Logger taskLog = ((Worker2) this.target).logger;
                            TaskQueue queue = current.queue;
                            queue.getClass();
                            // Timing and the starting, finished and failed log lines are produced
                            // only when the logger accepts FINE.
                            boolean logRuns = taskLog.isLoggable(Level.FINE);
                            long startNs;
                            if (logRuns) {
                                startNs = System.nanoTime();
                                ErrorWrapper.log(taskLog, current, queue, "starting");
                            } else {
                                startNs = -1L;
                            }
                            long nsToNext;
                            try {
                                // The value runOnce returns is passed on to afterRun together with
                                // true.
                                nsToNext = current.runOnce();
                            } catch (Throwable t) {
                                if (logRuns) {
                                    ErrorWrapper.log(taskLog, current, queue,
                                            "failed a run in " + ErrorWrapper.formatDuration(System.nanoTime() - startNs));
                                }
                                throw t;
                            }
                            if (logRuns) {
                                ErrorWrapper.log(taskLog, current, queue,
                                        "finished run in " + ErrorWrapper.formatDuration(System.nanoTime() - startNs));
                            }
                            Worker2 owner = (Worker2) this.target;
                            synchronized (owner) {
                                owner.afterRun(current, nsToNext, true);
                                task = owner.nextTask();
                            }
                            if (task == null) {
                                break;
                            }
                        } catch (Throwable e) {
                            try {
                                Worker2 owner = (Worker2) this.target;
                                synchronized (owner) {
                                    // A failed run is reported with -1 and false; an
                                    // InterruptedException then restores the thread's interrupt
                                    // flag and ends the loop, while any other throwable is
                                    // rethrown after the thread name is restored.
                                    owner.afterRun(current, -1L, false);
                                }
                                if (!(e instanceof InterruptedException)) {
                                    throw e;
                                }
                                Thread.currentThread().interrupt();
                            } catch (Throwable th2) {
                                currentThread.setName(threadName);
                                throw th2;
                            }
                            break;
                        }
                    }
                    currentThread.setName(threadName);
                    return;
                }
                return;
            }
            case 6:
                ((ConnectionHolder) this.target).handleEvent();
                return;
            case 7: {
                ClientMarker client = ((ConnectionHolder) ((ConnectionRef) this.target).connection).client;
                // The disconnect message is the client's class name followed by the sign-out text.
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            default:
                ((ViewHost) this.target).listener.accept(new Payload(4));
                return;
        }
    }
}
