/*
 * Wraps the ring API calls. register and storeKey catch failures and map them to result variants
 * by the status code RingMapper extracts, while listRings and fetchKeyHex let any error from
 * getDataOrThrow propagate to the caller. uploadFile reads the raw response instead of throwing,
 * turning anything other than an accepted 200 into Refused carrying that status.
 */
package unnamed

import dev.welmerio.halo.core.getDataOrThrow
import dev.welmerio.halo.feature.ring.cove.HaloRingApi
import dev.welmerio.halo.feature.ring.cove.RegisterRingDto
import dev.welmerio.halo.feature.ring.cove.StoreKeyDto
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.CancellationException
import dev.welmerio.halo.ringproto.RingGeneration

/**
 * Repository for ring and key management operations. Maps the API's DTOs to models and
 * classifies errors into [RegisterResult] / [StoreKeyResult] variants.
 *
 * ### Error classification
 *
 * | Status | Classification |
 * |--------|----------------|
 * | 409 | Parsed from error body code (`halo.other_ring` → [RegisterResult.OtherRing]; else [RegisterResult.Unknown]). For storeKey, 409 → [StoreKeyResult.Conflict]. |
 * | 403 | [RegisterResult.Unknown] |
 * | 404/405 | [RegisterResult.NotFound] / [StoreKeyResult.NotFound] |
 * | Other | [RegisterResult.Failed] / [StoreKeyResult.Failed] |
 */
class HaloRingRepository(
    private val api: HaloRingApi,
) {
    suspend fun register(
        xHaloKey: String,
        ringName: RingGeneration,
        vtxEnabled: Boolean,
    ): RegisterResult =
        try {
            val envelope = api.register(RegisterRingDto(xHaloKey, ringName.name, vtxEnabled))
            val data = envelope.getDataOrThrow()
            RegisterResult.Success(RingMapper.toModel(data))
        } catch (e: CancellationException) {
            // Cancellation must be rethrown before the generic catch below, because
            // CancellationException is also an Exception and would otherwise be turned into a
            // result variant, so the coroutine would not stop.
            throw e
        } catch (e: Exception) {
            classifyRegisterError(e)
        }

    suspend fun storeKey(
        tokenHex: String,
        keyHex: String,
        setPrimary: Boolean,
    ): StoreKeyResult =
        try {
            // The returned data is discarded; only whether getDataOrThrow throws decides between
            // Stored and an error variant.
            api.storeKey(tokenHex, StoreKeyDto(keyHex, setPrimary))
                .getDataOrThrow()
            StoreKeyResult.Stored
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            classifyStoreKeyError(e)
        }

    suspend fun listRings(): List<Ring> = api.me().getDataOrThrow().rings.map(RingMapper::toModel)

    /**
     * Fetches the ring key (hex) for [tokenHex].
     */
    suspend fun fetchKeyHex(tokenHex: String): String = api.key(tokenHex).getDataOrThrow().keyHex

    /**
     * Uploads [payload] as `application/octet-stream`.
     */
    suspend fun uploadFile(
        xHaloKey: String,
        payload: ByteArray,
    ): UploadResult {
        val body = payload.toRequestBody(OCTET_STREAM)
        val response = api.upload(xHaloKey, body)
        val envelope = response.body()
        return when {
            // All three checks must pass; for example, status 200 with a body whose ok is false
            // yields Refused(200), and a null body yields Refused with the response code.
            response.code() == 200 && envelope != null && envelope.ok -> {
                val data = envelope.data
                // A missing data object still counts as accepted, with added 0 and a null epoch
                // and cursor.
                UploadResult.Accepted(
                    added = data?.added ?: 0,
                    epoch = data?.epoch,
                    cursor = data?.cursor,
                )
            }
            else -> UploadResult.Refused(status = response.code())
        }
    }

    private companion object {
        val OCTET_STREAM = "application/octet-stream".toMediaType()
    }

    /**
     * Classifies a registration failure.
     */
    private fun classifyRegisterError(e: Exception): RegisterResult {
        val status = RingMapper.statusCode(e)

        return when (status) {
            // On 409 the error body code decides: "halo.other_ring" gives OtherRing, and any other
            // code, including none, gives Unknown.
            409 ->
                when (RingMapper.errorCode(e)) {
                    "halo.other_ring" -> RegisterResult.OtherRing
                    else -> RegisterResult.Unknown
                }
            // A 403 is reported as Unknown rather than as Failed with its status.
            403 -> RegisterResult.Unknown
            404, 405 -> RegisterResult.NotFound
            else -> RegisterResult.Failed(status)
        }
    }

    /**
     * Classifies a key-storage failure.
     */
    private fun classifyStoreKeyError(e: Exception): StoreKeyResult {
        val status = RingMapper.statusCode(e)

        return when (status) {
            // Unlike register, a 409 here is never inspected for an error code and always means
            // Conflict.
            409 -> StoreKeyResult.Conflict
            404, 405 -> StoreKeyResult.NotFound
            else -> StoreKeyResult.Failed(status)
        }
    }
}
