/*
 * WorkManager job that runs one sync with the JOB trigger and then asks for a non-manual heal. Its
 * dependencies come from the application's Hilt singleton component through an entry point, since
 * the constructor receives only the context and worker parameters.
 */
package dev.welmerio.halo.feature.ring.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import unnamed.SyncCoordinator
import unnamed.SyncTrigger

/**
 * WorkManager-Job, der den gemeinsamen Sync-Ablauf `SyncCoordinator.sync` mit dem Trigger
 * `JOB` ausführt und danach das Heilen anstößt.
 */
class PhoneSyncWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {
    /**
     * Hilt-EntryPoint für die Abhängigkeiten des Workers.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SyncEntryPoint {
        fun syncCoordinator(): SyncCoordinator

        fun healScheduler(): HealScheduler
    }

    override suspend fun doWork(): Result {
        val entryPoint =
            EntryPointAccessors.fromApplication(
                applicationContext,
                SyncEntryPoint::class.java,
            )
        // The heal request runs only after sync returns; an exception thrown here skips it and
        // ends the work as failed.
        entryPoint.syncCoordinator().sync(trigger = SyncTrigger.JOB)
        entryPoint.healScheduler().requestHeal(manual = false)
        // Success is reported whatever sync returns, since its result is not inspected.
        return Result.success()
    }
}
