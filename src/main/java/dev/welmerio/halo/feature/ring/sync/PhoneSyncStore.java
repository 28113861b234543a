package dev.welmerio.halo.feature.ring.sync;

import android.content.SharedPreferences;
import android.util.Log;

import kotlinx.serialization.KSerializer;

import unnamed.EventBus;
import unnamed.PhoneSyncStoreCompanion;
import unnamed.oj1;
import unnamed.rc3;
import unnamed.wm2;
import unnamed.yy0;

/**
 * Holds the phone's sync state and persists every change to shared preferences.
 */
public final class PhoneSyncStore implements EventBus {
    private static final PhoneSyncStoreCompanion Companion = new PhoneSyncStoreCompanion();
    public SharedPreferences prefs;
    public oj1 json;
    public rc3 stateFlow;
    public wm2 stateHolder;

    /**
     * Synchronized, so concurrent updates run one at a time and each block sees the state left by
     * the previous one.
     */
    public final synchronized void update(yy0 block) {
        persistState(block);
    }

    public final synchronized boolean persistState(yy0 copy) {
        PhoneSyncState newState = (PhoneSyncState) copy.invoke(stateFlow.getValue());
        // commit() writes synchronously and reports success. On failure the new state is still
        // published, so memory can run ahead of the stored copy.
        boolean writeOk = prefs.edit()
                .putString("state", json.b((KSerializer) PhoneSyncState.Companion.serializer(), newState))
                .commit();
        if (!writeOk) {
            Log.w("PhoneSync", "sync state write failed");
        }
        stateFlow.k(newState);
        return writeOk;
    }
}
