/*
 * Hands a completed PendingTask to an executor on behalf of a listener, and kind sets the rule.
 * Kind 0 always dispatches. Kind 1 dispatches only failed tasks while a failure listener is set,
 * and any other kind dispatches only successful tasks while a callback is set. Each dispatch wraps
 * this object and the task in a TaskRunnable whose fields are published before execute. The byte
 * constructor leaves executor, lock and state null, so they must be assigned before dispatch is
 * called.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.concurrent.Executor;

public final class ExecutorDispatcher {
    public final byte kind;
    public Executor executor;
    /**
     * Guards reads of state; dispatch synchronizes on it, so it must not be null.
     */
    public Object lock;
    public Object state;

    public ExecutorDispatcher(byte kind) {
        this.kind = kind;
    }

    public ExecutorDispatcher(Executor executor, CompletionListener owner) {
        this.kind = 0;
        this.executor = executor;
        this.state = owner;

        this.lock = new Object();
    }

    public final void dispatch(PendingTask context) {
        switch (this.kind) {
            case 0: {
                // Takes and releases the lock with an empty body, so dispatch waits for any thread
                // that currently holds it.
                synchronized (this.lock) {}

                Executor executor = this.executor;
                TaskRunnable task = new TaskRunnable((byte) 9);
                task.target = this;
                task.runnable = context;

                // Orders the writes of target and runnable before the task reaches the executor.
                VarHandle.storeStoreFence();

                executor.execute(task);
                return;
            }

            case 1:
                // Failure listeners run only for unsuccessful tasks
                if (!context.isSuccessful()) {
                    synchronized (this.lock) {
                        // The listener is checked under the lock; when it is null, nothing is
                        // dispatched.
                        if ((FailureListener) this.state == null) {
                            return;
                        }
                    }
                    HandlerExecutor2 handlerExecutor = (HandlerExecutor2) this.executor;
                    TaskRunnable task = new TaskRunnable((byte) 10);

                    task.target = this;
                    task.runnable = context;

                    VarHandle.storeStoreFence();
                    handlerExecutor.execute(task);
                }
                return;

            default:
                // Success listeners run only for successful tasks
                if (context.isSuccessful()) {
                    synchronized (this.lock) {
                        if ((CallbackHolder) this.state == null) {
                            return;
                        }
                    }
                    HandlerExecutor2 handlerExecutor = (HandlerExecutor2) this.executor;
                    TaskRunnable task = new TaskRunnable((byte) 11);

                    task.target = this;
                    task.runnable = context;

                    VarHandle.storeStoreFence();
                    handlerExecutor.execute(task);
                }
                return;
        }
    }
}
