package dev.welmerio.halo

import dev.welmerio.halo.core.auth.AuthApi
import dev.welmerio.halo.core.auth.GoogleSignInIn
import dev.welmerio.halo.core.auth.RefreshIn
import dev.welmerio.halo.feature.checkin.data.CheckinApi
import dev.welmerio.halo.feature.checkin.data.CheckinIn
import dev.welmerio.halo.feature.checkin.data.TagIn
import dev.welmerio.halo.feature.dashboard.data.OuraApi
import dev.welmerio.halo.feature.insights.data.AskRequest
import dev.welmerio.halo.feature.insights.data.InsightApi
import dev.welmerio.halo.feature.ring.cove.HaloRingApi
import dev.welmerio.halo.feature.ring.cove.StoreKeyDto
import dev.welmerio.halo.updater.ReleaseApi
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** Each API interface, built by Retrofit with the app's JSON converter, against a local server. */
class ApiInterfacesTest {
    private val server = MockWebServer().apply { start() }
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()

    @After fun stop() = server.shutdown()

    private fun reply(data: String) = server.enqueue(MockResponse().setBody("""{"ok":true,"data":$data}"""))

    private fun taken(method: String, path: String, body: String? = null): RecordedRequest {
        val request = server.takeRequest()
        assertEquals(method, request.method)
        assertEquals(path, request.path)
        if (body != null) assertEquals(body, request.body.readUtf8())
        return request
    }

    @Test fun authSignInAndRefresh() = runBlocking<Unit> {
        val api = retrofit.create(AuthApi::class.java)
        reply("""{"access_token":"a","refresh_token":"r","expires_in":3600}""")
        val out = api.googleSignIn(GoogleSignInIn("id", "c", "s")).data!!
        taken("POST", "/api/auth/mobile/google", """{"id_token":"id","client_id":"c","server_client_id":"s"}""")
        assertEquals(3600L, out.expiresIn)
        reply("""{"access_token":"b","expires_in":60}""")
        assertEquals("b", api.refresh(RefreshIn("r")).data!!.accessToken)
        taken("POST", "/api/auth/mobile/refresh", """{"refresh_token":"r"}""")
    }

    @Test fun checkinEndpoints() = runBlocking<Unit> {
        val api = retrofit.create(CheckinApi::class.java)
        reply("""{"today":"2026-12-16","prompt_day":"2026-12-15","extra":1}""")
        assertEquals("2026-12-15", api.me().data!!.promptDay)
        taken("GET", "/api/halo/me")
        reply("""{"day":"2026-12-15","rating":4}""")
        assertEquals(4, api.putCheckin("2026-12-15", CheckinIn(4)).data!!.rating)
        taken("PUT", "/api/halo/checkins/2026-12-15", """{"rating":4,"device":"halo-android"}""")
        reply("""{"days":[{"day":"2026-12-14","tags":[{"kind":"alcohol","value":1}]}]}""")
        assertEquals("alcohol", api.checkins("2026-12-01", "2026-12-15").data!!.days[0].tags[0].kind)
        taken("GET", "/api/halo/checkins?from=2026-12-01&to=2026-12-15")
        reply("""{"kind":"alcohol","value":2}""")
        api.putTag("2026-12-15", "alcohol", TagIn(2))
        taken("PUT", "/api/halo/tags/2026-12-15/alcohol", """{"value":2}""")
        reply("""{"deleted":true}""")
        api.deleteTag("2026-12-15", "alcohol")
        taken("DELETE", "/api/halo/tags/2026-12-15/alcohol")
    }

    @Test fun ouraEndpoints() = runBlocking<Unit> {
        val api = retrofit.create(OuraApi::class.java)
        reply("""{"wearers":[{"user_id":7,"is_self":true}]}""")
        assertEquals(7, api.overview().data!!.wearers.single { it.isSelf }.userId)
        taken("GET", "/api/oura/overview")
        reply("""{"range":"30d","points":[]}""")
        assertEquals("day", api.trends(7, "30d").data!!.bucket)
        taken("GET", "/api/oura/wearers/7/trends?range=30d")
    }

    @Test fun insightEndpoints() = runBlocking<Unit> {
        val api = retrofit.create(InsightApi::class.java)
        reply("""{"day":"2026-12-16","state":"thin"}""")
        assertEquals(dev.welmerio.halo.feature.insights.data.BriefState.Thin, api.brief("2026-12-16").data!!.briefState)
        taken("GET", "/api/insight/brief?day=2026-12-16")
        reply("""{"id":3,"title":"Sleep"}""")
        assertEquals(3, api.followUp(3, AskRequest("Why?")).data!!.id)
        taken("POST", "/api/insight/threads/3/messages", """{"question":"Why?"}""")
        reply("""{"tag":"alcohol","metric":"hrv","state":"ready"}""")
        assertEquals(unnamed.ExperimentState.Ready, api.experiment("alcohol", "hrv").data!!.experimentState)
        taken("GET", "/api/insight/experiments/alcohol?metric=hrv")
    }

    @Test fun ringEndpointsAndRawUpload() = runBlocking<Unit> {
        val api = retrofit.create(HaloRingApi::class.java)
        reply("""{"serial":"S1","key_hex":"00ff"}""")
        assertEquals("00ff", api.key("S1").data!!.keyHex)
        taken("GET", "/api/halo/rings/S1/key")
        reply("""{"serial":"S1","changed":true}""")
        api.storeKey("S1", StoreKeyDto("00ff", true))
        taken("PUT", "/api/halo/rings/S1/key", """{"key_hex":"00ff","replace":true}""")
        server.enqueue(MockResponse().setResponseCode(200).setBody("""{"ok":true,"data":{"added":2,"cursor":9}}"""))
        val response = api.upload("S1", byteArrayOf(1, 2).toRequestBody("application/octet-stream".toMediaType()))
        assertEquals(9L, response.body()!!.data!!.cursor)
        assertEquals("application/octet-stream", taken("POST", "/api/halo/rings/S1/upload").getHeader("Content-Type"))
    }

    @Test fun releaseFeed() = runBlocking<Unit> {
        reply("""{"channel":"halo","version_code":13,"apk_url":"https://x/a.apk"}""")
        assertEquals(13, retrofit.create(ReleaseApi::class.java).latest("halo").data!!.versionCode)
        taken("GET", "/app/release/latest?channel=halo")
    }

    @Test fun failedEnvelopeCarriesTheError() = runBlocking<Unit> {
        server.enqueue(MockResponse().setBody("""{"ok":false,"error":{"code":"oura.invalid_range","message":"Bad day"}}"""))
        val envelope = retrofit.create(OuraApi::class.java).day(7, "x")
        assertFalse(envelope.ok)
        assertNull(envelope.data)
        assertEquals("oura.invalid_range", envelope.error!!.code)
        assertEquals("Bad day", envelope.error!!.message)
    }
}
