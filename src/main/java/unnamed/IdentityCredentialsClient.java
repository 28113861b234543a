/*
 * ClientBase subclass that passes its constructor arguments on unchanged. Its static block builds
 * the shared ce1 descriptor named "IdentityCredentials.API" from a CredentialsFactory with variant
 * 0 and a VariantPolicy with variant 10.
 */
package unnamed;

import android.content.Context;

public final class IdentityCredentialsClient extends ClientBase {
    public static final ClientCompanion Companion = new ClientCompanion();

    public static final ce1 API;

    public IdentityCredentialsClient(Context context, ce1 api, ConfigMarker configMarker, ClientOptions clientOptions) {
        super(context, api, configMarker, clientOptions);
    }

    static {
        VariantPolicy variantPolicy = new VariantPolicy((byte) 10);
        CredentialsFactory credentialsFactory = new CredentialsFactory((byte) 0);
        ce1 apiOptions = new ce1("IdentityCredentials.API", credentialsFactory, variantPolicy);
        API = apiOptions;
    }
}
