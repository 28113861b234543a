package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.Manifest
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import dev.welmerio.halo.feature.ring.sync.PhoneSyncState
import dev.welmerio.halo.feature.ring.sync.SyncOutcome
import dev.welmerio.halo.feature.ring.sync.SyncReport

// The Ring tab's values, helpers and lambdas (SyncStatusUi). The classes the compiled screen
// named for its lambdas and restart blocks are lost; they stand here with the kinds their callers
// pass, each doing what its captured fields and its caller say.

/** How the Ring tab's status reads: all well, waiting for something, or needing the wearer. */
enum class RingMood { Good, Waiting, Attention }

/** Bluetooth as the Ring tab switches on it (SyncStatusContent's ordinals: ready, off, no permission, no LE). */
enum class ConnectionState {
    READY, OFF, NO_PERMISSION, NO_LE;

    companion object {
        @JvmStatic
        fun of(state: BluetoothState): ConnectionState = when (state) {
            BluetoothState.READY -> READY
            BluetoothState.BLUETOOTH_OFF -> OFF
            BluetoothState.NO_PERMISSION -> NO_PERMISSION
            BluetoothState.UNSUPPORTED -> NO_LE
        }
    }
}

/** The Ring tab's actions, built by SyncStatusScreen from its remembered callbacks. */
class SyncActions {
    @JvmField var syncNow: Function0<Unit>? = null
    @JvmField var refresh: Function0<Unit>? = null
    @JvmField var select: Function1<Any?, Unit>? = null
    @JvmField var startResolution: Function1<Any?, Unit>? = null
    @JvmField var contextAction: Function0<Unit>? = null
    @JvmField var addRing: Function0<Unit>? = null
    @JvmField var toggleManual: Function0<Unit>? = null
    @JvmField var startLiveHr: Function0<Unit>? = null
}

/** What the add-ring wizard gets besides its state: its view model and the tab's two system actions. */
class CheckinCallbacks {
    @JvmField var viewModel: StatefulViewModel? = null
    @JvmField var startResolution: Function1<Any?, Unit>? = null
    @JvmField var contextAction: Function0<Unit>? = null
    /** Asks for the Nearby devices permission (the wizard's own launcher, CheckinPrompt). */
    @JvmField var requestPermissions: Function0<Unit>? = null
}

/** The sync texts and times of the Ring tab. */
object SyncHelpers {
    /** Outcomes that need the ring set up again: no key on it, the key refused, not paired. */
    @JvmField
    val failureOutcomes: Set<SyncOutcome> = setOf(SyncOutcome.RING_HAS_NO_KEY, SyncOutcome.KEY_REFUSED, SyncOutcome.NOT_PAIRED)

    /** "just now", "12 min ago", "3 h ago", "yesterday", "4 days ago"; "never" without a time. */
    @JvmStatic
    fun formatRelativeTime(atMs: Long?, nowMs: Long): String {
        if (atMs == null) return "never"
        val minutes = (nowMs - atMs).coerceAtLeast(0L) / 60_000L
        return when {
            minutes < 1 -> "just now"
            minutes < 60 -> "$minutes min ago"
            minutes < 24 * 60 -> "${minutes / 60} h ago"
            minutes < 48 * 60 -> "yesterday"
            else -> "${minutes / (24 * 60)} days ago"
        }
    }

    /** A span in its largest whole unit: "45 min", "5 h", "3 days". */
    @JvmStatic
    fun formatDuration(ms: Long): String {
        val minutes = ms / 60_000L
        return when {
            minutes < 60 -> "$minutes min"
            minutes < 24 * 60 -> "${minutes / 60} h"
            minutes < 48 * 60 -> "a day"
            else -> "${minutes / (24 * 60)} days"
        }
    }

    /** When the periodic background sync is next due; null before the phone ever tried. */
    @JvmStatic
    fun nextSyncAt(state: PhoneSyncState, nowMs: Long): Long? {
        if (state.lastRunAtMs == null) return null
        return nowMs + SmartSyncPolicy.millisUntilDue(state, nowMs, SyncTrigger.JOB)
    }

    /** What the Sync now button says while a sync runs. */
    @JvmStatic
    fun phaseText(phase: SyncPhase?): String? = when (phase) {
        null -> null
        RingSearching -> "Looking for the ring\u2026"
        RingUploading -> "Sending readings to Cove\u2026"
        else -> "Syncing\u2026"
    }
}

