/*
 * A coroutine body with no suspension points: it rethrows any failed resume result, then returns
 * the Choreographer for the thread it runs on.
 */
package unnamed;

import android.view.Choreographer;

public final class ChoreographerInstanceCoroutine extends ContinuationBase implements SuspendFunction2 {
    public ChoreographerInstanceCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChoreographerInstanceCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call creates a fresh instance and runs its body at once with Unit.
        return ((ChoreographerInstanceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtil.throwIfFailed(obj);
        // Choreographer.getInstance is per-thread and needs a thread that has a Looper.
        return Choreographer.getInstance();
    }
}
