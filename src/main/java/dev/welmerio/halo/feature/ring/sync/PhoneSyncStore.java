package dev.welmerio.halo.feature.ring.sync;

import android.content.SharedPreferences;
import android.util.Log;

import kotlinx.serialization.KSerializer;

import unnamed.EventBus;
import unnamed.PhoneSyncStoreCompanion;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.serialization.json.Json;

/**
 * Holds the phone's sync state and persists every change to shared preferences.
 */
public final class PhoneSyncStore implements EventBus {
    private static final PhoneSyncStoreCompanion Companion = new PhoneSyncStoreCompanion();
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
        PhoneSyncState newState = (PhoneSyncState) copy.invoke(stateFlow.getValue());
        // commit() writes synchronously and reports success. On failure the new state is still
        // published, so memory can run ahead of the stored copy.
        boolean writeOk = prefs.edit()
                .putString("state", json.encodeToString((KSerializer) PhoneSyncState.Companion.serializer(), newState))
                .commit();
        if (!writeOk) {
            Log.w("PhoneSync", "sync state write failed");
        }
        stateFlow.setValue(newState);
        return writeOk;
    }
}