/** The Ring tab's small widgets and texts. */
object Widgets {
    /** A sync report in words. */
    @JvmStatic
    fun reportMessage(report: SyncReport): String = when (report.outcome) {
        SyncOutcome.SYNCED -> if (report.eventsSent > 0) "Sent ${report.eventsSent} readings to Cove." else "Up to date."
        SyncOutcome.PARTIAL -> "Sent ${report.eventsSent} readings; the rest follow at the next sync."
        SyncOutcome.BOARD_DELIVERING -> "The bedside board is sending the ring's data."
        SyncOutcome.PHONE_DELIVERED_RECENTLY -> "This phone synced a moment ago."
        SyncOutcome.RING_NOT_HEARD -> "The ring wasn't in reach."
        SyncOutcome.LINK_FAILED -> "The connection to the ring failed."
        SyncOutcome.RING_HAS_NO_KEY -> "The ring has no key. Add it again from this tab."
        SyncOutcome.KEY_REFUSED -> "The ring refused this phone's key. Add it again from this tab."
        SyncOutcome.NO_KEY_YET -> "This phone doesn't hold the ring's key yet."
        SyncOutcome.NOT_PAIRED -> "The ring isn't paired with this phone. Add it again from this tab."
        SyncOutcome.NO_RING_BOUND -> "No ring is set up."
        SyncOutcome.SIGNED_OUT -> "Sign in to sync."
        SyncOutcome.COVE_UNREACHABLE -> "Couldn't reach Cove."
        SyncOutcome.UPLOAD_FAILED -> "Cove didn't take the readings; they stay on the ring."
        SyncOutcome.BLUETOOTH_OFF -> "Bluetooth is off."
        SyncOutcome.NO_PERMISSION -> "Halo can't use Bluetooth."
        SyncOutcome.BACKING_OFF -> "Waiting a little before trying again."
        SyncOutcome.RING_STALLED -> "The ring stopped answering."
        SyncOutcome.BUSY -> "Another sync was running."
        SyncOutcome.ADDING_RING -> "A ring is being added."
    }

    @JvmStatic
    @Composable
    fun SelectableChip(label: String, selected: Boolean, onClick: Function0<Unit>) {
        FilterChip(selected = selected, onClick = onClick, label = { Text(label) })
    }

    @JvmStatic
    @Composable
    fun StatusDot(color: Long, size: Float) {
        Box(Modifier.size(size.dp).background(Color(color.toULong()), CircleShape))
    }

    /** The same with a modifier, as the ring tab's background row calls it. */
    @JvmStatic
    @Composable
    fun StatusDot(color: Long, modifier: Modifier? = null, size: Float) {
        Box((modifier ?: Modifier).size(size.dp).background(Color(color.toULong()), CircleShape))
    }
}

/** The Ring tab's buttons and its header card. */
object RingWidgets {
    /** Role.Button, boxed for Java. */
    @JvmField val buttonRole: Any = Role.Button

    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, label: String?, role: Any?, onClick: Function0<Unit>): Modifier =
        modifier.clickable(enabled = enabled, onClickLabel = label, role = role as Role?, onClick = onClick)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    @Composable
    fun icon(image: ImageVector) = Icon(image, contentDescription = null)

    @JvmStatic
    @Composable
    fun button(label: String, onClick: Function0<Unit>?, modifier: Modifier, icon: ImageVector?) {
        OutlinedButton(onClick = { onClick?.invoke() }, modifier = modifier) {
            if (icon != null) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(8.dp))
            }
            Text(label)
        }
    }

    /**
     * The header card: a title, a big value with its unit in [accent] (or, without a value, a
     * status title and detail), then the details and the actions.
     */
    @JvmStatic
    @Composable
    fun header(title: String, value: String?, unit: String?, statusTitle: String?, statusDetail: String?, accent: Long,
               details: Function2<Composer, Int, Unit>?, actions: Function2<Composer, Int, Unit>?) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = AppType.label, color = Color(AppColors.textLight.toULong()))
            if (value != null) {
                Row(verticalAlignment = Alignment.Bottom) {
                    Text(value, style = MaterialTheme.typography.displayMedium, color = Color(accent.toULong()))
                    if (unit != null) Text(unit, style = MaterialTheme.typography.titleLarge, color = Color(accent.toULong()))
                }
            }
            if (statusTitle != null) Text(statusTitle, style = MaterialTheme.typography.headlineSmall)
            if (statusDetail != null) Text(statusDetail, style = MaterialTheme.typography.bodyMedium, color = Color(AppColors.textLight.toULong()))
            details?.let { ComposableCall(it) }
            actions?.let { ComposableCall(it) }
        }
    }
}

