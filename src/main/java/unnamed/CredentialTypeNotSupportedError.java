/*
 * Error object whose constructor sets its inherited type to the credentials type-not-supported
 * error string.
 */
package unnamed;

public final class CredentialTypeNotSupportedError extends SettingsBase {

    public static final CredentialTypeNotSupportedErrorCompanion Companion = new CredentialTypeNotSupportedErrorCompanion();

    public CredentialTypeNotSupportedError() {
        type = "androidx.credentials.TYPE_NOT_SUPPORTED_ERROR";
    }
}
