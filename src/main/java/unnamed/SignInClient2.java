/*
 * A sign-in API client with a static API descriptor, plus a parser that turns a result Intent into
 * a SignInCredential or throws ApiStatusException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class SignInClient2 extends GoogleApiBase {
    public static final PointerInputChange API;
    public String pendingToken;

    static {
        VariantPolicy variantPolicy = new VariantPolicy((byte) 10);
        SignInOptions signInOptions = new SignInOptions((byte) 5);
        // Built once when the class loads, from a fixed name and option and policy objects.
        API = new PointerInputChange("Auth.Api.Identity.SignIn.API", signInOptions, variantPolicy);
    }

    public SignInClient2(Context context, PointerInputChange api, ConfigMarker config, ClientSettings settings) {
        super(context, api, config, settings);
    }

    public static SignInCredential parseSignInCredential(Intent intent) {
        try {
            Status failureStatus = Status.o;
            // A null intent and a missing credential throw with the same Status.o.
            if (intent == null) {
                throw new ApiStatusException(failureStatus);
            }

            Parcelable.Creator<Status> statusCreator = Status.CREATOR;
            byte[] statusBytes = intent.getByteArrayExtra("status");
            // A missing "status" byte array yields null here, which throws with Status.q instead.
            Status status = (Status) (statusBytes == null ? null : MeasureHelper.unmarshall(statusBytes, statusCreator));
            if (status == null) {
                throw new ApiStatusException(Status.q);
            }

            // A positive i on the parsed status throws that status itself, so the caller sees the
            // status it returned.
            if (status.i > 0) {
                throw new ApiStatusException(status);
            }

            Parcelable.Creator<SignInCredential> credentialCreator = SignInCredential.CREATOR;
            byte[] credentialBytes = intent.getByteArrayExtra("sign_in_credential");
            SignInCredential credential = (SignInCredential) (credentialBytes != null ? MeasureHelper.unmarshall(credentialBytes, credentialCreator) : null);
            if (credential == null) {
                throw new ApiStatusException(failureStatus);
            }

            return credential;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked throwables escape without a throws clause. The call
        // never returns normally, so the throw at the call site only satisfies the compiler.
        throw (T) thrown;
    }
}
