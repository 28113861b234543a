package dev.welmerio.halo.feature.checkin.prompt

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.AppComponent
import unnamed.ComponentHost
import unnamed.SyncOutcome2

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
            SyncOutcome2.RETRY -> Result.retry()
            else -> Result.success()
        }
    }

    companion object {
        /**
         * Sends the rating outbox once the phone is online. A newer request replaces one still
         * waiting, so the rating stored last is the one that goes out.
         */
        @JvmStatic
        fun enqueue(context: Context) {
            val request = OneTimeWorkRequest.Builder(RatingSyncWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork("halo-rating-sync", ExistingWorkPolicy.REPLACE, request)
        }
    }
}
