/*
 * Builds a digital-credential request by fixing the inherited key to the digital-credential type
 * string and storing the caller's extras; the JSON text is checked but never stored on the object.
 */
package unnamed;

import android.os.Bundle;

/*
 * Digital credential carrying a JSON payload together with extras.
 * The JSON is validated when the credential is constructed.
 */
public final class DigitalCredentialRequest extends ExtrasHolder {

	public DigitalCredentialRequest(String credentialJson, Bundle extras) {
		super();
		key = "androidx.credentials.TYPE_DIGITAL_CREDENTIAL";
		this.extras = extras;
		JsonValidator.Companion.getClass();
		// An empty or malformed credentialJson goes to Failures.illegalArgument, so a constructed
		// instance always started from valid JSON.
		if (!JsonValidatorCompanion.isValidJson(credentialJson)) {
			Failures.illegalArgument("credentialJson must not be empty, and must be a valid JSON");
			throw null;
		}
	}

	public static final DigitalCredentialRequestCompanion Companion = new DigitalCredentialRequestCompanion();
}
