package dev.welmerio.halo.feature.checkin.prompt;

import android.content.Context;

import androidx.work.WorkManagerInitializer;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.NetworkRequestCompat;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.Collections2;
import unnamed.CollectionsKt;
import unnamed.Constraints;
import unnamed.ExistingPeriodicWorkPolicy;
import unnamed.NetworkType;
import unnamed.PeriodicWorkRequest;
import unnamed.PeriodicWorkRequestBuilder;
import unnamed.Startup;
import unnamed.Unit;

/**
 * Enqueues the periodic [PromptCheckWorker] every 15 minutes, requiring a network connection. Idempotent:
 * re-enqueuing the same unique name updates the existing work (UPDATE policy). Runs after
 * [androidx.work.WorkManagerInitializer] via the dependency edge.
 */
public final class PromptStartup implements Startup {

    @Override
    public final List getDependencies() {
        // Listing the WorkManager initializer makes the startup library run it first, so
        // getInstance below finds WorkManager ready.
        return Collections2.listOf(WorkManagerInitializer.class);
    }

    @Override
    public final Object enqueuePromptCheck(Context context) {
        PeriodicWorkRequestBuilder builder = new PeriodicWorkRequestBuilder(PromptCheckWorker.class, (byte) 1);
        // 15 minutes is the shortest repeat interval WorkManager accepts for periodic work.
        builder.workSpec.setPeriodic(TimeUnit.MINUTES.toMillis(15));
        builder.workSpec.constraints =
                new Constraints(new NetworkRequestCompat(), NetworkType.CONNECTED, false, false, false, false, -1L, -1L, CollectionsKt.toSet(new LinkedHashSet<>()));
        PeriodicWorkRequest request = (PeriodicWorkRequest) builder.build();
        // The fixed unique name with UPDATE keeps a single scheduled job, so running this on every
        // start replaces the job rather than stacking copies.
        WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork(
                "halo-prompt-check",
                ExistingPeriodicWorkPolicy.UPDATE,
                request);
        return Unit.INSTANCE;
    }
}
