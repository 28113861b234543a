/*
 * Binder stub for the IStatusCallback descriptor: code 1 reads a Status from data, finishes the
 * read, passes it with null and callback to resolveTaskResult and returns true; any other code
 * returns false. reply is never written.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public final class StatusCallbackStub extends BinderStub {

    public final si3 callback;

    public StatusCallbackStub(si3 callback) {
        super("com.google.android.gms.common.api.internal.IStatusCallback", (byte) 0);
        this.callback = callback;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            Status status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
            ParcelHelper.finishRead(data);
            ComposeUtilsKt.resolveTaskResult(status, null, callback);
            return true;
        }
        return false;
    }
}
