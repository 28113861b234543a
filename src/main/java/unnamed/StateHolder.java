/*
 * Multi-purpose holder of two untyped slots plus a kind byte. Each method casts primary and
 * secondary to the types it needs, so only the methods matching how a holder was filled may be
 * called on it. Uses include a segment source, HTTP callbacks, saved-state access, a cached
 * AutofillManager, a cancel action and pending-result notification. toString reads the kind to
 * choose between a member list and a bounds format.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.autofill.AutofillManager;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StateHolder implements HttpResponseCallback, TaskCompleteListener, SegmentProvider, CancelHandle, ScopedFunction {
    /**
     * Slot types depend on the use: a SegmentProvider, CallResultListener, SavedStateStore,
     * Context, list or map, among others.
     */
    public Object primary;
    public Object secondary;
    /**
     * Only toString reads it: 0 prints a member list, 14 prints bounds, and any other value uses
     * the default.
     */
    public final byte kind;

    /**
     * Kind 12 pairs another holder with a SelectionRequest.
     */
    public StateHolder(StateHolder init, SelectionRequest init2) {
        this((byte) 12);
        primary = init;
        secondary = init2;
    }

    public StateHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public List segments(Integer direction) {
        // The primary provider's segments are fetched with a null direction. For a request index
        // of 0 or more, segments built at that index from the looked-up source value are combined
        // in front. For -1, the primary list is returned alone.
        List what = ((SegmentProvider) primary).segments(null);
        SpanSource what2 = (SpanSource) secondary;
        int what3 = what2.index;
        if (what3 >= 0) {
            return ListUtils.combine(Segments.build(what2, direction, what3, what2.lookup(what2.source, what3)), what);
        } else {
            return what;
        }
    }

    /**
     * Removes the primary TaskSource from the map held in the secondary holder's own secondary
     * slot, so secondary must be a StateHolder wrapping a Map.
     */
    @Override
    public void onTaskComplete(CompletedTask reason) {
        ((Map) ((StateHolder) secondary).secondary).remove((TaskSource) primary);
    }

    @Override
    public void onHttpResponse(NetworkCall what2, RawResponse what22) {
        StateHolder what3 = this;
        CallResultListener callback = (CallResultListener) what3.primary;
        PendingCall request = (PendingCall) what3.secondary;
        ParsedResponse response;
        // A parse failure is reported to onCallFailed and returns before onCallSucceeded. Errors
        // thrown by either callback are rethrown if fatal and otherwise printed, so they do not
        // escape into the network layer.
        try {
            response = request.parseResponse(what22);
        } catch (Throwable what) {
            FatalErrors.rethrowIfFatal(what);
            try {
                callback.onCallFailed(request, what);
            } catch (Throwable what4) {
                FatalErrors.rethrowIfFatal(what4);
                what4.printStackTrace();
            }
            return;
        }
        try {
            callback.onCallSucceeded(request, response);
        } catch (Throwable what) {
            FatalErrors.rethrowIfFatal(what);
            what.printStackTrace();
        }
    }

    @Override
    public void cancel() {
        // compareAndSet(1, 1) succeeds only when the flag already holds 1 and leaves it unchanged.
        // The primary callback therefore runs only while the flag is not 1.
        if (!((AtomicFlag) secondary).compareAndSet(1, 1)) {
            ((NoArgCallback) primary).invoke();
        }
    }

    @Override
    public boolean isReady() {
        return ((SegmentProvider) primary).isReady();
    }

    @Override
    public Object apply(ApplyScope what, Object what2) {
        SuspendFunction2 what3 = (SuspendFunction2) primary;
        return what3.invoke(what, what2);
    }

    /**
     * Adds a "name=value" string. For kind 0, toString later joins these, e.g. "Foo{a=1, b=2}".
     */
    public final void appendEntry(Object value, String name) {
        String entry = StringConcat.join(name, "=", String.valueOf(value));
        ((ArrayList) primary).add(entry);
    }

    public final Bundle consumeRestoredStateForKey(String key) {
        SavedStateStore what = (SavedStateStore) primary;
        // Reading is only allowed once the store is restored; otherwise illegalState is raised.
        // The key is removed after reading, so a second call for it returns null. When the bundle
        // empties, it is dropped entirely.
        if (what.isRestored) {
            Bundle what2 = what.restoredState;
            if (what2 != null) {
                Bundle result = what2.containsKey(key) ? BundleReader.readBundle(key, what2) : null;
                what2.remove(key);
                if (what2.isEmpty()) {
                    what.restoredState = null;
                }
                return result;
            }
            return null;
        } else {
            Failures.illegalState(
                    "You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
            return null;
        }
    }

    public final AutofillManager getAutofillManager() {
        AutofillManager manager = (AutofillManager) secondary;
        // The manager is fetched from the Context on first use and cached in secondary for later
        // calls. A null lookup raises illegalState and caches nothing.
        if (manager == null) {
            AutofillManager result = ((Context) primary).getSystemService(AutofillManager.class);
            if (result != null) {
                secondary = result;
                return result;
            } else {
                Failures.illegalState("Could not locate AutofillManager from context");
                return null;
            }
        } else {
            return manager;
        }
    }

    public final StateSaver getSavedStateProvider(String key) {
        SavedStateStore what = (SavedStateStore) primary;
        // Searches entries linearly under the store's lock with Equality.areEqual instead of a map
        // lookup, returning the first match or null.
        synchronized (what.lock) {
            for (Map.Entry entry : (Set<Map.Entry>) what.providers.entrySet()) {
                String registeredKey = (String) entry.getKey();
                StateSaver provider = (StateSaver) entry.getValue();
                if (Equality.areEqual(registeredKey, key)) {
                    return provider;
                }
            }

            return null;
        }
    }

    public final void notifyViewVisibilityChanged2(View view, int internalState, boolean isVisible) {
        // Goes through getAutofillManager, so the first notification also fetches and caches the
        // manager.
        getAutofillManager().notifyViewVisibilityChanged(view, internalState, isVisible);
    }

    public final void registerSavedStateProvider(String key, StateSaver provider) {
        provider.getClass();
        SavedStateStore what = (SavedStateStore) primary;
        // The check and the put share one lock, so two registrations of the same key cannot both
        // succeed. The second throws IllegalArgumentException.
        synchronized (what.lock) {
            if (what.providers.containsKey(key)) {
                throw new IllegalArgumentException(
                        "SavedStateProvider with the given key is already registered");
            } else {
                what.providers.put(key, provider);
            }
        }
    }

    public final void registerRestarter() {
        // Allowed only while the store still permits saving state.
        if (!((SavedStateStore) primary).isAllowingSavingState) {
            Failures.illegalState("Can not perform this action after onSaveInstanceState");
        } else {
            RestartRegistry listener = (RestartRegistry) secondary;
            // The registry is created and registered under the Restarter key only once, then kept
            // in secondary. Registering again would throw on the duplicate key.
            if (listener == null) {
                listener = new RestartRegistry();
                listener.classNames = new LinkedHashSet<>();
                registerSavedStateProvider("androidx.savedstate.Restarter", listener);
                VarHandle.storeStoreFence();
            }
            secondary = listener;
            try {
                // RecreatedComponent must have a no-argument constructor; otherwise
                // IllegalArgumentException wraps the lookup failure.
                RecreatedComponent.class.getDeclaredConstructor((Class[]) null);
            } catch (NoSuchMethodException what) {
                throw new IllegalArgumentException(
                        "Class " + RecreatedComponent.class.getSimpleName() + " must have default constructor in order to be automatically recreated",
                        what);
            }

            RestartRegistry what2 = (RestartRegistry) secondary;
            if (what2 != null) {
                String av = RecreatedComponent.class.getName();
                // The set is a LinkedHashSet, so repeated calls add the class name once and keep
                // insertion order.
                what2.classNames.add(av);
            }

        }
    }

    public final void notifyPendingResults(boolean shouldNotifyAll, Status status) {
        HashMap copy;
        // Each map is copied under its own lock, and the copies are iterated outside the locks, so
        // the maps can change while notifications run.
        synchronized ((Map) primary) {
            copy = new HashMap<>((Map) primary);
        }
        HashMap copy2;
        synchronized ((Map) secondary) {
            copy2 = new HashMap<>((Map) secondary);
        }

        for (Map.Entry entry : (Set<Map.Entry>) copy.entrySet()) {
            // With shouldNotifyAll false, only entries whose value is true are notified; with
            // true, every entry is.
            if (shouldNotifyAll || (Boolean) entry.getValue()) {
                ((BasePendingResult) entry.getKey()).c(status);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) copy2.entrySet()) {
            // Each selected task is failed with an ApiStatusException built from the same status.
            if (shouldNotifyAll || (Boolean) entry.getValue()) {
                ((TaskSource) entry.getKey()).failWith(new ApiStatusException(status));
            }
        }
    }

    @Override
    public void onHttpFailure(NetworkCall what, IOException what2) {
        // Transport errors go straight to onCallFailed, with the same rule: fatal errors are
        // rethrown and others printed.
        CallResultListener callback = (CallResultListener) primary;
        PendingCall request = (PendingCall) secondary;
        try {
            callback.onCallFailed(request, what2);
        } catch (Throwable what3) {
            FatalErrors.rethrowIfFatal(what3);
            what3.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return switch (kind) {
            case 0 -> {
                // Prints the secondary object's simple class name, then the primary list's entries
                // separated by ", " inside braces.
                StringBuilder what = new StringBuilder(100);
                what.append(secondary.getClass().getSimpleName()).append('{');
                ArrayList<String> memberValues = (ArrayList<String>) primary;
                int size = memberValues.size();
                for (int i = 0; i < size; i++) {
                    what.append(memberValues.get(i));
                    if (i < size - 1) {
                        what.append(", ");
                    }

                }
                yield what.append('}').toString();
            }
            case 14 -> {
                // Renders as "Bounds{lower=... upper=...}", using primary as the lower inset
                // values and secondary as the upper.
                StringBuilder what = new StringBuilder("Bounds{lower=");
                what.append((InsetValues) primary).append(" upper=").append((InsetValues) secondary).append("}");
                yield what.toString();
            }
            default -> super.toString();
        };
    }
}
