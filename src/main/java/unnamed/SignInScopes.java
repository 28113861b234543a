/*
 * Exposes one shared ApiKeyToken and creates profile and email Scope objects when the class is
 * loaded.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class SignInScopes {
    public static final ApiKeyToken defaultScope = new ApiKeyToken((byte)1);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