@Composable
private fun ComposableCall(block: Function2<Composer, Int, Unit>) {
    @Suppress("UNCHECKED_CAST")
    (block as @Composable () -> Unit)()
}

/** The icons the Ring tab builds once. */
object RingIcons {
    @JvmField var monitorHeart: ImageVector? = null
    @JvmField var keyboardArrowUp: ImageVector? = null
    @JvmField var keyboardArrowDown: ImageVector? = null
}

/** The Sync now button: busy while a sync runs (the phase in words under it). */
object SyncViews {
    /**
     * The haptics of a sync started by Sync now ([live] from the tap to its end; ApkDownloadContinuation
     * kind 2 on this engine's states): the start as the sync begins; on its new report an error plays
     * failed, else readings sent play landed, else nothing new. [seen] holds the phase and report last seen.
     */
    @JvmStatic
    fun playSyncHaptics(player: VibrationPlayer, live: MutableState<Boolean>, seen: MutableState<Pair<SyncPhase?, SyncReport?>>,
                        phase: SyncPhase?, report: SyncReport?) {
        val (previousPhase, previousReport) = seen.value
        seen.value = Pair(phase, report)
        if (!live.value) return
        if (report != null && report !== previousReport) {
            live.value = false
            player.vibrate(when {
                report.outcome != SyncOutcome.SYNCED && report.outcome != SyncOutcome.PARTIAL -> HapticEffects.syncFailedEffect
                report.eventsSent > 0 -> HapticEffects.syncLandedEffect
                else -> HapticEffects.syncNothingEffect
            })
        } else if (phase != null && previousPhase == null) {
            player.vibrate(HapticEffects.syncStartEffect)
        }
    }

    @JvmStatic
    @Composable
    fun SyncStatusButton(phase: SyncPhase?, onClick: Function0<Unit>?, modifier: Modifier?, label: String, detail: String?,
                         enabled: Boolean, busy: Boolean, @Suppress("UNUSED_PARAMETER") delay: Long) {
        Column((modifier ?: Modifier).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Button(onClick = { onClick?.invoke() }, enabled = enabled && !busy, modifier = Modifier.fillMaxWidth()) {
                if (busy) {
                    CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                    Spacer(Modifier.width(8.dp))
                }
                Text(label)
            }
            val text = SyncHelpers.phaseText(phase) ?: detail
            if (text != null) Text(text, style = AppType.caption, color = Color(AppColors.textMuted.toULong()))
        }
    }
}

/** A lambda class whose body is plain Compose: [Content] runs as the composable lambda's body. */
abstract class ComposeBlock : Function2<Composer, Int, Unit> {
    @Composable
    abstract fun Content()

    private val body: @Composable () -> Unit = { Content() }

    // The block's fields are new whenever its caller recomposes, so the body runs (bit 0, forced)
    // even where the caller passes its lambda as unchanged.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
}

/** The same for a column's content (a card's body). */
abstract class ColumnBlock : Function3<ColumnScope, Composer, Int, Unit> {
    @Composable
    abstract fun ColumnScope.Content()

    private val body: @Composable ColumnScope.() -> Unit = { Content() }

    // A composable lambda is every FunctionN at once: cast to its own type, as a cast to Function3
    // checks the arity it reports first (2).
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(scope, composer, changed)
    }
}

/** The ring's status under the battery figure: a dot in the status's mood and its headline. */
class RingStatusBadge(@JvmField val kind: Byte) : ComposeBlock() {
    @JvmField var status: RingStatus? = null

    @Composable
    override fun Content() {
        val status = status ?: return
        val color = when (status.mood) {
            RingMood.Good -> AppColors.accent
            RingMood.Waiting -> AppColors.textMuted
            RingMood.Attention -> AppColors.warning
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Widgets.StatusDot(color, 8f)
            Text(status.headline, style = MaterialTheme.typography.titleMedium)
        }
    }
}
