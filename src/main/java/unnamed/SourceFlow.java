/*
 * One suspend-lambda class holds six unrelated blocks, and kind chooses which one runs. create
 * copies receiver and argument into a new instance bound to the given continuation. For kinds 3
 * and up, the scope passed to create becomes the receiver. invoke always calls create and then
 * invokeSuspend on the copy. Kinds 1, 3 and 4 read or write shared objects (an auth repository, an
 * animator's worker slot, a dashboard cache), and kinds 1 and 4 hold the object's lock while doing
 * so.
 */
package unnamed;

import android.content.Context;

import dev.welmerio.halo.core.auth.GoogleSignInOut;
import dev.welmerio.halo.feature.dashboard.data.DashboardCache;

import java.io.File;
import java.util.List;

// One class for several suspend blocks; kind selects which block runs.
public final class SourceFlow extends LambdaContinuation implements ComposableLambda2 {
    /**
     * Values 0 to 4 pick their own branch in create and invokeSuspend; any other value falls to
     * the default branch, which runs as kind 5.
     */
    public final byte kind;
    public final Object argument;
    /**
     * Not final because create assigns it after construction for kinds 3 and up.
     */
    public Object receiver;

    public SourceFlow(Object receiver, Object argument, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Continuation create(Object info, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new SourceFlow((AskState) this.receiver, (MutableValue) this.argument, continuation, (byte) 0);
            case 1:
                return new SourceFlow((AuthRepository) this.receiver, (GoogleSignInOut) this.argument, continuation, (byte) 1);
            case 2:
                return new SourceFlow((Context) this.receiver, (LauncherBridge) this.argument, continuation, (byte) 2);
            case 3:
                // The three-argument constructor leaves receiver null, so it must be set before
                // invokeSuspend reads it.
                SourceFlow sourceFlow2 = new SourceFlow((Animator) this.argument, continuation, (byte) 3);
                sourceFlow2.receiver = info;
                return sourceFlow2;
            case 4:
                SourceFlow sourceFlow3 = new SourceFlow((DashboardCache) this.argument, continuation, (byte) 4);
                sourceFlow3.receiver = info;
                return sourceFlow3;
            default:
                SourceFlow sourceFlow4 = new SourceFlow((ComposableLambda2) this.argument, continuation, (byte) 5);
                sourceFlow4.receiver = info;
                return sourceFlow4;
        }
    }

