/*
 * Manages one bound service connection. bind resolves an intent through the manager, calls the
 * config's binder with a temporarily relaxed StrictMode VM policy, and on success posts a delayed
 * message (what 1, object manager) on the config's handler. The connected and disconnected
 * callbacks run under the config's lock a, remove that pending message, record the binder and
 * component name, forward the event to every listener in the map and then set state. State 3 is
 * set just before binding, 1 after a connect, and 2 after a disconnect or a failed bind.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.Collection;
import java.util.HashMap;

public final class BoundServiceConnection implements ServiceConnection {
    public HashMap listeners;
    public byte state;
    public boolean bound;
    public IBinder binder;
    public k94 manager;
    public ComponentName componentName;
    public n94 connectionConfig;

    public static p20 bind(BoundServiceConnection owner, String deviceAddress) {
        Intent serviceIntent;
        try {
            if (false) {
                throw (s64) null;
            }
            n94 config = owner.connectionConfig;
            k94 mgr = owner.manager;
            serviceIntent = mgr.a(config.b);
        } catch (s64 ex) {
            // When intent resolution throws s64, its i value is returned and state is left as it
            // was.
            return ex.i;
        }
        owner.state = 3;
        // The old policy is captured before it is changed so the finally block restores it even if
        // the bind call throws.
        StrictMode.VmPolicy currentPolicy = StrictMode.getVmPolicy();
        StrictMode.setVmPolicy(v64.a(new StrictMode.VmPolicy.Builder(currentPolicy)).build());
        try {
            n94 config = owner.connectionConfig;
            boolean result = config.d.b(config.b, deviceAddress, serviceIntent, owner);
            owner.bound = result;
            if (result) {
                Message delayMessage = owner.connectionConfig.c.obtainMessage(1, owner.manager);
                owner.connectionConfig.c.sendMessageDelayed(delayMessage, owner.connectionConfig.f);
                return p20.m;
            }
            // A false result still unbinds through config.d.a; an IllegalArgumentException from
            // that unbind is ignored and a p20 of 16 is returned.
            owner.state = 2;
            try {
                n94 unbindConfig = owner.connectionConfig;
                unbindConfig.d.a(unbindConfig.b, owner);
            } catch (IllegalArgumentException e) {
            }
            return new p20(16);
        } finally {
            StrictMode.setVmPolicy(currentPolicy);
        }
    }

    @Override
    public final void onBindingDied(ComponentName componentName) {
        onServiceDisconnected(componentName);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        BoundServiceConnection owner = this;
        ComponentName svcName = componentName;
        synchronized (owner.connectionConfig.a) {
            owner.connectionConfig.c.removeMessages(1, owner.manager);
            owner.binder = binder;
            owner.componentName = svcName;
            for (ServiceConnection listener : (Collection<ServiceConnection>) owner.listeners.values()) {
                listener.onServiceConnected(svcName, binder);
            }
            // State becomes 1 only after every listener has been told.
            owner.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        BoundServiceConnection owner = this;
        synchronized (owner.connectionConfig.a) {
            owner.connectionConfig.c.removeMessages(1, owner.manager);
            owner.binder = null;
            owner.componentName = componentName;
            for (ServiceConnection listener : (Collection<ServiceConnection>) owner.listeners.values()) {
                listener.onServiceDisconnected(componentName);
            }
            owner.state = 2;
        }
    }
}
