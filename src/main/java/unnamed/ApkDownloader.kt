package unnamed

import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/** Fetches an update's APK over the download client into a file, telling whole percents. */
class ApkDownloader(private val client: OkHttpClient) {
    /**
     * Writes the body of [url] to [target]. The total is the body's length, or [announcedSize]
     * when the server sends none; [onPercent] hears each new whole percent (0..100), and nothing
     * when no total is known. A non-success answer throws.
     */
    fun download(url: String, target: File, announcedSize: Long = 0L, onPercent: (Int) -> Unit = {}) {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("download answered HTTP ${response.code}")
            val body = response.body ?: throw IOException("download has no body")
            val total = body.contentLength().takeIf { it > 0L } ?: announcedSize
            target.outputStream().use { sink ->
                body.byteStream().use { source ->
                    val buffer = ByteArray(65536)
                    var copied = 0L
                    var lastPercent = -1
                    while (true) {
                        val read = source.read(buffer)
                        if (read < 0) break
                        sink.write(buffer, 0, read)
                        copied += read
                        if (total > 0L) {
                            // Clamped, so a body longer than announced still says 100.
                            val percent = (copied * 100L / total).toInt().coerceIn(0, 100)
                            if (percent != lastPercent) {
                                lastPercent = percent
                                onPercent(percent)
                            }
                        }
                    }
                }
            }
        }
    }
}
