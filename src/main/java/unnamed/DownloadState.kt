package unnamed

import android.content.Intent
import dev.welmerio.halo.updater.ReleaseInfo

/**
 * What the self-updater is doing; [AppUpdater.state] holds one. The banner shows each state
 * (see ViewUtils.UpdateBanner). The download in flight is [DownloadProgress], a failure is
 * [UpdateFailure], a missing install permission is [NeedsInstallPermission].
 */
interface DownloadState

/** Nothing to offer: no newer release was found (the banner shows nothing). */
object IdleState : DownloadState

/** A newer release passed the feed's trust rules; its APK is not on the phone yet. */
data class UpdateAvailableState(@JvmField val release: ReleaseInfo) : DownloadState

/** The APK of [release] is downloaded and verified, ready to install. */
data class UpdateReadyState(@JvmField val release: ReleaseInfo) : DownloadState

/** The install session of [release] is committed; the banner shows "Installing…". */
data class CheckingState(@JvmField val release: ReleaseInfo) : DownloadState

/**
 * The installer asks the user to confirm the install of [release] ("Confirm update"); [prompt] is
 * the installer's confirmation activity.
 */
data class ProgressState(@JvmField val release: ReleaseInfo, @JvmField val prompt: Intent) : DownloadState

/** The app may not request package installs yet; [NeedsInstallPermission] is the state. */
interface InstallPermissionState : DownloadState

/**
 * The feed's answer as judged by the trust rules in [AppUpdater.checkFeed]: [NoUpdateYet],
 * [TrustedForDownload] or [Refusal]. Not sealed, since the Java class [Refusal] implements it.
 */
interface FeedVerdict

/** The feed names no release newer than the installed app. */
object NoUpdateYet : FeedVerdict

/** The release passed every trust rule and may be downloaded. */
data class TrustedForDownload(val release: ReleaseInfo) : FeedVerdict

/** What [UpdateVerifier] says of a downloaded APK. */
sealed interface ApkVerdict

/** Size and SHA-256 match the feed. */
object AcceptedVerdict : ApkVerdict

/** The APK does not match the feed, for [reason]. */
data class RejectedVerdict(val reason: String) : ApkVerdict
