package dev.welmerio.halo.feature.ring.sync;

import android.content.SharedPreferences;
import android.util.Log;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.serialization.json.Json;

import unnamed.EventBus;

/**
 * Holds the phone's sync state and persists every change to shared preferences.
 */
public final class PhoneSyncStore implements EventBus {
    public SharedPreferences prefs;
    public Json json;
    public MutableStateFlow<PhoneSyncState> stateFlow;
    public StateFlow<PhoneSyncState> stateHolder;

    /**
     * Synchronized, so concurrent updates run one at a time and each block sees the state left by
     * the previous one.
     */
    public final synchronized void update(Function1<PhoneSyncState, PhoneSyncState> block) {
        persistState(block);
    }

    public final synchronized boolean persistState(Function1<PhoneSyncState, PhoneSyncState> copy) {
        PhoneSyncState newState = copy.invoke(stateFlow.getValue());
        // commit() writes synchronously and reports success. On failure the new state is still
        // published, so memory can run ahead of the stored copy.
        boolean writeOk = prefs.edit()
                .putString("state", json.encodeToString(PhoneSyncState.Companion.serializer(), newState))
                .commit();
        if (!writeOk) {
            Log.w("PhoneSync", "sync state write failed");
        }
        stateFlow.setValue(newState);
        return writeOk;
    }

    /** The current state and its changes. */
    public final StateFlow<PhoneSyncState> getState() {
        return stateHolder;
    }

    /** Like update, reporting whether the new state was stored. */
    public final synchronized boolean tryUpdate(Function1<PhoneSyncState, PhoneSyncState> block) {
        return persistState(block);
    }

    /** EventBus: each sync event becomes a new state (PhoneSyncEvents). */
    @Override
    public final void post(Object event) {
        update(state -> PhoneSyncEvents.apply(state, event));
    }
}
