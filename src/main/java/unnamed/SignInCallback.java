/*
 * Implements several single-method callbacks in one class. kind selects the branch inside
 * onFailure, c and e, and primary and secondary hold the captured values that each branch casts to
 * its own types. Failure branches turn a sign-in exception into a typed credential error and post
 * it to the controller's executor unless the request was cancelled. The remaining methods register
 * scope callbacks, fill baggage entries, conditionally run a UI action on a live activity, or
 * schedule an asynchronous resolution.
 */
package unnamed;

import android.app.Activity;
import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.android.core.SentryAndroidOptions;

import java.lang.invoke.VarHandle;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SignInCallback implements FailureListener, ValueResolver, io.sentry.h4, io.sentry.k4, io.sentry.android.core.o1, io.sentry.f4 {
    /**
     * Fixed at construction and read only by the switches. Reading fields through a method that
     * does not match kind fails with ClassCastException.
     */
    public final byte kind;
    /**
     * Its type depends on kind and the method called. For example, it is the CancellationSignal in
     * onFailure and the WeakReference to an Activity in b().
     */
    public Object primary;
    public Object secondary;

    public SignInCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Kind 0 handles the begin-sign-in failure; every other kind handles the
        // get-sign-in-intent failure with the same steps and a different message and task.
        switch (kind) {
        case 0 -> {
            SignInController callback = (SignInController) secondary;
            CancellationSignal cancellationSignal = (CancellationSignal) primary;
            String type = "GET_NO_CREDENTIALS";
            // Only an ApiStatusException whose status code appears in retryableCodes becomes
            // GET_INTERRUPTED; any other exception, including other status codes, stays
            // GET_NO_CREDENTIALS.
            if (exception instanceof ApiStatusException) {
                ApiStatusException exciception = (ApiStatusException) exception;
                ResultReceiverIntents.Companion.getClass();
                if (ResultReceiverIntents.retryableCodes.contains(exciception.status.statusCode)) {
                    type = "GET_INTERRUPTED";
                }
            }
            ResultReceiverIntentsCompanion companion = ResultReceiverIntents.Companion;
            String errorMessage = "During begin sign in, failure response from one tap: " + exception.getMessage();
            companion.getClass();
            CredentialError error = ResultReceiverIntentsCompanion.errorFor(type, errorMessage);
            ProviderControllerBase.Companion.getClass();
            CredentialProviderPlayServicesImpl.Companion.getClass();
            // A cancelled request gets no error at all. The error object is still built first, but
            // it is dropped.
            if (CancellationChecks.isCancelled(cancellationSignal)) {
                return;
            }
            Executor executor = callback.executor();
            BeginSignInErrorTask runnable = new BeginSignInErrorTask((byte) 0);
            runnable.callback = callback;
            runnable.error = error;
            // Orders the runnable's field writes before it is handed to the executor, which may
            // run it on another thread.
            VarHandle.storeStoreFence();
            executor.execute(runnable);
        }
        default -> {
            SignInIntentController callback = (SignInIntentController) secondary;
            CancellationSignal cancellationSignal = (CancellationSignal) primary;
            String type = "GET_NO_CREDENTIALS";
            if (exception instanceof ApiStatusException) {
                ApiStatusException exciception = (ApiStatusException) exception;
                ResultReceiverIntents.Companion.getClass();
                if (ResultReceiverIntents.retryableCodes.contains(exciception.status.statusCode)) {
                    type = "GET_INTERRUPTED";
                }
            }
            ResultReceiverIntentsCompanion companion = ResultReceiverIntents.Companion;
            String errorMessage = "During get sign-in intent, failure response from one tap: " + exception.getMessage();
            companion.getClass();
            CredentialError error = ResultReceiverIntentsCompanion.errorFor(type, errorMessage);
            ProviderControllerBase.Companion.getClass();
            CredentialProviderPlayServicesImpl.Companion.getClass();
            if (CancellationChecks.isCancelled(cancellationSignal)) {
                return;
            }
            Executor executor = callback.executor();
            SignInIntentErrorTask runnable = new SignInIntentErrorTask((byte) 1);
            runnable.callback = callback;
            runnable.error = error;
            VarHandle.storeStoreFence();
            executor.execute(runnable);
        }
        }
    }

    @Override
    public final void b() {
        io.sentry.android.core.v1 callback = (io.sentry.android.core.v1) secondary;
        Reference activityRef = (WeakReference) primary;
        // The action is skipped entirely when this option check returns true.
        if (!io.sentry.t4.b().n().getFeedbackOptions().w.m()) {
            Activity activity = (Activity) activityRef.get();
            // The weak reference may already be cleared, and a finishing or destroyed activity is
            // skipped so no UI work is posted to it.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                UiAction action = new UiAction((byte) 26);
                action.first = callback;
                action.second = activity;
                VarHandle.storeStoreFence();
                activity.runOnUiThread(action);
            }
        }
    }

    @Override
    public final void c(io.sentry.g1 hub) {
        // Kind 6 builds an io.sentry.android.core.c from the lifecycle integration; any other kind
        // builds a ScopeTask from the gestures observer. Both are given hub and the captured
        // options.
        switch (kind) {
            case 6 -> {
                ActivityLifecycleIntegration lifecycleIntegration = (ActivityLifecycleIntegration) secondary;
                io.sentry.s1 options = (io.sentry.s1) primary;
                io.sentry.android.core.c scopeCallback = new io.sentry.android.core.c();
                scopeCallback.i = lifecycleIntegration;
                scopeCallback.j = hub;
                scopeCallback.k = options;
                VarHandle.storeStoreFence();
                hub.w(scopeCallback);
            }
            default -> {
                io.sentry.android.core.internal.gestures.f scopeObserver = (io.sentry.android.core.internal.gestures.f) secondary;
                io.sentry.s1 options = (io.sentry.s1) primary;
                ScopeTask scopeCallback = new ScopeTask((byte) 4);
                scopeCallback.first = scopeObserver;
                scopeCallback.second = hub;
                scopeCallback.third = options;
                VarHandle.storeStoreFence();
                hub.w(scopeCallback);
            }
        }
    }

    @Override
    public final void d(PropagationState world) {
        io.sentry.g1 hub = (io.sentry.g1) secondary;
        io.sentry.r6 options = (SentryAndroidOptions) primary;
        io.sentry.c baggage = (io.sentry.c) world.baggage;
        // baggage.f gates the whole block, and it is set to false at the end, so each baggage is
        // filled at most once and later calls do nothing.
        if (baggage.f) {
            PropagationState scope = hub.F();
            io.sentry.protocol.w replayId = hub.j();
            baggage.d("sentry-trace_id", ((io.sentry.protocol.w) scope.traceId).a());
            baggage.d("sentry-public_key", options.retrieveParsedDsn().b);
            baggage.d("sentry-release", options.getRelease());
            String environment = hub.E();
            // The hub's environment is preferred; the options' environment is used only when
            // hub.E() returns null.
            baggage.d("sentry-environment", environment != null ? environment : options.getEnvironment());
            // The replay id entry is added only when it differs from io.sentry.protocol.w.j.
            if (!io.sentry.protocol.w.j.equals(replayId)) {
                baggage.d("sentry-replay_id", replayId.a());
            }
            baggage.d("sentry-org_id", options.getEffectiveOrgId());
            // The transaction and sampled keys are passed null explicitly rather than left out.
            baggage.d("sentry-transaction", null);
            if (baggage.f) {
                baggage.c = null;
            }
            baggage.d("sentry-sampled", null);
            baggage.f = false;
        }
    }

    @Override
    public final void e(io.sentry.s1 scope) {
        // Kinds 4 and 5 compare scope with the captured object directly; other kinds compare it
        // with observer.e. hub.q() is called only on identity equality, not equals().
        switch (kind) {
            case 4 -> {
                io.sentry.b7 node = (io.sentry.b7) secondary;
                io.sentry.g1 hub = (io.sentry.g1) primary;
                if (scope == node) {
                    hub.q();
                }
            }
            case 5 -> {
                io.sentry.s1 previousScope = (io.sentry.s1) secondary;
                io.sentry.g1 hub = (io.sentry.g1) primary;
                if (scope == previousScope) {
                    hub.q();
                }
            }
            default -> {
                io.sentry.android.core.internal.gestures.f observer = (io.sentry.android.core.internal.gestures.f) secondary;
                io.sentry.g1 hub = (io.sentry.g1) primary;
                if (scope == observer.e) {
                    hub.q();
                }
            }
        }
    }

    @Override
    public final Object resolve(FutureCompleter request) {
        Executor executor = (Executor) secondary;
        DeferredBlock asyncExecutor = (DeferredBlock) primary;
        // The same AtomicBoolean goes to both the completion listener and the executor task, so
        // the two share one flag.
        AtomicBoolean hasBeenExecuted = new AtomicBoolean(false);
        FlagTask hasBeenExecutedRunnable = new FlagTask((byte) 1);
        hasBeenExecutedRunnable.first = hasBeenExecuted;
        VarHandle.storeStoreFence();
        SameThreadExecutor directExecutor = SameThreadExecutor.INSTANCE;
        PendingFuture future = request.future;
        // With no future, no listener is attached and the flag is touched only by the executor
        // task.
        if (future != null) {
            future.addListener(hasBeenExecutedRunnable, directExecutor);
        }
        ResolveTask executorRunnable = new ResolveTask((byte) 1);
        executorRunnable.first = hasBeenExecuted;
        executorRunnable.second = request;
        executorRunnable.third = asyncExecutor;
        VarHandle.storeStoreFence();
        executor.execute(executorRunnable);
        // Returns at once after scheduling; the result is produced later by the executor task.
        return UnitValue.INSTANCE;
    }

}
