package dev.welmerio.halo.feature.checkin.prompt

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.AppComponent
import unnamed.ComponentHost
import unnamed.SyncOutcome

class RatingSyncWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val component = ComponentHost.from(applicationContext) as AppComponent
        // With no session it ends as success, so WorkManager does not retry it.
        if (component.tokenStore.get().session == null) return Result.success()
        // Ask WorkManager for a retry only when the sender reports one.
        return when (component.retrySender.get().sendWithRetry()) {
            SyncOutcome.RETRY_LATER -> Result.retry()
            else -> Result.success()
        }
    }

    companion object
}
