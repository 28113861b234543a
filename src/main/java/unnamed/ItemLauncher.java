/*
 * Collects several flows at once into one channel. collect starts one coroutine per flow in
 * transform, each given that flow and a SuspendingEmitter shared by all of them, and returns
 * without waiting for those coroutines. copy builds a launcher with new context, capacity and
 * overflow settings that keeps the same flow list. produceIn runs this launcher inside a new
 * producer coroutine whose flow is a channel buffer sized by capacity.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;

public final class ItemLauncher extends Launcher {
    public Iterable transform;

    @Override
    public final Object collect(CoroutineScopeProvider scope, Continuation continuation) {
        SuspendingEmitter suspendingEmitter = new SuspendingEmitter(scope);
        Iterator it = this.transform.iterator();
        while (it.hasNext()) {
            // launch returns at once, so collect can finish while the flows are still being
            // collected.
            ChartDrawing.launch(scope, null, null, new SuspendTask2((Flow) it.next(), suspendingEmitter, null, (byte) 8), 3);
        }
        return Unit.INSTANCE;
    }

    public ItemLauncher(ModifierChain modifierChain, int i, BufferOverflow bufferOverflow) {
        super(modifierChain, i, bufferOverflow);
    }

    @Override
    public final Launcher copy(ModifierChain modifierChain, int i, BufferOverflow bufferOverflow) {
        ItemLauncher itemLauncher = new ItemLauncher(modifierChain, i, bufferOverflow);
        itemLauncher.transform = this.transform;
        // The fence orders the write of transform before the copy is handed to other code.
        VarHandle.storeStoreFence();
        return itemLauncher;
    }

    @Override
    public final ProducerCoroutine produceIn(CoroutineScope scope) {
        SuspendTask2 suspendTask2 = new SuspendTask2(this, null, (byte) 6);
        BufferOverflow bufferOverflow = BufferOverflow.SUSPEND;
        CoroutineStart coroutineStart = CoroutineStart.DEFAULT;
        ChannelBuffer channel = CloseSuppressor.channelFlow(this.capacity, 4, bufferOverflow);
        ModifierChain newContext = Collections2.newContext(scope, this.context);
        ProducerCoroutine producerCoroutine = new ProducerCoroutine(newContext, true);
        producerCoroutine.flow = channel;
        // flow is set and fenced before the start, so the started task sees the channel.
        VarHandle.storeStoreFence();
        producerCoroutine.startWith(coroutineStart, producerCoroutine, suspendTask2);
        return producerCoroutine;
    }
}
