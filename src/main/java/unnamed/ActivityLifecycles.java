/*
 * Connects an Activity to the lifecycle machinery. It forwards a lifecycle event to the activity's
 * lifecycle when that lifecycle can take events. It also installs a headless dispatch fragment and
 * registers activity lifecycle callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;

public final class ActivityLifecycles {

    public static void addLifecycleObserver(Activity activity, LifecycleEvent2 lifecycleEvent2) {
        if (activity instanceof LifecycleOwner) {
            LifecycleBase lifecycle = ((LifecycleOwner) activity).getLifecycle();
            // Activities that are not LifecycleOwners, or whose lifecycle is not an
            // EventLifecycle, drop the event without error.
            if (lifecycle instanceof EventLifecycle) {
                ((EventLifecycle) lifecycle).handleEvent(lifecycleEvent2);
            }
        }
    }

    public static void injectReportFragment(Activity activity) {
        DispatchFragment.LifecycleCallbacks.Companion.getClass();
        activity.registerActivityLifecycleCallbacks(new DispatchFragment.LifecycleCallbacks());
        FragmentManager fm = activity.getFragmentManager();
        // The tag lookup stops a second report fragment from being added when this runs again for
        // the same activity.
        if (fm.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            android.app.FragmentTransaction trx = fm.beginTransaction();
            DispatchFragment reportFragment = new DispatchFragment();
            trx.add(reportFragment, "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Runs the commit at once, so the fragment is attached before this method returns.
            fm.executePendingTransactions();
        }
    }
}
