/*
 * Wraps check-in API calls and unwraps each response with getDataOrThrow, so callers get the
 * payload or an exception; api must be assigned before any call.
 */
package unnamed

import dev.welmerio.halo.feature.checkin.data.CheckinApi
import dev.welmerio.halo.feature.checkin.data.CheckinIn
import dev.welmerio.halo.feature.checkin.data.TagIn
import dev.welmerio.halo.core.getDataOrThrow

class CheckinRepository {
    lateinit var api: CheckinApi

    suspend fun fetchMe() = api.me().getDataOrThrow()

    /**
     * Passes null for both query arguments of checkins and keeps only the days list.
     */
    suspend fun fetchDays() =
        api.checkins(null, null).getDataOrThrow().days

    suspend fun putTag(value: Int, check: String, label: String) {
        api.putTag(check, label, TagIn(value)).getDataOrThrow()
    }

    suspend fun deleteTag(check: String, label: String) {
        api.deleteTag(check, label).getDataOrThrow()
    }

    suspend fun send(mood: Int, check: String, herb: String?) {
        api.putCheckin(check, CheckinIn(mood, herb)).getDataOrThrow()
    }
}
