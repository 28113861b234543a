/*
 * Maps each PackageInstaller status broadcast to one of three results and emits it on a shared
 * flow that the updater collects. Pending user action becomes NeedsUserAction carrying the
 * installer's confirmation intent, which is also launched at once while the app is at least
 * started. Success becomes the shared InstallSucceeded instance. Every other status becomes
 * InstallFailed with a readable reason, plus the installer's own message when it has one.
 */
package dev.welmerio.halo.updater;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.text.StringsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import unnamed.InstallFailed;
import unnamed.InstallStatusReceiverCompanion;
import unnamed.InstallSucceeded;
import unnamed.NeedsUserAction;

/**
 * Receives the package installer's status broadcasts and posts the result to
 * {@link #resultChannel}.
 */
public final class InstallStatusReceiver extends BroadcastReceiver {
    public static final InstallStatusReceiverCompanion Companion = new InstallStatusReceiverCompanion();
    /**
     * Replay 0 with an extra buffer of 4: collectors only see results emitted while they are
     * subscribed, and up to four results can wait for a slow collector.
     */
    public static final MutableSharedFlow<Object> resultChannel = SharedFlowKt.MutableSharedFlow(0, 4, BufferOverflow.SUSPEND);
    /** The results as the updater collects them. */
    public static final SharedFlow<Object> events = FlowKt.asSharedFlow(resultChannel);

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing status extra defaults to STATUS_FAILURE, which has no case of its own and
        // falls to the default reason, for example "Install failed (code 1)".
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
                // The installer's message is appended only when it is non-null and the message is not
                // blank. For example, "Install blocked" with "policy" becomes "Install blocked:
                // policy".
                String fullReason = message != null && !StringsKt.isBlank(message) ? reason + ": " + message : reason;
                InstallFailed failed = new InstallFailed();
                failed.reason = fullReason;
                // Only STATUS_FAILURE_ABORTED marks the failure as cancelled; blocked, invalid,
                // storage and all other codes leave it false.
                failed.cancelled = status == PackageInstaller.STATUS_FAILURE_ABORTED;
                result = failed;
            } else {
                result = InstallSucceeded.INSTANCE;
            }
        } else {
            Intent extra = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            // NEW_TASK is required because the prompt is started from a receiver's context rather
            // than from an activity.
            Intent prompt = extra != null ? extra.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : null;
            if (prompt == null) {
                InstallFailed failed = new InstallFailed();
                failed.reason = "Android asked for confirmation but sent no prompt.";
                failed.cancelled = false;
                result = failed;
            } else {
                // Show the prompt right away only while the app is at least started.
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    try {
                        context.startActivity(prompt);
                    } catch (Throwable e) {
                        // The prompt is still passed on with the result.
                    }
                }
                // The prompt is attached even when it was already launched, so a collector still
                // has it when the app was in the background or the launch threw.
                NeedsUserAction pending = new NeedsUserAction();
                pending.prompt = prompt;
                result = pending;
            }
        }
        // tryEmit never suspends, which suits onReceive running on the main thread; its boolean
        // result is not checked.
        resultChannel.tryEmit(result);
    }
}
