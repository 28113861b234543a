/*
 * Callable that passes its worker to one of two static WorkerWrapper methods: kind 0 calls a, any
 * other kind calls c, and the result is returned unchanged.
 */
package unnamed;

import androidx.work.impl.WorkerWrapper;

import java.util.concurrent.Callable;

public final class WorkerTask implements Callable {
    public final byte kind;
    public WorkerWrapper worker;

    public WorkerTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {

        byte id = this.kind;
        WorkerWrapper wrapper = worker;

        switch (id) {
            case 0: {
                return WorkerWrapper.a(wrapper);
            }

            default: {
                return WorkerWrapper.c(wrapper);
            }
        }
    }
}
