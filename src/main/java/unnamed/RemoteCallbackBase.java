/*
 * Abstract callback whose subclasses handle dispatches, failures and Status results; onPayload
 * does nothing unless overridden. toStatus turns a RemoteException into a Status with code 19 and
 * the message "SimpleName: localized message". flags keeps only the low 8 bits of the
 * constructor's int.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class RemoteCallbackBase {
    public final byte flags;

    public RemoteCallbackBase(final int i) {
        this.flags = (byte) i;
    }

    public static Status toStatus(final RemoteException obj) {
        final String message = new StringBuilder(obj.getClass().getSimpleName()).append(": ")
                .append(obj.getLocalizedMessage()).toString();
        return new Status(19, message, null, null);
    }

    public abstract void onDispatch(final Dispatch p0) throws DeadObjectException;

    public abstract void onFailure(final RuntimeException p0);

    public void onPayload(final StateHolder s, final boolean b) {
    }

    public abstract void onStatus(final Status p0);
}
