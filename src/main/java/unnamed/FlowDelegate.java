/*
 * Collects the upstream flow through a DelegateCollector wrapper that forwards to the caller's
 * collector and shares a fresh holder. Each collect call gets its own holder, so separate
 * collections never see each other's state.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class FlowDelegate implements Flow {
    public Flow upstream;

    @Override
    public final Object collect(final FlowCollector flowCollector, final Continuation continuation) {
        DisposableHolder holder = new DisposableHolder();
        // The holder starts at the NULL_MARKER sentinel, which is distinct from a real null value.
        holder.value = ComposeUtils.NULL_MARKER;
        FlowCollector wrapper = new DelegateCollector((byte) 0);
        DelegateCollector wrapperType = (DelegateCollector) wrapper;
        wrapperType.holder = holder;
        wrapperType.downstream = flowCollector;
        VarHandle.storeStoreFence();

        Flow source = this.upstream;
        Object result = source.collect(wrapper, continuation);

        // The suspended marker is passed through so the caller suspends too; any other completion
        // is reported as Unit.
        return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
    }
}
