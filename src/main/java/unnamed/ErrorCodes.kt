package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Reads the error of a Cove error body: `{"ok":false,"error":{"code":"auth.expired","message":"…"}}`. */
object ErrorCodes {
    /** A server error: its dotted code and, when sent, its message. */
    data class Parsed(val code: String, val message: String?)

    /** The body's error code and message; null for no body, no JSON object, or no code. */
    @JvmStatic
    fun parse(body: String?): Parsed? {
        if (body.isNullOrBlank()) return null
        val error = try {
            Json.parseToJsonElement(body).jsonObject["error"] as? JsonObject
        } catch (e: IllegalArgumentException) {
            null
        } ?: return null
        val code = (error["code"] as? kotlinx.serialization.json.JsonPrimitive)?.contentOrNull ?: return null
        val message = (error["message"] as? kotlinx.serialization.json.JsonPrimitive)?.contentOrNull
        return Parsed(code, message)
    }
}
