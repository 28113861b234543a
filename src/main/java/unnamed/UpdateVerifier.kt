package unnamed

import dev.welmerio.halo.updater.ReleaseInfo
import java.io.File
import java.security.MessageDigest

/** Checks a downloaded APK against the release feed: its size and its SHA-256. */
class UpdateVerifier {
    fun verify(apk: File, release: ReleaseInfo): ApkVerdict {
        if (!apk.isFile) return RejectedVerdict("the APK is missing")
        // A feed without a size (0) leaves the size unchecked; the SHA-256 is always checked.
        val size = apk.length()
        if (release.sizeBytes > 0 && size != release.sizeBytes) {
            return RejectedVerdict("size is $size bytes, the feed says ${release.sizeBytes}")
        }
        val digest = MessageDigest.getInstance("SHA-256")
        apk.inputStream().use { input ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        val actual = digest.digest().joinToString("") { "%02x".format(it) }
        return if (actual.equals(release.sha256, ignoreCase = true)) {
            AcceptedVerdict
        } else {
            RejectedVerdict("SHA-256 is $actual, the feed says ${release.sha256}")
        }
    }
}
