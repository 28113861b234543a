/*
 * On each frame callback, posts a FrameAction that carries the stored context to the main looper,
 * using an async handler so sync barriers do not hold it back.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.invoke.VarHandle;
import java.util.Random;

public final class DelayedFrameCallback implements Choreographer.FrameCallback {
    public Context context;

    @Override
    public final void doFrame(long frameTimeNanos) {
        Context ctx = this.context;
        Handler mainHandler = Handler.createAsync(Looper.getMainLooper());
        // nextInt(1000) gives 0..999, so a draw of 250 yields a 5250 ms delay.
        long delay = 5000L + new Random().nextInt(1000);
        FrameAction action = new FrameAction((byte) 0);
        action.context = ctx;
        VarHandle.storeStoreFence();
        mainHandler.postDelayed(action, delay);
    }
}
