/*
 * Dialog fragment that returns a supplied AlertDialog or, when none is set, a blank one built from
 * the host's activity. Cancel events go to an optional listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public class SignInDialogFragment extends xg0 {
    public DialogInterface.OnCancelListener onCancelListener;
    public AlertDialog dialog;
    public AlertDialog fallbackDialog;

    @Override
    public final Dialog A() {
        Dialog dialog;
        if (this.dialog == null) {
            // f0 is cleared only on the fallback path. The fallback is built on the first such
            // call and reused after that, with ComposeUtilsKt.checkNotNull applied first to the
            // activity, which is null when no host is attached.
            this.f0 = false;
            if (this.fallbackDialog == null) {
                gx0 host = this.A;
                SignInHubActivity activity = host == null ? null : host.k;
                ComposeUtilsKt.checkNotNull(activity);
                this.fallbackDialog = new AlertDialog.Builder(activity).create();
            }
            dialog = this.fallbackDialog;
        } else {
            dialog = this.dialog;
        }
        return dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.onCancelListener;
        // Without a listener, a cancel is ignored.
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }
}
