package unnamed

import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.TimeUnit

/** What the app's HTTP clients share: the JSON media type and converter, the DNS resolver. */
object NetworkDefaults {
    /** Cove speaks JSON. */
    @JvmField
    val JSON: MediaType = "application/json".toMediaType()

    /**
     * The DNS-over-HTTPS server the resolvers ask first. The sources name none, so it is unset
     * and the resolvers go straight to their fallback (the system's DNS) until one is set.
     */
    @JvmField
    @Volatile
    var dohUrl: HttpUrl? = null

    /**
     * The JSON of every client (DI case 11): fields Cove adds that a DTO does not name are
     * skipped, not an error.
     */
    @JvmField
    val json: Json = Json { ignoreUnknownKeys = true }

    /** The JSON converter for Retrofit (kotlinx.serialization). */
    @JvmStatic
    fun converterFactory(json: Json, contentType: MediaType): Converter.Factory = json.asConverterFactory(contentType)

    /** A DNS-over-HTTPS resolver whose queries give up after [timeoutSeconds]. */
    @JvmStatic
    fun resolverClient(timeoutSeconds: Long): ResolverClient =
        ResolverClient(OkHttpClient.Builder().callTimeout(timeoutSeconds, TimeUnit.SECONDS).build()) { dohUrl }
}
