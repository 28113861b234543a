/*
 * Connects a client object to a bound service and reports each connection event to the client's
 * Handler. On connect it wraps the binder in a broker proxy under the client's g lock. On
 * disconnect it clears that proxy under the same lock. Each event is posted as a message that
 * carries clientId or a counter value.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import java.lang.invoke.VarHandle;

public final class GmsServiceConnection implements ServiceConnection {
    public com.google.android.gms.common.internal.a client;
    public int clientId;

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        com.google.android.gms.common.internal.a client = this.client;
        // With a null binder, the client's m field is read under the lock on its f field, and the
        // message code is chosen from it: 5 when m is 3, which also sets t, and 4 otherwise.
        if (binder == null) {
            byte connectState;
            synchronized (client.f) {
                connectState = client.m;
            }

            int what;
            if (connectState == 3) {
                client.t = true;
                what = 5;
            } else {
                what = 4;
            }

            Handler handler = client.e;
            // arg1 comes from client.v at send time, not from clientId.
            handler.sendMessage(handler.obtainMessage(what, client.v.get(), 16));
        } else {
            synchronized (client.g) {
                com.google.android.gms.common.internal.a current = this.client;
                IInterface service = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");

                GmsServiceBrokerProxy broker;
                // An in-process binder that already is a GmsServiceBrokerProxy is reused. Any
                // other binder gets a new proxy wrapping it.
                if (service != null && service instanceof GmsServiceBrokerProxy) {
                    broker = (GmsServiceBrokerProxy) service;
                } else {
                    broker = new GmsServiceBrokerProxy();
                    broker.binder = binder;
                    // The fence orders the binder write before the proxy becomes visible through
                    // client.h.
                    VarHandle.storeStoreFence();
                }
                current.h = broker;
            }

            com.google.android.gms.common.internal.a current = this.client;
            int id = this.clientId;
            GmsCallback callback = new GmsCallback(current, 0, null);
            Handler handler = current.e;
            // The message is posted after the lock is released, with clientId as arg1, -1 as arg2
            // and a new GmsCallback as obj.
            handler.sendMessage(handler.obtainMessage(7, id, -1, callback));
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        com.google.android.gms.common.internal.a client;
        synchronized (this.client.g) {
            client = this.client;
            // h is cleared under the same g lock that guards it on connect.
            client.h = null;
        }
        int id = this.clientId;
        Handler handler = client.e;
        handler.sendMessage(handler.obtainMessage(6, id, 1));
    }
}
