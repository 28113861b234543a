/*
 * Keeps the add-a-ring progress in memory and on disk. updateProgress applies the caller's
 * function to the current value, writes the result as JSON to SharedPreferences under the progress
 * key, and then publishes it on progressState.
 */
package dev.welmerio.halo.feature.ring.add;

import android.content.SharedPreferences;
import android.util.Log;

import unnamed.AddRingProgressStoreCompanion;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.json.Json;
import unnamed.ProgressStore;
import kotlinx.coroutines.flow.StateFlow;

public final class AddRingProgressStore implements ProgressStore {
    private static final AddRingProgressStoreCompanion Companion = new AddRingProgressStoreCompanion();
    private static final String KEY_PROGRESS = "progress";
    public SharedPreferences preferences;
    public Json dispatcher;
    public MutableStateFlow<AddRingProgress> progressState;
    public StateFlow<AddRingProgress> progress;

    /**
     * Synchronized so that two concurrent calls cannot both transform the same old value. commit()
     * writes synchronously and returns false on failure. That failure is only logged, so
     * progressState still takes the new value even when disk holds the old one.
     */
    public final synchronized void updateProgress(Function1 function1) {
        AddRingProgress addRingProgress = (AddRingProgress)function1.invoke(this.progressState.getValue());
        if (!this.preferences.edit().putString(KEY_PROGRESS, this.dispatcher.encodeToString(AddRingProgress.Companion.serializer(), addRingProgress))
                .commit()) {
            Log.w("AddRing", "add-a-ring progress write failed");
        }
        this.progressState.setValue(addRingProgress);
    }
}
