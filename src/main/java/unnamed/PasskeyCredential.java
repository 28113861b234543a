/*
 * Credential holding the public key credential type string and the given bundle.
 */
package unnamed;

import android.os.Bundle;

public final class PasskeyCredential extends ExtrasHolder {
    public static final fk2 Companion = new fk2();

    public PasskeyCredential(String s, Bundle bundle) {
        this.a = "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL";
        this.b = bundle;
        // s is checked with tq2.a but not stored. When the check fails, CoroutineErrors.o receives
        // the message, after a and b are already set.
        if (!tq2.a(s)) {
            CoroutineErrors.o("authenticationResponseJson must not be empty, and must be a valid JSON");
            throw null;
        }
    }
}
