package dev.welmerio.halo.updater;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import androidx.lifecycle.ProcessLifecycleOwner;

import unnamed.FailedResult3;
import unnamed.InstallStatusReceiverCompanion;
import unnamed.InstallSucceeded;
import unnamed.NeedsUserAction;
import unnamed.e83;
import unnamed.jo1;
import unnamed.nh1;
import unnamed.vd3;

/**
 * Receives the package installer's status broadcasts and posts the result to
 * {@link #resultChannel}.
 */
public final class InstallStatusReceiver extends BroadcastReceiver {
    public static final InstallStatusReceiverCompanion Companion = new InstallStatusReceiverCompanion();
    /**
     * Static, so every receiver instance posts results to this one channel.
     */
    public static final e83 resultChannel = nh1.c(4, 5, null);

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing status counts as STATUS_FAILURE. That code hits the default branch and gives
        // "Install failed (code 1)".
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
        Object result;
        if (status != PackageInstaller.STATUS_PENDING_USER_ACTION) {
            if (status != PackageInstaller.STATUS_SUCCESS) {
                String message = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);
                String reason;
                switch (status) {
                    case PackageInstaller.STATUS_FAILURE_BLOCKED:
                        reason = "Install blocked";
                        break;
                    case PackageInstaller.STATUS_FAILURE_ABORTED:
                        reason = "Install cancelled";
                        break;
                    case PackageInstaller.STATUS_FAILURE_INVALID:
                        reason = "Update file is invalid";
                        break;
                    case PackageInstaller.STATUS_FAILURE_CONFLICT:
                        reason = "Install conflicts with the installed app";
                        break;
                    case PackageInstaller.STATUS_FAILURE_STORAGE:
                        reason = "Not enough storage";
                        break;
                    case PackageInstaller.STATUS_FAILURE_INCOMPATIBLE:
                        reason = "Update is incompatible with this phone";
                        break;
                    default:
                        reason = "Install failed (code " + status + ")";
                        break;
                }
                // The installer's message is appended only when it is non-null and vd3.r0 is
                // false. For example, "Install blocked" with "policy" becomes "Install blocked:
                // policy".
                String fullReason = message != null && !vd3.r0(message) ? reason + ": " + message : reason;
                FailedResult3 failed = new FailedResult3();
                failed.reason = fullReason;
                // Only an aborted install is flagged as cancelled. Every other failure has
                // cancelled set to false.
                failed.cancelled = status == PackageInstaller.STATUS_FAILURE_ABORTED;
                result = failed;
            } else {
                result = InstallSucceeded.INSTANCE;
            }
        } else {
            Intent extra = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            // NEW_TASK is added because the activity is started from a receiver context rather
            // than an activity.
            Intent prompt = extra != null ? extra.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : null;
            if (prompt == null) {
                FailedResult3 failed = new FailedResult3();
                failed.reason = "Android asked for confirmation but sent no prompt.";
                failed.cancelled = false;
                result = failed;
            } else {
                // Show the prompt right away only while the app is at least started.
                if (ProcessLifecycleOwner.p.n.h.compareTo(jo1.STARTED) >= 0) {
                    try {
                        context.startActivity(prompt);
                    } catch (Throwable e) {
                        // The prompt is still passed on with the result.
                    }
                }
                NeedsUserAction pending = new NeedsUserAction();
                pending.prompt = prompt;
                result = pending;
            }
        }
        // Each branch sets exactly one result, and it is posted here.
        resultChannel.e(result);
    }
}
