/*
 * Holds sign-in options and supplies four overrides to its base: a fixed integer, a
 * binder-to-interface conversion, the service interface descriptor and the start action string.
 * The descriptor string is the same in the conversion and in s().
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInServiceClient extends com.google.android.gms.common.internal.a {
    public GoogleSignInOptions signInOptions;

    public SignInServiceClient(Context context, Looper looper, int apiVersion, ClientConfig clientSettings,
                        ConnectionListener connectionCallbacks, ConnectionFailureListener connectionFailedListener) {
        super(context, looper, apiVersion, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public int f() {
        return 12451000;
    }

    @Override
    public IInterface n(IBinder binder) {
        // A null binder yields null.
        if (binder == null) {
            return null;
        }
        // queryLocalInterface returns an in-process implementation when the service lives in the
        // same process. That object is reused only if it is already a SignInServiceProxy;
        // otherwise the binder is wrapped in a new proxy.
        IInterface service = binder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        return (service instanceof SignInServiceProxy) ? (SignInServiceProxy) service :
                new SignInServiceProxy(binder, "com.google.android.gms.auth.api.signin.internal.ISignInService", (byte) 1);
    }

    @Override
    public String s() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public String t() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }
}
