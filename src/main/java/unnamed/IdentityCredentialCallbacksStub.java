/*
 * Binder stub that keeps the CompletionSource given to it and registers itself as the local
 * implementation of the callbacks interface descriptor.
 */
package unnamed;

import android.os.IInterface;

public final class IdentityCredentialCallbacksStub extends BinderBase implements IInterface {

	public final CompletionSource callback;

	public IdentityCredentialCallbacksStub(CompletionSource callback) {
		super();
		this.callback = callback;
		// attachInterface makes queryLocalInterface return this object for that descriptor string.
		attachInterface(this, "com.google.android.gms.identitycredentials.internal.IIdentityCredentialCallbacks");
	}
}
