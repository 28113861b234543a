/*
 * Schedules the background prompt check once the app's startup initializers run. dependencies()
 * makes the startup library initialize WorkManager first, and create() builds a 15-minute periodic
 * request for PromptCheckWorker. It registers that request under a fixed unique name, so repeated
 * app starts keep a single scheduled job.
 */
package dev.welmerio.halo.feature.checkin.prompt;

import android.content.Context;

import androidx.work.WorkManagerInitializer;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.NetworkRequestCompat;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.startup.Initializer;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Enqueues the periodic [PromptCheckWorker] every 15 minutes, requiring a network connection. Idempotent:
 * re-enqueuing the same unique name updates the existing work (UPDATE policy). Runs after
 * [androidx.work.WorkManagerInitializer] via the dependency edge.
 */
public final class PromptStartup implements Initializer {

    @Override
    public final List dependencies() {
        return CollectionsKt.listOf(WorkManagerInitializer.class);
    }

    @Override
    public final Object create(Context context) {
        // Fifteen minutes is WorkManager's minimum periodic interval; a shorter value would be
        // raised to it.
        PeriodicWorkRequest.Builder builder =
                new PeriodicWorkRequest.Builder(PromptCheckWorker.class, 15, TimeUnit.MINUTES);
        // Only a connected network is required; the four false flags, the -1 delays and the empty
        // trigger set leave every other constraint off.
        builder.setConstraints(
                new Constraints(new NetworkRequestCompat(), NetworkType.CONNECTED, false, false, false, false, -1L, -1L, CollectionsKt.toSet(new LinkedHashSet<>())));
        PeriodicWorkRequest request = (PeriodicWorkRequest) builder.build();
        WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork(
                "halo-prompt-check",
                ExistingPeriodicWorkPolicy.UPDATE,
                request);
        // No component value is produced; Unit is returned only to satisfy the initializer
        // contract.
        return Unit.INSTANCE;
    }
}
