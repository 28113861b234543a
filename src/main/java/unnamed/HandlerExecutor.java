/*
 * Holds an ExecutorService, a volatile Handler and a task object, and declares no methods of its
 * own.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.ExecutorService;

public final class HandlerExecutor extends UiHelpersKt {
    public ExecutorService executor;

    public volatile Handler mainHandler;

    public Object task;
}
