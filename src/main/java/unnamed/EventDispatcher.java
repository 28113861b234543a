/*
 * Takes connection outcomes reported through onReport and moves them onto the owner's Handler as a
 * posted task. dispatchEvent looks up the ConnectionHandler registered under key in the owner's
 * handlers map and passes the outcome to it, doing nothing when none is registered.
 */
package unnamed;

import android.os.Handler;

import java.lang.invoke.VarHandle;
import java.util.Set;

public final class EventDispatcher implements ProgressCallbacks {
    public ApiManager owner;
    public ServiceClient queue;
    public ServiceConnectionMarker config;
    public Set listeners;
    public CacheKey key;
    public boolean released;

    @Override
    public final void onReport(ConnectionOutcome result) {
        Handler handler = this.owner.handler;
        TaskRunnable task = new TaskRunnable((byte) 7);
        task.target = this;
        task.payload = result;
        // The store-store fence orders the writes to target and payload before the task is
        // published to the handler's thread.
        VarHandle.storeStoreFence();
        handler.post(task);
    }

    public final void dispatchEvent(ConnectionOutcome result) {
        ConnectionHandler connectionHandler = (ConnectionHandler) this.owner.handlers.get(this.key);
        if (connectionHandler != null) {
            connectionHandler.handleResult(result);
        }
    }
}
