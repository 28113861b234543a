package unnamed

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import dev.welmerio.halo.feature.insights.data.BriefDto
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal object InsightsLoadCoroutine {
    suspend fun loadBriefs(viewModel: BriefsViewModel): InsightsState = coroutineScope {
        // The loads run concurrently; a failure in any of them cancels the rest.
        val today = async { viewModel.todayChain.load() }
        val illness = async { viewModel.illnessChain.load() }
        val briefsResponse = async { viewModel.briefsChain.load() }
        val todayBrief = today.await()
        val briefsResult = briefsResponse.await()
        val previous = briefsResult?.briefs.orEmpty()
            .filter { it.day != todayBrief.day }
            .sortedWith(compareByDescending<BriefDto> { it.day })
        val illnessStatus = illness.await()
        InsightsState(todayBrief, previous, null, illnessStatus, false, false, null, false, null)
    }
}

// compose-ui watches the scale this way for its recomposer's animations (a copy of its window
// recomposer's animation-scale flow); no file calls it: the theme reads the scale once
// (MotionTokens.provideMotionSettings).
// Emits the current animator duration scale each time the observer signals a change.
internal fun ContentResolver.observeAnimatorScale(
    uri: Uri,
    observer: ContentObserver,
    changes: ReceiveChannel<*>,
    context: Context,
): Flow<Float> = flow {
    // Unregistered in finally, so cancelling collection also removes the observer.
    registerContentObserver(uri, false, observer)
    try {
        for (change in changes) {
            // Nothing is emitted before the first change arrives; 1.0 is used when the setting is
            // absent.
            emit(Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f))
        }
    } finally {
        unregisterContentObserver(observer)
    }
}