    /**
     * Kinds 0, 2 and 4 discard the block's result and return Unit. The others pass it back: for
     * kind 1 the previous session version, for kind 3 the Boolean from compareAndSet.
     */
    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeObject;
        Continuation continuation = (Continuation) continuationObject;
        switch (this.kind) {
            case 0:
                ((SourceFlow) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                return ((SourceFlow) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                ((SourceFlow) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                return ((SourceFlow) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                ((SourceFlow) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                return ((SourceFlow) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUtilsKt.throwIfFailed(result);
                AskState askState = (AskState) this.receiver;
                boolean pending = askState.pending;
                Object error = askState.error;
                // The value is cleared only once the ask has finished, with no error and a
                // response present; for example, pending true leaves it untouched.
                if (!pending && error == null && askState.response != null) {
                    MutableValue mutableValue = (MutableValue) this.argument;
                    List list = InsightScreens.INSIGHT_PROMPTS;
                    mutableValue.setValue("");
                }
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUtilsKt.throwIfFailed(result);
                Object authLock = ((AuthRepository) this.receiver).lock;
                AuthRepository authRepository = (AuthRepository) this.receiver;
                GoogleSignInOut googleSignInOut = (GoogleSignInOut) this.argument;
                // Holding the repository lock makes saving the session and bumping the version one
                // step for anyone else who takes the same lock.
                synchronized (authLock) {
                    // Expiry is the clock reading plus expiresIn, in whatever unit the clock uses;
                    // a clock of 1000 and expiresIn of 3600 stores 4600.
                    authRepository.sessionStore.saveSession(new CacheEntry(((Number) authRepository.clock.invoke()).longValue() + googleSignInOut.getExpiresIn(), googleSignInOut.getAccessToken(), googleSignInOut.getRefreshToken()));
                    // The version from before the increment is returned; with sessionVersion at 4,
                    // the block yields 4 and leaves the field at 5.
                    long version = authRepository.sessionVersion;
                    authRepository.sessionVersion++;
                    result = new Long(version);
                }
                return result;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUtilsKt.throwIfFailed(result);
                // Android reports PERMISSION_GRANTED as 0, so any other value means the permission
                // is missing and a request is dispatched.
                if (((Context) this.receiver).checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                    ((LauncherBridge) this.argument).dispatch("android.permission.POST_NOTIFICATIONS");
                }
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUtilsKt.throwIfFailed(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                Animator animator = (Animator) this.argument;
                // getAndSet empties the worker slot and hands the previous worker to the new
                // SuspendBlock.
                UnconfinedExecutor unconfinedExecutor = (UnconfinedExecutor) animator.worker.getAndSet(null);
                // compareAndSet stores the newly launched job only if the slot is still null; if
                // another caller filled it after the getAndSet, this returns false and the new job
                // is not stored.
                return animator.worker.compareAndSet(null, ChartDrawing.launch$default(coroutineScope, null, null, new SuspendBlock(unconfinedExecutor, animator, null, (byte) 1), 3));
            case 4:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUtilsKt.throwIfFailed(result);
                DashboardCache dashboardCache = (DashboardCache) this.argument;
                Object cacheLock = dashboardCache.lock;
                // In-memory copies are cleared before the files are removed, all while holding the
                // cache lock. Each cache file is deleted together with its .tmp sibling.
                synchronized (cacheLock) {
                    dashboardCache.cachedDashboard = null;
                    dashboardCache.cachedDay = null;
                    try {
                        new File(dashboardCache.directory, "dashboard-cache.json").delete();
                        new File(dashboardCache.directory, "dashboard-cache.json.tmp").delete();
                        new File(dashboardCache.directory, "day-cache.json").delete();
                        new File(dashboardCache.directory, "day-cache.json.tmp").delete();
                    } catch (Throwable failure) {
                        ComposeUtilsKt.failedResult(failure);
                    }
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUtilsKt.throwIfFailed(result);
                CoroutineDispatcherBase dispatcher = (CoroutineDispatcherBase) ((CoroutineScope) this.receiver).getCoroutineContext().get(MutationPolicy.DISPATCHER_KEY);
                DeferredJob deferredJob = FlowHelper.newDeferredJob();
                // With StartMode.UNDISPATCHED the block begins on the current thread and runs
                // until its first suspension before the dispatcher takes over.
                ChartDrawing.start(DetachedScope.INSTANCE, dispatcher, StartMode.UNDISPATCHED, new TimeoutBlock(deferredJob, (ComposableLambda2) this.argument, null, (byte) 15));
                Object blockingResult = null;
                // While the job is incomplete, it is driven by runBlocking on the same dispatcher.
                // An interrupt restarts the check, and the first run that is not interrupted
                // returns its result at once.
                while (deferredJob.getStateInternal() instanceof Incomplete) {
                    try {
                        // Lets the checked InterruptedException be caught here.
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        blockingResult = EmptyStack.runBlocking(dispatcher, new BlockingLoop(deferredJob, null, (byte) 2));
                    } catch (InterruptedException ignored) {
                        continue;
                    }
                    return blockingResult;
                }
                // Reached only when the job is complete at a check. A Failed state rethrows its
                // cause; any other state is unwrapped into the result.
                Object state = deferredJob.getStateInternal();
                if (!(state instanceof Incomplete)) {
                    if (state instanceof Failed) {
                        throw rethrow(((Failed) state).cause);
                    }
                    blockingResult = JobStates.unwrap(state);
                } else {
                    CoroutineErrors.fail("This job has not completed yet");
                }
                return blockingResult;
        }
    }

    /**
     * Leaves receiver null; create uses this form for kinds 3 and up and sets receiver itself.
     */
    public SourceFlow(Object argument, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.argument = argument;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so any throwable passes through unchanged; the method
        // never returns normally.
        throw (T) thrown;
    }
}
