/*
 * Executor that runs each task by posting it to its handler. The handler must be a non-null
 * MainHandler or the cast throws. Both values of kind take the same path.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor2 implements Executor {
    public final byte kind;
    public Handler handler;

    public HandlerExecutor2(byte b) {
        this.kind = b;
    }

    @Override
    public final void execute(Runnable runnable) {

        byte kind = this.kind;

        switch (kind) {
            case 0: {


                MainHandler handler = (MainHandler) this.handler;
                handler.post(runnable);
                break;
            }
            default: {

                ((MainHandler) this.handler).post(runnable);
                break;
            }
        }
    }
}
