/*
 * Stand-in for Cove, the app's backend, which can't be had here: a small HTTP server on this
 * machine's loopback (on OkHttp's MockWebServer) that serves every endpoint the app's API
 * interfaces declare, in Cove's envelope, from the data it is given and from what the app sends,
 * and the release feed with the APKs it names. Given a host name it serves over HTTPS under that
 * name, with a certificate of its own. It is not Cove's code; it keeps to the wire forms of the
 * app's own DTOs.
 */
package stubs.cove

import dev.welmerio.halo.core.ApiError
import dev.welmerio.halo.core.Envelope
import dev.welmerio.halo.core.auth.GoogleSignInIn
import dev.welmerio.halo.core.auth.GoogleSignInOut
import dev.welmerio.halo.core.auth.RefreshIn
import dev.welmerio.halo.core.auth.RefreshOut
import dev.welmerio.halo.feature.checkin.data.CheckinDto
import dev.welmerio.halo.feature.checkin.data.CheckinIn
import dev.welmerio.halo.feature.checkin.data.CheckinsDto
import dev.welmerio.halo.feature.checkin.data.DayDto as CheckinDayDto
import dev.welmerio.halo.feature.checkin.data.DeletedDto
import dev.welmerio.halo.feature.checkin.data.MeDto
import dev.welmerio.halo.feature.checkin.data.TagDto
import dev.welmerio.halo.feature.checkin.data.TagIn
import dev.welmerio.halo.feature.dashboard.data.ActivityDayDto
import dev.welmerio.halo.feature.dashboard.data.DashboardDto
import dev.welmerio.halo.feature.dashboard.data.DayDto
import dev.welmerio.halo.feature.dashboard.data.NightDto
import dev.welmerio.halo.feature.dashboard.data.OuraOverviewDto
import dev.welmerio.halo.feature.dashboard.data.ReadinessDayDto
import dev.welmerio.halo.feature.dashboard.data.SleepDayDto
import dev.welmerio.halo.feature.dashboard.data.Spo2DayDto
import dev.welmerio.halo.feature.dashboard.data.TrendPointDto
import dev.welmerio.halo.feature.dashboard.data.TrendsDto
import dev.welmerio.halo.feature.dashboard.data.WearerDto
import dev.welmerio.halo.feature.insights.data.AskRequest
import dev.welmerio.halo.feature.insights.data.BriefDto
import dev.welmerio.halo.feature.insights.data.BriefsDto
import dev.welmerio.halo.feature.insights.data.ExperimentDto
import dev.welmerio.halo.feature.insights.data.ExperimentsDto
import dev.welmerio.halo.feature.insights.data.IllnessDto
import dev.welmerio.halo.feature.insights.data.MessageDto
import dev.welmerio.halo.feature.insights.data.NumberDto
import dev.welmerio.halo.feature.insights.data.ThreadDto
import dev.welmerio.halo.feature.insights.data.ThreadSummaryDto
import dev.welmerio.halo.feature.insights.data.ThreadsDto
import dev.welmerio.halo.feature.ring.cove.HaloMeDto
import dev.welmerio.halo.feature.ring.cove.HaloRingDto
import dev.welmerio.halo.feature.ring.cove.RegisterRingDto
import dev.welmerio.halo.feature.ring.cove.RingKeyDto
import dev.welmerio.halo.feature.ring.cove.StoreKeyDto
import dev.welmerio.halo.feature.ring.cove.StoredKeyDto
import dev.welmerio.halo.feature.ring.cove.UploadDto
import dev.welmerio.halo.updater.ReleaseInfo
import java.io.Closeable
import java.net.InetAddress
import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.serializer
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import okio.Buffer
import java.net.Socket
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

/** One wearer's data as Cove holds it, newest day last in each list. */
class WearerData(
    var wearer: WearerDto,
    val sleep: MutableList<SleepDayDto> = mutableListOf(),
    val readiness: MutableList<ReadinessDayDto> = mutableListOf(),
    val activity: MutableList<ActivityDayDto> = mutableListOf(),
    val spo2: MutableList<Spo2DayDto> = mutableListOf(),
    val nights: MutableMap<String, NightDto> = sortedMapOf(),
    val days: MutableMap<String, DayDto> = sortedMapOf(),
)

