/*
 * Process-wide activity callbacks that keep ProcessLifecycleOwner's counters i and j in step with
 * activities. Before each activity is created, it gets its own PostResumeStartCallbacks, which
 * increment the counters after resume and start, while this class decrements them on pause and
 * stop. When pause brings j to zero, o is scheduled on handler m 700 ms later. When stop brings i
 * to zero, ON_STOP is sent through n, provided k is set.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Objects;

public final class ProcessActivityCallbacks extends ActivityLifecycleCallbacksAdapter {
    final ProcessLifecycleOwner outer;

    public ProcessActivityCallbacks(ProcessLifecycleOwner processLifecycleOwner) {
        this.outer = processLifecycleOwner;
    }

    @Override // unnamed.ActivityLifecycleCallbacksAdapter, android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Objects.requireNonNull(activity);
    }

    @Override // unnamed.ActivityLifecycleCallbacksAdapter, android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        Objects.requireNonNull(activity);
        ProcessLifecycleOwner processLifecycleOwner = this.outer;
        int i = processLifecycleOwner.j - 1;
        processLifecycleOwner.j = i;
        // Example: the only resumed activity pauses, so j goes from 1 to 0 and o is posted for 700
        // ms later. A resume within that window removes it in PostResumeStartCallbacks.
        if (i == 0) {
            Handler handler = processLifecycleOwner.m;
            Objects.requireNonNull(handler);
            handler.postDelayed(processLifecycleOwner.o, 700L);
        }
    }

    @Override // unnamed.ActivityLifecycleCallbacksAdapter
    public final void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        Objects.requireNonNull(activity);
        // A new instance per activity, registered before creation, so that activity's post-resume
        // and post-start calls reach the counters.
        activity.registerActivityLifecycleCallbacks(new PostResumeStartCallbacks(this.outer));
    }

    @Override // unnamed.ActivityLifecycleCallbacksAdapter, android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        Objects.requireNonNull(activity);
        ProcessLifecycleOwner processLifecycleOwner = this.outer;
        int i = processLifecycleOwner.i - 1;
        processLifecycleOwner.i = i;
        // Setting l to true makes the next step of i from 0 to 1 send ON_START.
        if (i == 0 && processLifecycleOwner.k) {
            processLifecycleOwner.n.e(LifecycleEvent2.ON_STOP);
            processLifecycleOwner.l = true;
        }
    }
}
