/*
 * Ties a subclass's event handling to the client a, together with an id and extras, starting with
 * registered set to TRUE. release sets registered to null under this object's lock. It then
 * removes this holder from clientRef.k under that collection's lock. The two locks are taken one
 * after the other, never nested.
 */
package unnamed;

import android.os.Bundle;

public abstract class ConnectionHolder {
    public final com.google.android.gms.common.internal.a client;
    public final com.google.android.gms.common.internal.a clientRef;
    public Boolean registered;
    public boolean released;
    public final int clientId;
    public final Bundle extras;

    public ConnectionHolder(final com.google.android.gms.common.internal.a client, final int clientId, final Bundle extras) {
        this.client = client;
        this.clientRef = client;
        this.registered = Boolean.TRUE;
        this.released = false;
        this.clientId = clientId;
        this.extras = extras;
    }

    public abstract boolean isActive();

    public abstract void onEvent(final ConnectionEvent p0);

    public final void release() {
        synchronized (this) {
            this.registered = null;
        }
        synchronized (this.clientRef.k) {
            this.clientRef.k.remove(this);
        }
    }
}
