/*
 * Queues a pending operation for the client's manager. The operation's strong-reference flag is
 * merged with a shared Boolean, the operation is wrapped in a PendingCall and then a QueuedCall
 * carrying the manager's current counter, and the result is posted to the manager's Handler as
 * message code 4. activeResults is backed by a WeakHashMap, so its entries do not keep their
 * objects alive.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.lang.invoke.VarHandle;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ResultDispatcher {
    public static final Set activeResults;
    public ApiClient client;

    public final PendingOperation dispatch(PendingOperation operation) {
        ApiClient client = this.client;
        // Once true, keepStrongReference stays true; otherwise it takes the Boolean currently held
        // by BasePendingResult.j.
        operation.keepStrongReference = operation.keepStrongReference || (Boolean) BasePendingResult.j.get();
        ApiManager manager = client.manager;
        manager.getClass();
        PendingCall call = new PendingCall(1);
        call.result = operation;
        // Orders the write of call.result before the call is wrapped and handed to another thread
        // through the Handler.
        VarHandle.storeStoreFence();
        AtomicInteger counter = manager.counter;
        // The counter is read at dispatch time, and that value travels with the queued call.
        QueuedCall queued = new QueuedCall(call, counter.get(), client);
        Handler handler = manager.handler;
        handler.sendMessage(handler.obtainMessage(4, queued));
        return operation;
    }

    static {
        activeResults = Collections.newSetFromMap(new WeakHashMap<>());
    }
}
