package unnamed

import dev.welmerio.halo.core.ApiError
import dev.welmerio.halo.feature.ring.cove.HaloRingDto
import java.time.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import retrofit2.HttpException

/** A ring Cove knows for this wearer (from `api/halo/me`), with its times parsed. */
data class Ring(
    val serial: String,
    val batteryPercent: Int?,
    val batteryAt: Instant?,
    val lastUploadAt: Instant?,
    /** The event cursor Cove has stored up to. */
    val cursor: Long,
    val hasKey: Boolean,
    /** Changes when Cove's event history for the ring starts over. */
    val epoch: Long,
    val model: String?,
)

/** Cove's ring DTOs to [Ring], and the HTTP status and error code of a failed call. */
object RingMapper {
    private val json = Json { ignoreUnknownKeys = true }

    fun toModel(dto: HaloRingDto): Ring = Ring(
        serial = dto.serial,
        batteryPercent = dto.batteryPercent,
        batteryAt = parseInstant(dto.batteryAt),
        lastUploadAt = parseInstant(dto.lastUploadAt),
        cursor = dto.cursor,
        hasKey = dto.hasKey,
        epoch = dto.epoch,
        model = dto.model,
    )

    /** An unreadable time counts as unknown. */
    private fun parseInstant(text: String?): Instant? = text?.let { runCatching { Instant.parse(it) }.getOrNull() }

    /** The HTTP status of a failed call; 0 when the failure was not an HTTP answer. */
    fun statusCode(e: Throwable): Int = (e as? HttpException)?.code() ?: 0

    /** The `error.code` of the envelope in a failed HTTP answer (e.g. "halo.other_ring"), or null. */
    fun errorCode(e: Throwable): String? {
        val body = (e as? HttpException)?.response()?.errorBody()?.string() ?: return null
        val error = runCatching { json.parseToJsonElement(body).jsonObject["error"] as? JsonObject }.getOrNull()
            ?: return null
        return runCatching { json.decodeFromJsonElement(ApiError.serializer(), error).code }.getOrNull()
    }
}

/** How registering a ring with Cove went ([HaloRingRepository.register]). */
sealed class RegisterResult {
    data class Success(val ring: Ring) : RegisterResult()
    /** 409 `halo.other_ring`: the ring belongs to someone else. */
    data object OtherRing : RegisterResult()
    data object Unknown : RegisterResult()
    data object NotFound : RegisterResult()
    data class Failed(val status: Int) : RegisterResult()
}

/** How storing a ring key with Cove went ([HaloRingRepository.storeKey]). */
sealed class StoreKeyResult {
    data object Stored : StoreKeyResult()
    /** 409: Cove already holds another key for the ring. */
    data object Conflict : StoreKeyResult()
    data object NotFound : StoreKeyResult()
    data class Failed(val status: Int) : StoreKeyResult()
}

/** What Cove did with an upload of ring events ([HaloRingRepository.uploadFile]). */
sealed class UploadResult {
    data class Accepted(val added: Int, val epoch: Long?, val cursor: Long?) : UploadResult()
    data class Refused(val status: Int) : UploadResult()
}
