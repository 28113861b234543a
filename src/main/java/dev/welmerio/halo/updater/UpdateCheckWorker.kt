package dev.welmerio.halo.updater

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppUpdater
import unnamed.UpdateReadyState
import unnamed.runLockedAction

/**
 * Background [CoroutineWorker] that runs the update check.
 *
 * The worker gets [AppUpdater] from the application-level Dagger component through
 * [UpdateCheckEntryPoint] and runs [AppUpdater.initialDownload]. If an update is ready,
 * the app may request package installs and the app is not in the foreground, the install
 * is started from the worker via [AppUpdater.runLockedAction] on [Dispatchers.IO].
 */
class UpdateCheckWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {

    /** Hilt entry point that supplies [AppUpdater] to this worker. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface UpdateCheckEntryPoint {
        val appUpdaterProvider: Provider<AppUpdater>
    }

    override suspend fun doWork(): Result {
        val appContext = applicationContext
        // The worker is built by WorkManager, not by Hilt, so AppUpdater is fetched from the
        // singleton component here; the Provider is asked on every run.
        val appUpdater = EntryPointAccessors
            .fromApplication(appContext, UpdateCheckEntryPoint::class.java)
            .appUpdaterProvider.get()

        appUpdater.initialDownload()

        // Start the install from the worker only when:
        //   (a) an update is ready (UpdateReadyState).
        //   (b) the app may request package installs.
        //   (c) the app is not in the foreground — ProcessLifecycleOwner's
        //       lifecycle state is below STARTED.
        val isReady = appUpdater.state.value is UpdateReadyState
        // The && short-circuits, so the package manager is only queried when an update is ready.
        val canSilent = isReady && appUpdater.context.packageManager.canRequestPackageInstalls()

        if (canSilent) {
            // Below STARTED means no activity of the process is visible; the install is only
            // started from here in that case.
            val inForeground = ProcessLifecycleOwner.get()
                .lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            if (!inForeground) {
                // doWork suspends until runLockedAction returns on the IO dispatcher.
                withContext(Dispatchers.IO) { appUpdater.runLockedAction() }
            }
        }

        // The same result is returned whether or not an install was started.
        return Result.success()
    }

    companion object
}
