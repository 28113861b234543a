/*
 * STAND-IN, not app code: a small Halo ring for tests. It speaks the ring's frame protocol
 * ([tag][length][payload], one command per write, replies on the notify side) over the app's
 * own unnamed.Transport, and computes every answer from the state it is given: the 16-byte key
 * it holds (AES over its own random nonce), the battery level it is set to, the events it holds
 * after the cursor asked for, its settings/modes, its clock, and live beat intervals.
 * Replies are cut into chunks of [chunkSize] bytes, as a small MTU would cut them.
 */
package stubs

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.channels.Channel
import unnamed.Transport

class StandInRing(
    /** The key the ring is locked with; null for a freshly reset ring. */
    var key: ByteArray? = null,
    var battery: Int = 80,
) : Transport {
    /** An event the ring holds: tag (65 and up), u32 time in seconds, and its further bytes. */
    class Event(val tag: Int, val time: Long, val body: ByteArray = ByteArray(0))

    val events = ArrayList<Event>()
    val settings = HashMap<Int, Int>()
    /** Live beat-to-beat intervals (ms) streamed once feature 2 is set to mode 3. */
    val liveBeats = ArrayList<Int>()
    var chunkSize = 20
    /** Most events sent per request; the summary tells how many are left after them. */
    var batchSize = 16
    var nonceSize = 15
    /** Seconds the ring's clock was last set to. */
    var clock: Long? = null
    var authenticated = false
    val written = ArrayList<ByteArray>()

    private val outbox = Channel<ByteArray>(Channel.UNLIMITED)
    private var nonce: ByteArray? = null
    private val random = SecureRandom()

    override suspend fun receive(): ByteArray = outbox.receive()

    /** The reply chunks not yet taken, without waiting (for the GATT-level adapter). */
    fun takeReplies(): List<ByteArray> = generateSequence { outbox.tryReceive().getOrNull() }.toList()

    override suspend fun send(data: ByteArray) {
        written.add(data.copyOf())
        val tag = data[0].toInt() and 255
        val body = data.copyOfRange(2, 2 + (data[1].toInt() and 255))
        when (tag) {
            12 -> reply(frame(12, battery))
            40 -> reply(frame(40, 0))
            16 -> reply(eventsAfter(u32(body, 0), u32(body, 5)))
            47 -> reply(setting(body))
            36 -> reply(frame(36, setKey(body)))
            18 -> { clock = decodeClock(body); reply(frame(18, 0)) }
            // Anything else is not a command this ring knows: it stays silent.
        }
    }

    private fun eventsAfter(from: Long, to: Long): ByteArray {
        val held = events.filter { it.time in from..to }.sortedBy { it.time }
        val sent = held.take(batchSize)
        var out = ByteArray(0)
        for (e in sent) {
            val payload = ByteArray(4 + e.body.size)
            putU32(payload, 0, e.time)
            e.body.copyInto(payload, 4)
            out += frame(e.tag, *payload.toIntList())
        }
        val summary = ByteArray(6)
        putU32(summary, 2, (held.size - sent.size).toLong())
        return out + frame(17, *summary.toIntList())
    }

    private fun setting(body: ByteArray): ByteArray {
        val op = body[0].toInt() and 255
        return when (op) {
            43 -> {
                val n = ByteArray(nonceSize).also { random.nextBytes(it) }
                nonce = n
                frame(47, 43, *n.toIntList())
            }
            45 -> frame(47, 45, checkAnswer(body.copyOfRange(1, body.size)))
            // Setting replies carry kind 33 (read) and 35 (set) with the feature in byte 1, as the
            // app's ByteMatchPredicate tests them.
            32 -> {
                val feature = body[1].toInt() and 255
                frame(47, 33, feature, settings[feature] ?: 0)
            }
            34 -> {
                val feature = body[1].toInt() and 255
                val mode = body[2].toInt() and 255
                settings[feature] = mode
                val ack = frame(47, 35, feature, 0)
                // Live mode: the ring starts streaming beats (tag 40, kind 2) right after the ack.
                if (feature == 2 && mode == 3) ack + liveBeats.fold(ByteArray(0)) { acc, ibi -> acc + beat(ibi) } else ack
            }
            else -> frame(47, op, 1)
        }
    }

    /** Status 0 when [answer] is AES-ECB(key, nonce padded to 16 bytes); 1 otherwise. */
    private fun checkAnswer(answer: ByteArray): Int {
        val k = key ?: return 2
        val n = nonce ?: return 3
        nonce = null
        val used = minOf(n.size, 15)
        val block = ByteArray(16) { i -> if (i < used) n[i] else (16 - used).toByte() }
        val cipher = Cipher.getInstance("AES/ECB/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(k, "AES"))
        authenticated = cipher.doFinal(block).contentEquals(answer)
        return if (authenticated) 0 else 1
    }

    /** A reset ring takes any key; a locked one only within an authenticated session. */
    private fun setKey(newKey: ByteArray): Int {
        if (newKey.size != 16) return 2
        if (key != null && !authenticated) return 1
        key = newKey.copyOf()
        return 0
    }

    private fun decodeClock(body: ByteArray): Long =
        if (body[8].toInt() == -10) {
            // Legacy form: byte 0 is ((s & 255) * 37 + 165) & 255; 173 is 37's inverse mod 256.
            val low = (((body[0].toInt() and 255) - 165) * 173) and 255
            (u32(byteArrayOf(body[1], body[2], body[3], 0), 0) shl 8) or low.toLong()
        } else {
            (0 until 8).fold(0L) { acc, k -> acc or ((body[k].toLong() and 255L) shl (8 * k)) }
        }

    private fun beat(ibi: Int): ByteArray =
        frame(40, 0, 2, 0, 0, 0, 0, ibi and 255, 0x10 or ((ibi shr 8) and 15))

    private fun reply(bytes: ByteArray) {
        var at = 0
        while (at < bytes.size) {
            val end = minOf(bytes.size, at + chunkSize)
            outbox.trySend(bytes.copyOfRange(at, end))
            at = end
        }
    }

    companion object {
        fun frame(tag: Int, vararg payload: Int): ByteArray =
            byteArrayOf(tag.toByte(), payload.size.toByte()) + ByteArray(payload.size) { payload[it].toByte() }

        private fun ByteArray.toIntList(): IntArray = IntArray(size) { this[it].toInt() and 255 }

        private fun u32(b: ByteArray, at: Int): Long =
            (0 until 4).fold(0L) { acc, k -> acc or ((b[at + k].toLong() and 255L) shl (8 * k)) }

        private fun putU32(b: ByteArray, at: Int, v: Long) {
            for (k in 0 until 4) b[at + k] = ((v shr (8 * k)) and 255L).toByte()
        }
    }
}
