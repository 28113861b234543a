/*
 * Sets up a CoveServer with one self wearer's sleep days and nights, signs in to it over HTTP at
 * construction, and exposes a dashboard repository and a DashboardCache for tests. Initialization
 * order matters: cove must hold the account before http posts the Google id token and reads back
 * the access token. The repository is then built on that authenticated client, and close stops the
 * server.
 */
package dev.welmerio.halo.sleep

import dev.welmerio.halo.feature.dashboard.data.CurvePointDto
import dev.welmerio.halo.feature.dashboard.data.DashboardCache
import dev.welmerio.halo.feature.dashboard.data.HypnogramPointDto
import dev.welmerio.halo.feature.dashboard.data.NightDto
import dev.welmerio.halo.feature.dashboard.data.NightSummaryDto
import dev.welmerio.halo.feature.dashboard.data.OuraApi
import dev.welmerio.halo.feature.dashboard.data.SleepDayDto
import dev.welmerio.halo.feature.dashboard.data.WearerDto
import java.nio.file.Files
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.cove.CoveServer
import stubs.cove.WearerData
import unnamed.CacheEntry
import unnamed.OuraRepository

/**
 * Cove holding one wearer's last [nights] nights (the newest this morning: 7h 30m, each earlier one
 * half an hour shorter; each in bed from 10:40 PM to 6:05 AM here, its stages and heart rate every
 * five minutes: light, deep and REM in turn, heart rate 58 to 63 and 51 at 3:00 AM), and the app's
 * Oura repository signed in to it, for the Sleep and Trends screens.
 */
class CoveSleeper(nights: Int) : AutoCloseable {
    /**
     * Read once; every night's date counts back from it.
     */
    val today: LocalDate = LocalDate.now()
    val cove = CoveServer().start().apply {
        wearers += WearerData(WearerDto(7, isSelf = true)).apply {
            // Oldest first: back runs from nights - 1 down to 0, today.
            for (back in nights - 1 downTo 0) {
                val day = today.minusDays(back.toLong()).toString()
                // 27000 s is 7h 30m and each night further back loses 1800 s, so with 3 nights
                // they are 23400, 25200 and 27000.
                val seconds = 27000 - back * 1800
                // Scores fall by one per night back: 80 today, then 79 and 78.
                sleep += SleepDayDto(day, score = 80.0 - back, totalSleepSeconds = seconds)
                // In bed at 22:40 on the evening before the day, in the system zone's offset at
                // that moment.
                val bed = LocalDate.parse(day).minusDays(1).atTime(22, 40).atZone(ZoneId.systemDefault()).toOffsetDateTime()
                // 89 slots 5 minutes apart, the last 440 minutes after bed at 6:00; the bedtime
                // end below is 445 minutes after bed, at 6:05.
                val slots = (0 until 89).map { bed.plusMinutes(it * 5L) }
                // Heart rate cycles 58 to 63 by slot index; slot 52, 260 minutes after 22:40,
                // falls at 3:00 and gets 51, the night's lowestHeartRate. Stages repeat the
                // five-value pattern by slot index.
                this.nights[day] = NightDto(NightSummaryDto(day, bedtimeStart = bed.toString(), bedtimeEnd = bed.plusMinutes(445).toString(),
                    totalSleepSeconds = seconds, lowestHeartRate = 51.0),
                    hypnogram = slots.mapIndexed { i, at -> HypnogramPointDto(at.toString(), listOf(2, 1, 1, 2, 3)[i % 5]) },
                    heartRate = slots.mapIndexed { i, at -> CurvePointDto(at.toString(), if (at.hour == 3 && at.minute == 0) 51.0 else 58.0 + i % 6) },
                    sleepScore = 80.0 - back, sleepContributors = mapOf("deep_sleep" to 70, "efficiency" to 91))
            }
        }
        // The id token http posts below maps to this account.
        googleAccounts["id-token"] = "wearer@example.org"
    }

    /**
     * Shared by the sign-in reply parsing and the Retrofit converter, both ignoring unknown keys.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Signs in once at construction: posts the id token, takes data.access_token from the reply
     * and returns a client whose interceptor adds it as a bearer header to every request. A failed
     * call or a missing field throws here, during construction.
     */
    private val http = OkHttpClient().let { plain ->
        val body = """{"id_token":"id-token","client_id":"c","server_client_id":"s"}""".toRequestBody("application/json".toMediaType())
        val reply = plain.newCall(Request.Builder().url(cove.url.resolve("api/auth/mobile/google")!!).post(body).build()).execute()
        val token = json.parseToJsonElement(reply.body!!.string()).jsonObject["data"]!!.jsonObject["access_token"]!!.jsonPrimitive.content
        plain.newBuilder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
    }

    /**
     * Built on the authenticated client, so every dashboard call carries the bearer token.
     */
    val repository = OuraRepository(
        Retrofit.Builder().baseUrl(cove.url).client(http)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build().create(OuraApi::class.java),
    )

    /**
     * Each instance gets a fresh temporary directory for the cache.
     */
    val cache = DashboardCache(Files.createTempDirectory("sleep").toFile(), MutableStateFlow(CacheEntry(1L, "a", "r")),
        MutableStateFlow(true), CoroutineScope(Dispatchers.IO))

    /**
     * Stops the server started at construction.
     */
    override fun close() = cove.close()
}