class CoveServer(
    /** Cove's clock, in milliseconds; tokens expire and days turn by it. */
    var clock: () -> Long = System::currentTimeMillis,
    var zone: ZoneId = ZoneId.systemDefault(),
    /** The name Cove serves HTTPS under; null: plain HTTP. */
    val httpsHost: String? = null,
) : Closeable {
    private val json = Json { ignoreUnknownKeys = true }
    private val server = MockWebServer()

    /** Google ID tokens that Cove accepts, each with the account it names. */
    val googleAccounts = mutableMapOf<String, String>()
    var accessTtlSeconds = 3600L
    private val sessions = mutableMapOf<String, Long>() // access token -> expiry (ms)
    private val refreshTokens = mutableSetOf<String>()

    val checkins = sortedMapOf<String, CheckinDto>()
    val tags = sortedMapOf<String, MutableMap<String, Int>>()
    val wearers = mutableListOf<WearerData>()
    val rings = linkedMapOf<String, HaloRingDto>()
    val ringKeys = mutableMapOf<String, String>()
    val uploads = mutableMapOf<String, MutableList<ByteArray>>()
    /** Rings whose uploads Cove turns away for now (503), as while its store is down. */
    val refusingUploads = mutableSetOf<String>()
    val briefs = sortedMapOf<String, BriefDto>()
    var illness = IllnessDto()
    val threads = sortedMapOf<Int, ThreadDto>()
    var experiments = ExperimentsDto()
    val experimentResults = mutableMapOf<Pair<String, String>, ExperimentDto>()
    val releases = mutableMapOf<String, ReleaseInfo>()
    /** The APKs Cove serves, by file name, at app/apk/<name>. */
    val apks = mutableMapOf<String, ByteArray>()

    /** Cove's own certificate for [httpsHost]. */
    val certificate: HeldCertificate? = httpsHost?.let { HeldCertificate.Builder().addSubjectAlternativeName(it).build() }

    /** Every request Cove received, oldest first. */
    val received = mutableListOf<RecordedRequest>()

    val url: HttpUrl get() = server.url("/").let { url -> httpsHost?.let { url.newBuilder().host(it).build() } ?: url }

    /** Where Cove listens on this machine. */
    val address: InetAddress get() = InetAddress.getByName(server.hostName)

    /** Publishes [apk] as the latest release on [channel]: the feed gives its address on Cove, size and SHA-256. */
    fun publish(channel: String, versionCode: Int, versionName: String, apk: ByteArray) {
        val name = "halo-$versionCode.apk"
        apks[name] = apk
        val sha256 = MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02x".format(it) }
        releases[channel] = ReleaseInfo(channel, versionCode, versionName,
            url.newBuilder().addPathSegments("app/apk/$name").addQueryParameter("channel", channel).build().toString(),
            sha256, apk.size.toLong())
    }

    fun start(): CoveServer = apply {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                synchronized(this@CoveServer) { received += request; answer(request) }
        }
        // TLS comes from the first provider when a connection opens (Conscrypt, once Robolectric has put it
        // there): the JDK's TLS and Conscrypt's crypto don't mix in one handshake.
        certificate?.let { held ->
            val keys = HandshakeCertificates.Builder().heldCertificate(held).build()
            val tls by lazy { SSLContext.getInstance("TLS").apply { init(arrayOf(keys.keyManager), null, null) }.socketFactory }
            server.useHttps(object : SSLSocketFactory() {
                override fun getDefaultCipherSuites(): Array<String> = tls.defaultCipherSuites
                override fun getSupportedCipherSuites(): Array<String> = tls.supportedCipherSuites
                override fun createSocket(s: Socket, host: String?, port: Int, autoClose: Boolean) = tls.createSocket(s, host, port, autoClose)
                override fun createSocket(host: String, port: Int) = tls.createSocket(host, port)
                override fun createSocket(host: String, port: Int, local: InetAddress, localPort: Int) = tls.createSocket(host, port, local, localPort)
                override fun createSocket(host: InetAddress, port: Int) = tls.createSocket(host, port)
                override fun createSocket(host: InetAddress, port: Int, local: InetAddress, localPort: Int) = tls.createSocket(host, port, local, localPort)
            }, false)
        }
        server.start()
    }

    override fun close() = server.shutdown()

    private fun today(): LocalDate = Instant.ofEpochMilli(clock()).atZone(zone).toLocalDate()

    private inline fun <reified T> ok(data: T): MockResponse = ok(data, serializer<T>())

    private fun <T> ok(data: T, serializer: KSerializer<T>): MockResponse =
        MockResponse().setHeader("Content-Type", "application/json")
            .setBody(json.encodeToString(Envelope.serializer(serializer), Envelope(true, data)))

    private fun fail(code: Int, error: String, message: String): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
            .setBody(json.encodeToString(Envelope.serializer(serializer<Unit>()), Envelope(false, null, ApiError(error, message))))

    private fun <T> RecordedRequest.read(serializer: KSerializer<T>): T =
        json.decodeFromString(serializer, body.readUtf8())

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return fail(400, "bad_request", "No URL")
        val path = url.pathSegments.filter { it.isNotEmpty() }
        val method = request.method ?: "GET"
        if (path.take(3) == listOf("api", "auth", "mobile")) return auth(request, path.getOrNull(3))
        if (path == listOf("app", "release", "latest")) {
            val release = releases[url.queryParameter("channel") ?: ""] ?: return fail(404, "release.none", "No release on this channel")
            return ok(release)
        }
        if (path.size == 3 && path.take(2) == listOf("app", "apk")) {
            val apk = apks[path[2]] ?: return fail(404, "not_found", "No such APK")
            return MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive").setBody(Buffer().write(apk))
        }
        val bearer = request.getHeader("Authorization")?.removePrefix("Bearer ")
        val expiry = sessions[bearer] ?: return fail(401, "auth.invalid_token", "Not signed in")
        if (expiry <= clock()) return fail(401, "auth.expired", "Session expired")
        return when (path.getOrNull(1)) {
            "halo" -> halo(request, method, path.drop(2))
            "oura" -> oura(url, path.drop(2))
            "insight" -> insight(request, method, url, path.drop(2))
            else -> null
        } ?: fail(404, "not_found", "No such endpoint: $method ${url.encodedPath}")
    }

    private fun auth(request: RecordedRequest, action: String?): MockResponse = when (action) {
        "google" -> {
            val body = request.read(GoogleSignInIn.serializer())
            if (body.idToken !in googleAccounts) fail(401, "auth.google_rejected", "Google didn't vouch for this account")
            else ok(GoogleSignInOut(newAccess(), UUID.randomUUID().toString().also { refreshTokens += it }, accessTtlSeconds))
        }
        "refresh" -> {
            val body = request.read(RefreshIn.serializer())
            if (body.refreshToken !in refreshTokens) fail(401, "auth.invalid_refresh", "Sign in again")
            else ok(RefreshOut(newAccess(), accessTtlSeconds.toInt()))
        }
        else -> fail(404, "not_found", "No such endpoint")
    }

    private fun newAccess(): String = UUID.randomUUID().toString().also { sessions[it] = clock() + accessTtlSeconds * 1000 }

    /** Ends every session at once, as an expired token would. */
    fun expireSessions() = sessions.replaceAll { _, _ -> clock() }

    private fun halo(request: RecordedRequest, method: String, path: List<String>): MockResponse? = when {
        path == listOf("me") && method == "GET" -> me()
        path.firstOrNull() == "checkins" && path.size == 2 && method == "PUT" -> {
            val body = request.read(CheckinIn.serializer())
            if (body.rating !in 1..5) fail(422, "halo.invalid_rating", "A rating is 1 to 5")
            else ok(CheckinDto(path[1], body.rating, body.ratedAt ?: Instant.ofEpochMilli(clock()).toString()).also { checkins[path[1]] = it })
        }
        path == listOf("checkins") -> {
            val url = request.requestUrl!!
            val from = url.queryParameter("from")
            val to = url.queryParameter("to")
            val days = (checkins.keys + tags.keys).toSortedSet()
                .filter { (from == null || it >= from) && (to == null || it <= to) }
                .map { CheckinDayDto(it, checkins[it]?.rating, checkins[it]?.ratedAt, tagsOf(it)) }
            ok(CheckinsDto(days))
        }
        path.firstOrNull() == "tags" && path.size == 3 && method == "PUT" -> {
            val value = request.read(TagIn.serializer()).value
            tags.getOrPut(path[1]) { sortedMapOf() }[path[2]] = value
            ok(TagDto(path[2], value))
        }
        path.firstOrNull() == "tags" && path.size == 3 && method == "DELETE" ->
            ok(DeletedDto(tags[path[1]]?.remove(path[2]) != null))
        path == listOf("rings") && method == "POST" -> {
            val body = request.read(RegisterRingDto.serializer())
            val known = rings[body.serial]
            if (known == null && rings.isNotEmpty()) fail(409, "halo.other_ring", "Another ring is already yours")
            else ok(HaloRingDto(body.serial, model = body.model, epoch = (known?.epoch ?: 0) + if (body.counterRestarted) 1 else 0,
                cursor = if (body.counterRestarted) 0 else known?.cursor ?: 0, hasKey = body.serial in ringKeys).also { rings[body.serial] = it })
        }
        path.firstOrNull() == "rings" && path.size == 3 && path[2] == "key" -> {
            val serial = path[1]
            when {
                serial !in rings -> fail(404, "halo.no_ring", "No such ring")
                method == "GET" -> @Suppress("UNCHECKED_CAST") ringKeys[serial]?.let { ok(RingKeyDto(serial, it), RingKeyDto.`$serializer`.INSTANCE as KSerializer<RingKeyDto>) } ?: fail(404, "halo.no_key", "No key kept for this ring")
                else -> {
                    @Suppress("UNCHECKED_CAST") val body = request.read(StoreKeyDto.`$serializer`.INSTANCE as KSerializer<StoreKeyDto>)
                    val old = ringKeys[serial]
                    if (old != null && old != body.keyHex && !body.replace) fail(409, "halo.key_differs", "Cove keeps another key")
                    else {
                        ringKeys[serial] = body.keyHex
                        rings[serial] = rings.getValue(serial).copy(hasKey = true)
                        ok(StoredKeyDto(serial, Instant.ofEpochMilli(clock()).toString(), old != body.keyHex))
                    }
                }
            }
        }
        path.firstOrNull() == "rings" && path.size == 3 && path[2] == "upload" && method == "POST" -> {
            val serial = path[1]
            if (serial !in rings) fail(404, "halo.no_ring", "No such ring")
            else if (serial in refusingUploads) fail(503, "halo.unavailable", "Cove can't take uploads right now")
            else {
                val body = request.body.readByteArray()
                uploads.getOrPut(serial) { mutableListOf() } += body
                val upload = decodeUpload(body)
                if (upload == null) fail(400, "halo.upload_format", "Unreadable upload")
                else ok(takeUpload(serial, upload))
            }
        }
        else -> null
    }

    /** One upload as the app encodes it (unnamed/UploadEncoding.kt): its cursors, battery and events. */
    class Upload(val start: Long, val end: Long, val battery: Int?, val events: List<StoredEvent>)

    /** An event Cove keeps for a ring: its frame tag, u32 time and payload (time included). */
    data class StoredEvent(val tag: Int, val time: Long, val payload: List<Byte>)

    /** The events Cove keeps per ring, in the order they came. */
    val ringEvents = mutableMapOf<String, MutableList<StoredEvent>>()

    private fun u32(b: ByteArray, at: Int): Long = (0 until 4).fold(0L) { acc, k -> acc or ((b[at + k].toLong() and 255L) shl (8 * k)) }

    /** Null when the body is not a well-formed upload of version 1. */
    fun decodeUpload(body: ByteArray): Upload? {
        if (body.size < 14 || body[0].toInt() != 1) return null
        val battery = (body[9].toInt() and 255).let { if (it == 255) null else it.takeIf { b -> b <= 100 } ?: return null }
        val count = u32(body, 10)
        val events = ArrayList<StoredEvent>()
        var at = 14
        while (at < body.size) {
            if (at + 2 > body.size) return null
            val tag = body[at].toInt() and 255
            val len = body[at + 1].toInt() and 255
            if (at + 2 + len > body.size || len < 4) return null
            val payload = body.copyOfRange(at + 2, at + 2 + len)
            events += StoredEvent(tag, u32(payload, 0), payload.toList())
            at += 2 + len
        }
        if (events.size.toLong() != count) return null
        return Upload(u32(body, 1), u32(body, 5), battery, events)
    }

    /**
     * Keeps the upload's events not held yet; the ring's cursor moves past the newest event held,
     * and the upload stamps the ring's battery and last upload time.
     */
    private fun takeUpload(serial: String, upload: Upload): UploadDto {
        val held = ringEvents.getOrPut(serial) { mutableListOf() }
        val fresh = upload.events.filter { it !in held }.distinct()
        held += fresh
        val ring = rings.getValue(serial)
        val newest = upload.events.maxOfOrNull { it.time }
        val cursor = if (newest == null) ring.cursor else maxOf(ring.cursor, newest + 1)
        val now = Instant.ofEpochMilli(clock()).toString()
        rings[serial] = ring.copy(cursor = cursor, lastUploadAt = now,
            batteryPercent = upload.battery ?: ring.batteryPercent, batteryAt = if (upload.battery != null) now else ring.batteryAt)
        return UploadDto(added = fresh.size, epoch = ring.epoch, cursor = cursor)
    }

    private fun tagsOf(day: String) = tags[day].orEmpty().map { TagDto(it.key, it.value) }

    /** One reply for both readers of api/halo/me: the check-in's MeDto and the rings' HaloMeDto. */
    private fun me(): MockResponse {
        val promptDay = today().minusDays(1).toString()
        val me = MeDto(today().toString(), promptDay, checkins[promptDay], tagsOf(promptDay), promptReady = promptDay !in checkins)
        val both = JsonObject(json.encodeToJsonElement(MeDto.serializer(), me).jsonObject +
            json.encodeToJsonElement(HaloMeDto.serializer(), HaloMeDto(rings.values.toList())).jsonObject)
        return ok(both)
    }

    private fun wearer(id: String): WearerData? = wearers.firstOrNull { it.wearer.userId.toString() == id }

    private fun oura(url: HttpUrl, path: List<String>): MockResponse? {
        if (path == listOf("overview")) return ok(OuraOverviewDto(wearers.map { it.wearer }, configured = wearers.isNotEmpty()))
        if (path.size != 3 || path[0] != "wearers") return null
        val data = wearer(path[1]) ?: return fail(404, "oura.no_wearer", "No such wearer")
        val day = url.queryParameter("day")
        return when (path[2]) {
            "dashboard" -> {
                val days = url.queryParameter("days")?.toIntOrNull() ?: 30
                val since = today().minusDays(days - 1L).toString()
                ok(DashboardDto(data.sleep.filter { it.day >= since }, data.readiness.filter { it.day >= since },
                    data.activity.filter { it.day >= since }, data.spo2.filter { it.day >= since },
                    data.nights.keys.lastOrNull()?.let { night(data, it) }))
            }
            // A day outside the data is a refusal in the envelope, not an HTTP error.
            "day" -> data.days[day]?.let { ok(it) } ?: fail(200, "oura.invalid_range", "No day $day")
            "night" -> (day ?: data.nights.keys.lastOrNull())?.takeIf { it in data.nights }?.let { ok(night(data, it)) }
                ?: fail(404, "oura.no_night", "No night $day")
            "trends" -> trends(data, url.queryParameter("range") ?: "30d")
            else -> null
        }
    }

    /** A night with the neighbouring nights that Cove holds. */
    private fun night(data: WearerData, day: String): NightDto {
        val keys = data.nights.keys.toList()
        val at = keys.indexOf(day)
        return data.nights.getValue(day).copy(prevDay = keys.getOrNull(at - 1), nextDay = keys.getOrNull(at + 1))
    }

    /** Sleep per night, or averaged per week past 90 days; ranges read as 7d, 12w, 6m, 1y. */
    private fun trends(data: WearerData, range: String): MockResponse {
        val count = range.dropLast(1).toLongOrNull() ?: return fail(400, "oura.invalid_range", "Unknown range $range")
        val days = when (range.last()) { 'd' -> count; 'w' -> count * 7; 'm' -> count * 30; 'y' -> count * 365; else -> return fail(400, "oura.invalid_range", "Unknown range $range") }
        val since = today().minusDays(days - 1).toString()
        val nights = data.sleep.filter { it.day >= since }
        fun point(day: String, group: List<SleepDayDto>) = TrendPointDto(day,
            group.mapNotNull { it.totalSleepSeconds?.toDouble() }.average().takeUnless(Double::isNaN),
            group.mapNotNull { it.score }.average().takeUnless(Double::isNaN),
            group.mapNotNull { it.lowestHeartRate }.average().takeUnless(Double::isNaN),
            group.mapNotNull { it.averageHrv }.average().takeUnless(Double::isNaN), group.size)
        if (days <= 90) return ok(TrendsDto(range, "day", nights.map { point(it.day, listOf(it)) }))
        val weeks = nights.groupBy { LocalDate.parse(it.day).with(java.time.DayOfWeek.MONDAY).toString() }
        return ok(TrendsDto(range, "week", weeks.map { (monday, group) -> point(monday, group) }))
    }

    private fun insight(request: RecordedRequest, method: String, url: HttpUrl, path: List<String>): MockResponse? = when {
        path == listOf("brief") -> {
            val day = url.queryParameter("day") ?: today().toString()
            ok(briefs[day] ?: BriefDto(day, state = if (wearers.isEmpty()) "no_data" else "not_built"))
        }
        path == listOf("briefs") -> {
            val from = url.queryParameter("from") ?: today().minusDays(6).toString()
            val to = url.queryParameter("to") ?: today().toString()
            ok(BriefsDto(from, to, briefs.subMap(from, "$to\uffff").values.toList()))
        }
        path == listOf("illness") -> ok(illness)
        path.size == 3 && path[0] == "illness" && path[2] == "dismiss" && method == "POST" -> {
            val flag = (listOfNotNull(illness.current) + illness.history).firstOrNull { it.day == path[1] }
            if (flag == null) fail(404, "insight.no_flag", "No flag on ${path[1]}")
            else {
                val dismissed = flag.copy(dismissedAt = Instant.ofEpochMilli(clock()).toString())
                illness = illness.copy(current = illness.current?.takeIf { it.day != flag.day },
                    history = listOf(dismissed) + illness.history.filter { it.day != flag.day })
                ok(dismissed)
            }
        }
        path == listOf("threads") && method == "GET" -> ok(ThreadsDto(threads.values.sortedByDescending { it.updatedAt }.map {
            ThreadSummaryDto(it.id, it.title, it.messages.size, it.hasPending, it.updatedAt)
        }))
        path == listOf("threads") && method == "POST" -> {
            val question = request.read(AskRequest.serializer()).question
            val id = (threads.keys.maxOrNull() ?: 0) + 1
            ok(ask(ThreadDto(id, question.take(60), createdAt = now()), question).also { threads[id] = it })
        }
        path.size == 2 && path[0] == "threads" && path[1].toIntOrNull() in threads -> ok(answerPending(path[1].toInt()))
        path.size == 3 && path[0] == "threads" && path[2] == "messages" && method == "POST" -> {
            val thread = threads[path[1].toIntOrNull()]
            if (thread == null) fail(404, "insight.no_thread", "No such thread")
            else ok(ask(thread, request.read(AskRequest.serializer()).question).also { threads[thread.id] = it })
        }
        path == listOf("experiments") -> ok(experiments)
        path.size == 2 && path[0] == "experiments" -> {
            val metric = url.queryParameter("metric") ?: experiments.metrics.firstOrNull().orEmpty()
            ok(experimentResults[path[1] to metric] ?: ExperimentDto(path[1], metric))
        }
        else -> null
    }

    private fun now() = Instant.ofEpochMilli(clock()).toString()

    /** Messages in the order asked: a question starts pending and is answered on a later read. */
    private fun ask(thread: ThreadDto, question: String): ThreadDto {
        val id = threads.values.sumOf { it.messages.size } + 1
        return thread.copy(messages = thread.messages + MessageDto(id, question, createdAt = now()), updatedAt = now())
    }

    private fun answerPending(id: Int): ThreadDto {
        val thread = threads.getValue(id)
        val answered = thread.copy(messages = thread.messages.map { if (it.isPending) answer(it) else it })
        threads[id] = answered
        return answered
    }

    /** Answers from the first wearer's sleep, on the metric the question names. */
    private fun answer(message: MessageDto): MessageDto {
        val q = message.question.lowercase()
        val nights = wearers.firstOrNull()?.sleep.orEmpty().takeLast(14)
        val (label, unit, values) = when {
            "hrv" in q -> Triple("HRV", "ms", nights.mapNotNull { it.averageHrv })
            "heart" in q || "hr" in q.split(' ') -> Triple("lowest heart rate", "bpm", nights.mapNotNull { it.lowestHeartRate })
            "score" in q -> Triple("sleep score", "", nights.mapNotNull { it.score })
            else -> Triple("sleep", "h", nights.mapNotNull { it.totalSleepSeconds?.div(3600.0) })
        }
        if (values.isEmpty()) return message.copy(status = "failed", error = "No nights to answer from", answeredAt = now())
        val mean = values.average()
        val text = "Your %s averaged %.1f%s over the last %d nights (from %.1f to %.1f).".format(
            label, mean, if (unit.isEmpty()) "" else " $unit", values.size, values.min(), values.max())
        return message.copy(status = "answered", answer = text, answeredAt = now(),
            numbers = listOf(NumberDto(label, day = nights.last().day, value = mean, unit = unit, low = values.min(), high = values.max(), nights = values.size)))
    }
}
