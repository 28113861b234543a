/*
 * Serves canned JSON from a local MockWebServer and builds an InsightRepository whose Retrofit
 * client points at it. Tests script answers per "METHOD /path?query" key with reply or replyRaw.
 * The dispatcher logs each incoming key to requests and takes the next body from that key's queue.
 * It keeps the last body to repeat, or answers 404 when the key has no script.
 */
package dev.welmerio.halo.insights

import dev.welmerio.halo.feature.insights.data.InsightApi
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import unnamed.InsightRepository

/** A local server answering "METHOD /path?query" keys with envelopes, and the repository over it. */
class InsightServer {
    val server = MockWebServer()
    /**
     * The dispatcher appends from the server's threads while tests read, so a copy-on-write list
     * is used; tests check order and counts against it.
     */
    val requests = CopyOnWriteArrayList<String>()
    private val replies = ConcurrentHashMap<String, ArrayDeque<String>>()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // RecordedRequest.path includes the query string, so "?metric=sleep_score" and
                // "?metric=hrv" on the same path are different keys.
                val key = "${request.method} ${request.path}"
                requests += key
                val queue = replies[key] ?: return MockResponse().setResponseCode(404)
                // The last reply of a key repeats.
                val body = synchronized(queue) { if (queue.size > 1) queue.removeFirst() else queue.first() }
                return MockResponse().setBody(body)
            }
        }
        server.start()
    }

    /** Answers key with ok envelopes around each data in turn. */
    fun reply(key: String, vararg data: String) {
        // This replaces any earlier queue for the key, which lets a test re-script a key mid-test.
        // Example: reply(k, "1", "2") answers the first request with the "1" envelope and every
        // later one with the "2" envelope.
        replies[key] = ArrayDeque(data.map { """{"ok":true,"data":$it}""" })
    }

    fun replyRaw(key: String, body: String) {
        replies[key] = ArrayDeque(listOf(body))
    }

    /**
     * Kotlin runs initializers in order, so the init block has already started the server when its
     * url is read here.
     */
    val repository = InsightRepository(
        Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(InsightApi::class.java),
    )
}
