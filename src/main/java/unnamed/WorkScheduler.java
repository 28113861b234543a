package unnamed;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;

import java.util.List;

/**
 * Schedules and manages background work.
 */
public abstract class WorkScheduler {

    public static final WorkSchedulerCompanion Companion = new WorkSchedulerCompanion();

    /**
     * Returns the initialized instance; fails if it was never initialized.
     */
    @ig0
    public static WorkScheduler getInstance() {
        // Evaluating Companion has no result that is used.
        Companion.getClass();
        WorkManagerImpl instance = WorkManagerImpl.getInstance();

        // Null is returned only when CoroutineErrors.fail returns instead of throwing.
        if (instance == null) {
            CoroutineErrors.fail(
                    "WorkManager is not initialized properly.  The most "
                            + "likely cause is that you disabled WorkManagerInitializer in your manifest "
                            + "but forgot to call WorkManager#initialize in your Application#onCreate or a "
                            + "ContentProvider.");
        } else {
            return instance;
        }
        return null;
    }

    /**
     * Returns the instance for the given context.
     */
    public static WorkScheduler getInstance(Context context) {
        Companion.getClass();
        // context.getClass() is a null check, so a null context throws NullPointerException before
        // WorkManagerImpl is consulted.
        context.getClass();
        WorkManagerImpl instance = WorkManagerImpl.getInstance(context);
        // A null instance from WorkManagerImpl throws NullPointerException here rather than being
        // handed back to the caller.
        instance.getClass();
        return instance;
    }

    /**
     * Enqueues a single request.
     */
    public final EnqueueResult enqueue(WorkItem request) {
        // A null request fails here. Otherwise the result of nh1.D goes to the List overload.
        request.getClass();
        return enqueue(nh1.D(request));
    }

    /**
     * Enqueues the given requests.
     */
    public abstract EnqueueResult enqueue(List requests);

    /**
     * Enqueues the given work under a unique name, using the given policy for existing work.
     */
    public abstract EnqueueResult enqueueUniqueWork(
            String uniqueWorkName,
            UniqueWorkPolicy existingWorkPolicy,
            List work);

    /**
     * Begins a uniquely-named chain with a single request.
     */
    public final WorkChain beginUniqueWork(
            String uniqueWorkName,
            UniqueWorkPolicy existingWorkPolicy,
            SingleWorkItem work) {
        // All three arguments are null-checked before any work is delegated, so a null never
        // reaches the abstract overload.
        uniqueWorkName.getClass();
        existingWorkPolicy.getClass();
        work.getClass();
        return beginUniqueWork(uniqueWorkName, existingWorkPolicy, nh1.D(work));
    }

    /**
     * Begins a uniquely-named chain with the given requests.
     */
    public abstract WorkChain beginUniqueWork(
            String uniqueWorkName,
            UniqueWorkPolicy existingWorkPolicy,
            List work);

    /**
     * Begins a chain with a single request.
     */
    public final WorkChain beginWith(SingleWorkItem work) {
        work.getClass();
        return beginWith(nh1.D(work));
    }

    /**
     * Begins a chain with the given requests.
     */
    public abstract WorkChain beginWith(List work);

    /**
     * Unlike the other single-item overloads this one is not final, so subclasses may replace it.
     */
    public EnqueueResult enqueueUniqueWork(String uniqueWorkName, UniqueWorkPolicy existingWorkPolicy, SingleWorkItem work) {
        uniqueWorkName.getClass();
        existingWorkPolicy.getClass();
        work.getClass();
        return enqueueUniqueWork(uniqueWorkName, existingWorkPolicy, nh1.D(work));
    }
}
