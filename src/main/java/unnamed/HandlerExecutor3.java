/*
 * Runs submitted tasks by posting them to an Android Handler, which must be assigned before the
 * first execute.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor3 implements Executor {

    public Handler handler;
    public final byte mode;

    public HandlerExecutor3(byte mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        // Mode 0 ignores the result of post. Any other mode throws RejectedExecutionException when
        // post returns false, which Handler does when its looper is exiting.
        switch(mode) {
            case 0: this.handler.post(command);
                return;
            default: Handler handler1 = this.handler;
                if(handler1.post(command)) {
                    return;
                }
                throw new RejectedExecutionException(handler1 + " is shutting down");
        }
    }
}
