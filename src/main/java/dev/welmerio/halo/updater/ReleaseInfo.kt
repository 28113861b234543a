/*
 * Release metadata decoded from snake_case JSON keys. versionCode and apkUrl have no defaults, so
 * input lacking either fails to decode, while other absent fields become empty or zero.
 */
package dev.welmerio.halo.updater

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReleaseInfo(
    val channel: String = "",
    @SerialName("version_code") val versionCode: Int,
    @SerialName("version_name") val versionName: String = "",
    @SerialName("apk_url") val apkUrl: String,
    val sha256: String = "",
    @SerialName("size_bytes") val sizeBytes: Long = 0,
    val notes: String = "",
    @SerialName("commit_sha") val commitSha: String = "",
)
