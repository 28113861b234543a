/*
 * Bridges a Choreographer frame to a coroutine: doFrame runs block with the frame time, then
 * resumes continuation with the result, or with a failure wrapping whatever block threw.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameCallbackResumer implements Choreographer.FrameCallback {
    public Continuation continuation;
    public ComposeCallback block;

    @Override
    public final void doFrame(final long frameTimeNanos) {
        Object result;
        try {
            result = this.block.invoke(frameTimeNanos);
        }
        catch (Throwable e) {
            result = ResultUtil.createFailure(e);
        }
        this.continuation.resumeWith(result);
    }
}
