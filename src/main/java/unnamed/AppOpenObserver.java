package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Records APP_OPEN each time the observed owner reaches the started state.
 */
public final class AppOpenObserver implements DefaultLifecycleObserver {
    public AppController controller;
    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getClass();
        controller.tracker.track(LifecycleEvent.APP_OPEN);
    }
}
