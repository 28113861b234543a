/*
 * Flow wrapper that, on each collect, copies its four fields into a new ThrottleCollector around
 * the downstream collector and lets the upstream feed that collector.
 */
package unnamed;

import java.lang.invoke.VarHandle;

/** Flow that collects its upstream through a {@link ThrottleCollector}. */
public final class ThrottledFlow implements ValueFlow {
    public ValueFlow upstream;
    public CollectScope scope;
    public boolean isCollecting;
    public SuspendBlock transform;

    @Override
    public Object collect(Emitter collector, Continuation continuation) {
        ValueFlow upstream = this.upstream;
        CollectScope scope = this.scope;
        boolean isCollecting = this.isCollecting;
        SuspendBlock transform = this.transform;
        // Fields are read once into locals, so each collection keeps the values seen at its start;
        // the fence publishes them before the collector is handed on.
        ThrottleCollector throttle = new ThrottleCollector();
        throttle.downstream = collector;
        throttle.scope = scope;
        throttle.isCollecting = isCollecting;
        throttle.transform = transform;
        VarHandle.storeStoreFence();
        Object result = upstream.collect(throttle, continuation);
        // COROUTINE_SUSPENDED is passed through unchanged so the caller suspends; any other
        // completion is reported as Unit.a.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.a;
    }
}
