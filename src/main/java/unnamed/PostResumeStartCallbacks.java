/*
 * Per-activity post-callbacks that update ProcessLifecycleOwner's counters after an activity has
 * resumed or started. ProcessActivityCallbacks registers one on each activity before creation, and
 * they pair with its pause and stop handlers. Resume increments j and start increments i, and only
 * a step to 1 acts. Such a step either sends ON_RESUME or ON_START through n when k or l is set,
 * or cancels the runnable o that a pause posted to handler m.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Objects;

public final class PostResumeStartCallbacks extends ActivityLifecycleCallbacksAdapter {
    final ProcessLifecycleOwner outer;

    public PostResumeStartCallbacks(ProcessLifecycleOwner processLifecycleOwner) {
        this.outer = processLifecycleOwner;
    }

    @Override // unnamed.ActivityLifecycleCallbacksAdapter
    public final void onActivityPostResumed(Activity activity) {
        Objects.requireNonNull(activity);
        ProcessLifecycleOwner processLifecycleOwner = this.outer;
        int i = processLifecycleOwner.j + 1;
        processLifecycleOwner.j = i;
        // Example: j goes from 0 to 1 when the first activity resumes; a second activity resuming
        // makes it 2, and nothing is sent.
        if (i == 1) {
            if (processLifecycleOwner.k) {
                processLifecycleOwner.n.e(LifecycleEvent2.ON_RESUME);
                processLifecycleOwner.k = false;
            } else {
                Handler handler = processLifecycleOwner.m;
                Objects.requireNonNull(handler);
                // With k false, this cancels the 700 ms delayed post of o that onActivityPaused
                // makes when j reaches 0.
                handler.removeCallbacks(processLifecycleOwner.o);
            }
        }
    }

    @Override // unnamed.ActivityLifecycleCallbacksAdapter
    public final void onActivityPostStarted(Activity activity) {
        Objects.requireNonNull(activity);
        ProcessLifecycleOwner processLifecycleOwner = this.outer;
        int i = processLifecycleOwner.i + 1;
        processLifecycleOwner.i = i;
        // l is set by onActivityStopped, so ON_START is sent only on the first start after a stop
        // that sent ON_STOP.
        if (i == 1 && processLifecycleOwner.l) {
            processLifecycleOwner.n.e(LifecycleEvent2.ON_START);
            processLifecycleOwner.l = false;
        }
    }
}
