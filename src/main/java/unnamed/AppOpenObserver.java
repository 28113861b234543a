/*
 * Schedules an app-open sync each time the observed lifecycle reaches onStart; controller must be
 * assigned before that happens.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class AppOpenObserver implements DefaultLifecycleObserver {
    public ScanHelper controller;
    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getClass();
        controller.coordinator.scheduleSync(SyncTrigger.APP_OPEN);
    }
}
