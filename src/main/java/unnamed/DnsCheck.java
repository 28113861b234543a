/*
 * Packs the request and this task into an invoker and enqueues it on the client's dispatch queue
 * under the label name plus " dns".
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class DnsCheck implements CheckTask {
    public String name;
    public String host;
    public DnsClient client;

    @Override
    public final void execute(CheckRequest request) {
        TaskQueue dispatchQueue = ((ClientHolder) client.holder).dispatchQueue();
        String append = PathUtils.append(new StringBuilder(), this.name, " dns");
        ActionInvoker invoker = new ActionInvoker((byte) 23);
        invoker.first = request;
        invoker.second = this;
        // Orders both field writes before the enqueue publishes the invoker.
        VarHandle.storeStoreFence();
        TaskQueue.enqueue(dispatchQueue, append, invoker);
    }
}
