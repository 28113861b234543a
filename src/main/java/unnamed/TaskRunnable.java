/*
 * Runs one of several unrelated tasks chosen by kind, with target and payload as its two operands.
 * The tasks deliver a font, resume continuations with failures or future results, drain a task
 * queue in batches, and finish a loader task. They also handle connection and sign-in results for
 * a service client and route the outcome of a completed PendingTask to the callback an
 * ExecutorDispatcher holds in its state. Kinds 9 and 10 and the default all run their callbacks
 * while holding dispatcher.lock, so those callbacks never run at the same time as other code
 * holding that lock.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.lang.invoke.VarHandle;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Multi-purpose Runnable; {@link #kind} selects the task that {@link #run()} performs.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Only kind 2 has its own constructor; every other kind starts with target and payload null.
     */
    public final byte kind;

    public Object target;
    /**
     * For kind 2, payload is replaced by each next queued task, so one instance walks the whole
     * queue.
     */
    public Object payload;

    public TaskRunnable(byte kind) {
        this.kind = kind;
    }

    public TaskRunnable(TaskQueue target, Runnable payload) {
        this((byte) 2);
        this.target = target;
        this.payload = payload;
    }

    /**
     * Locks are taken in the order dispatcher.lock, then task.lock; when the dispatcher's state
     * holds no callback, nothing is read or reported.
     */
    private void notifyFailure() {
        ExecutorDispatcher dispatcher = (ExecutorDispatcher) target;
        synchronized (dispatcher.lock) {
            ResultCallback callback = (ResultCallback) dispatcher.state;
            if (callback != null) {
                PendingTask task = (PendingTask) payload;
                Exception err;
                synchronized (task.lock) {
                    err = (Exception) task.exception;
                }
                ComposeUtilsKt.checkNotNull(err);
                callback.onFailure(err);
            }
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Passes the Typeface in target to the callback of the holder; when no callback is
                // set, nothing happens.
                FontResult holder = (FontResult) payload;
                Typeface typeface = (Typeface) target;
                AbstractFontCallback callback = (AbstractFontCallback) holder.callback;
                if (callback != null) {
                    callback.deliver(typeface);
                }
                return;
            }
            case 1: {
                Continuation cont = (Continuation) payload;
                // Resumes the continuation with a failure that wraps the Throwable held in target.
                CacheChecks.continuationOf(cont).resumeWith(ComposeUtilsKt.failedResult((Throwable) target));
                return;
            }
            case 2: {
                TaskQueue q = (TaskQueue) target;
                try {
                    // budget counts the tasks run in this call. For example, after the 16th task
                    // with another one queued, isDispatchNeeded is checked, and if it returns
                    // false the check repeats after every later task.
                    int budget = 0;
                    while (true) {
                        try {
                            ((Runnable) payload).run();
                        } catch (Throwable t) {
                            // A throwing task is passed to the exception handler and the loop
                            // moves on, so one bad task does not stop the queue.
                            CoroutineHelpers.handleException(EmptyContext.instance, t);
                        }
                        Runnable next = q.nextTask();
                        if (next == null) {
                            return;
                        }
                        payload = next;
                        // Yield back to the dispatcher after 16 tasks
                        if (++budget >= 16 && CoroutineHelpers.isDispatchNeeded(q.dispatcher, q)) {
                            // Re-dispatches this same object with payload already set to next, so
                            // the following run starts from that task with budget back at 0.
                            CoroutineHelpers.dispatch(q.dispatcher, q, this);
                            return;
                        }
                    }
                } catch (Throwable failure) {
                    // A throwable escaping the loop, for example from nextTask or dispatch, lowers
                    // the queue's running count under its lock before being rethrown.
                    synchronized (q.lock) {
                        TaskQueue.runningCount.decrementAndGet(q);
                    }
                    throw failure;
                }
            }
            case 3: {
                LoaderTask task = (LoaderTask) target;
                Object result = payload;
                // A cancelled task only clears cancellingTask and starts the next one. The running
                // task clears runningTask and delivers its result unless the holder is abandoned.
                // An uncancelled task found as cancellingTask is handled like a cancelled one.
                // Every path sets status 3.
                boolean cancelled = task.cancelled.get();
                Holder holder = task.host;
                if (cancelled) {
                    // Cancelled: drop it without delivering the result.
                    if (holder.cancellingTask == task) {
                        SystemClock.uptimeMillis();
                        holder.cancellingTask = null;
                        holder.runNext();
                    }
                } else if (holder.runningTask == task) {
                    // When the holder is abandoned, runningTask stays set and the result is not
                    // delivered.
                    if (!holder.abandoned) {
                        SystemClock.uptimeMillis();
                        holder.runningTask = null;
                        // Deliver the result, directly when already on the main thread.
                        Listener listener = holder.listener;
                        if (listener != null) {
                            // On the main looper the result is set immediately, otherwise it is
                            // posted; a null listener drops the result, but runningTask is still
                            // cleared.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                listener.setNow(result);
                            } else {
                                listener.post(result);
                            }
                        }
                    }
                } else if (holder.cancellingTask == task) {
                    SystemClock.uptimeMillis();
                    holder.cancellingTask = null;
                    holder.runNext();
                }
                task.status = 3;
                return;
            }
            case 4: {
                ((ValueConsumer) payload).accept(target);
                return;
            }
            case 5: {
                ((SuspendedCall) target).handle((Event) payload);
                return;
            }
            case 6: {
                SuspendedCall call = (SuspendedCall) target;
                Future future = (WatchableFuture) payload;

                // A cancelled future cancels the call; otherwise the future's done value resumes
                // it, and an ExecutionException resumes it with the cause as a failure.
                if (future.isCancelled()) {
                    call.cancel(null);
                } else {
                    try {
                        call.resumeWith(FutureHelper.getDone(future));
                    } catch (ExecutionException e) {
                        Throwable cause = e.getCause();
                        // An ExecutionException without a cause has nothing to resume with, so a
                        // NullCauseException is thrown out of run instead.
                        if (cause == null) {
                            NullCauseException missing = new NullCauseException();
                            Intrinsics.z(missing, Intrinsics.class.getName());
                            throw missing;
                        }
                        call.resumeWith(ComposeUtilsKt.failedResult(cause));
                    }
                }
                return;
            }
            case 7: {
                ConnectionResult connectionResult = (ConnectionResult) payload;
                EventDispatcher dispatcher = (EventDispatcher) target;

                ServiceConnector connector = dispatcher.connector;
                // Clients are looked up by dispatcher.key; when none is registered, break leaves
                // the switch and nothing else happens.
                ManagedClient client = (ManagedClient) dispatcher.manager.clients.get(dispatcher.key);
                if (client == null) break; // No client registered for this key.

                // A nonzero j is reported straight to the client; zero marks the dispatcher
                // connected.
                if (connectionResult.j != 0) {
                    client.onConnectionFailed(connectionResult, null);
                } else {
                    dispatcher.connected = true;
                    // When sign-in is required, the remote service is requested here only if kind
                    // 8 has already stored an account accessor; otherwise kind 8 makes the request
                    // when the accessor arrives, because connected is now set.
                    if (connector.requiresSignIn()) {
                        if (dispatcher.connected) {
                            MethodHolder accountAccessor = dispatcher.accountAccessor;
                            if (accountAccessor != null) {
                                connector.getRemoteService(accountAccessor, dispatcher.scopes);
                            }
                        }
                    } else {
                        try {
                            connector.getRemoteService(null, connector.getScopes());
                        } catch (SecurityException e) {
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                            connector.disconnect("Failed to get service from broker.");
                            client.onConnectionFailed(new ConnectionResult(10), null);
                        }
                    }
                }
                return;
            }
            case 8: {
                SignInCoordinator coordinator = (SignInCoordinator) target;
                SignInResponse signInResponse = (SignInResponse) payload;
                ConnectionResult result = signInResponse.connectionResult;
                // A zero j on the sign-in result counts as success only if the nested resolve
                // response also has a zero j; any other result goes to the dispatcher as a
                // failure.
                if (result.j == 0) {
                    ResolveResponse resolveResponse = signInResponse.resolveResponse;
                    ComposeUtilsKt.checkNotNull(resolveResponse);
                    ConnectionResult resolveResult = resolveResponse.connectionResult;
                    if (resolveResult.j != 0) {
                        String err = String.valueOf(resolveResult);
                        Exception wtfException = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(err), wtfException);
                        coordinator.dispatcher.onConnectionFailed(resolveResult);
                        coordinator.signInClient.release();
                        return;
                    }
                    EventDispatcher dispatcher = coordinator.dispatcher;
                    IBinder binder = resolveResponse.accountBinder;
                    MethodHolder accountAccessor = null;
                    if (binder != null) {
                        int flags = ServiceFlags.current;
                        // A binder from the same process returns its local interface directly; any
                        // other binder is wrapped in an AccountHolder that keeps it.
                        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (iInterface instanceof MethodHolder) {
                            accountAccessor = (MethodHolder) iInterface;
                        } else {
                            AccountHolder accountHolder = new AccountHolder();
                            accountAccessor = accountHolder;
                            accountHolder.binder = binder;
                            VarHandle.storeStoreFence();
                        }
                    }
                    // Storing the accessor and scopes lets kind 7 request the service later if the
                    // connection is not up yet; if it is already up, the request is made here.
                    Set requestedScopes = coordinator.scopes;
                    if (accountAccessor == null || requestedScopes == null) {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        dispatcher.onConnectionFailed(new ConnectionResult(4));
                    } else {
                        dispatcher.accountAccessor = accountAccessor;
                        dispatcher.scopes = requestedScopes;
                        if (dispatcher.connected) {
                            dispatcher.connector.getRemoteService(accountAccessor, requestedScopes);
                        }
                    }
                } else {
                    coordinator.dispatcher.onConnectionFailed(result);
                }
                // Every normal exit from this kind releases the sign-in client, including the
                // early return above.
                coordinator.signInClient.release();
                return;
            }
            case 9: {
                ExecutorDispatcher dispatcher = (ExecutorDispatcher) target;
                synchronized (dispatcher.lock) {
                    ((Callback) dispatcher.state).onComplete((PendingTask) payload);
                    return;
                }
            }
            case 10: {
                notifyFailure();
                return;
            }
            default: {
                ExecutorDispatcher dispatcher = (ExecutorDispatcher) target;
                synchronized (dispatcher.lock) {
                    // With no registration nothing happens. Otherwise registration.kind picks how
                    // task.getResult() is delivered: kind 3 goes to the credential provider helper
                    // with a Callback2, kinds 1 and 2 to a SwitchLambda, and any other kind to a
                    // MultiStepLambda.
                    Pending registration = (Pending) dispatcher.state;
                    if (registration != null) {
                        PendingTask task = (PendingTask) payload;
                        Object result = task.getResult();
                        switch (registration.kind) {
                            case 3:
                                CredentialProviderPlayServicesImpl.$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc((Callback2) registration.first, result);
                                break;
                            case 1:
                            case 2:
                                ((SwitchLambda) registration.first).invoke(result);
                                break;
                            default:
                                ((MultiStepLambda) registration.first).invoke(result);
                                break;
                        }
                    }
                    return;
                }
            }
        }
    }
}
