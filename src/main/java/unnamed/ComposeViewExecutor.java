/*
 * Executor that runs each task by posting it to the view for its next animation frame, never
 * synchronously on the caller.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.concurrent.Executor;

public final class ComposeViewExecutor implements Executor {
    public AndroidComposeView view;

    @Override
    public final void execute(Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
