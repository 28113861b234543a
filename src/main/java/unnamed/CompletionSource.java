/*
 * The producer side of a TaskImpl. The constructor builds the task with its own lock and listener
 * list. The setters then complete it once with a result or an error, and afterwards dispatch the
 * task to its listeners.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class CompletionSource {

    public final TaskImpl task;

    public CompletionSource() {
        TaskImpl t = new TaskImpl();
        t.lock = new Object();
        TaskListeners listeners = new TaskListeners();
        listeners.lock = new Object();
        // The fences order the lock and listener writes before the listeners and then the task are
        // published.
        VarHandle.storeStoreFence();
        t.listeners = listeners;
        VarHandle.storeStoreFence();
        this.task = t;
    }

    public void setErrorResult(ApiStatusException e) {
        TaskImpl t = this.task;
        synchronized (t.lock) {
            // The completed state is checked through checkNotCompleted before it is set.
            // trySetException instead returns quietly when the task is already completed.
            t.checkNotCompleted();
            t.completed = true;
            t.error = e;
        }
        // Dispatch happens after the lock is released, so listeners run without the task lock
        // held.
        TaskListeners m = (TaskListeners) t.listeners;
        m.dispatch(t);
    }

    public void setResult(Object value) {
        TaskImpl t = this.task;
        synchronized (t.lock) {
            t.checkNotCompleted();
            t.completed = true;
            t.result = value;
        }
        TaskListeners m = (TaskListeners) t.listeners;
        m.dispatch(t);
    }

    public void trySetException(Exception e) {
        TaskImpl t = this.task;
        // The exception is checked against null before the lock is taken, so the task is untouched
        // if that check fails.
        ResultUtil.checkNotNullWithMessage(e, "Exception must not be null");
        synchronized (t.lock) {
            if (t.completed) {
                return;
            }
            t.completed = true;
            t.error = e;
        }
        TaskListeners m = (TaskListeners) t.listeners;
        m.dispatch(t);
    }
}
