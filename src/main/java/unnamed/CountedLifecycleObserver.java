/*
 * Base class for an observer whose active flag counts toward a shared ObservableValue's active
 * total. Changing the flag updates that count, fires onActive or onInactive when the count crosses
 * zero, and pushes the current value to this observer when it becomes active.
 */
package unnamed;

public abstract class CountedLifecycleObserver {
    public final ObservableValue counter;
    public final Observer scope;
    public int index;
    public boolean active;
    public CountedLifecycleObserver(ObservableValue counter, Observer scope) {
        this.counter = counter;
        index = -1;
        this.scope = scope;
    }

    public final void setActive(boolean active) {
        if (active != this.active) {
            this.active = active;
            int oldCount = counter.activeCount;
            counter.activeCount += this.active ? 1 : -1;
            // The changingActiveState flag keeps a reentrant call from starting its own loop; the
            // outer loop picks up that call's count changes instead.
            if (!counter.changingActiveState) {
                counter.changingActiveState = true;

                try {
                    // Re-check until the count settles, since callbacks may change it again.
                    for (int newCount = counter.activeCount; oldCount != newCount; newCount = counter.activeCount) {
                        // Only a crossing of zero fires a callback: going from 0 to 1 fires
                        // onActive, 1 to 0 fires onInactive, and 1 to 2 fires nothing.
                        boolean becameActive = oldCount == 0 && newCount > 0;
                        boolean becameInactive = oldCount > 0 && newCount == 0;
                        oldCount = newCount;
                        if (becameActive) {
                            counter.onActive();
                        } else if (becameInactive) {
                            counter.onInactive();
                        }
                    }
                } finally {
                    counter.changingActiveState = false;
                }
            }

            // Dispatch comes after the count bookkeeping and happens only on becoming active.
            if (this.active) {
                counter.dispatchValue(this);
            }
        }
    }

    public boolean accepts(LifecycleOwner lifecycleOwner) {
        return false;
    }

    public boolean isEnabled() {
        return true;
    }

    public void onReset() {
    }
}
