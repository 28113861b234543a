/*
 * Resumes DashboardCache.storeDay after a suspension: invokeSuspend records the result, sets bit
 * 31 of value, and calls storeDay again with null arguments and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import dev.welmerio.halo.feature.dashboard.data.DashboardCache;

public final class RepositoryContinuation extends ContinuationImpl {
    public final DashboardCache repository;
    public int value;
    public Object result;

    public RepositoryContinuation(DashboardCache repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.value |= 0x80000000;

        return this.repository.storeDay(null, null, this);
    }

}
