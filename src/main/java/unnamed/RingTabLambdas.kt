/*
 * Kotlin objects that stand for the Ring tab's composable bodies, click handlers and recomposition
 * restarts. Callers fill the public fields before handing an instance to Compose, so each invoke
 * reads whatever was set last. Restarters call one SyncStatusUi function again with their stored
 * arguments. Content blocks build card and header bodies through ComposeBlock or ColumnBlock.
 * Callbacks send a tap to a view model, an activity launcher or a shared MutableState. Among the
 * classes, only PairedCallback, StateCallback and FunctionRef0 branch on kind, and both result
 * handlers end in SyncEntry.refresh.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import dev.welmerio.halo.feature.ring.sync.PhoneSyncState
import dev.welmerio.halo.feature.ring.sync.SyncReport
import kotlin.jvm.internal.FunctionReferenceImpl

// The Ring tab's lambdas and restart blocks (SyncStatusUi): each class keeps the kind its caller
// passes; restart blocks compose their function again with the arguments they hold.

private fun forced(changed: Int) = ComposeFns.forced(changed)

class RingStatusCardRestarter(@JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    @JvmField var syncInfo: BriefItem? = null
    @JvmField var syncState: PhoneSyncState? = null
    @JvmField var nowMs = 0L
    @JvmField var onRefresh: Function0<Unit>? = null
    @JvmField var changed = 0
    // The changed argument Compose passes is ignored; the mask comes from forced applied to the
    // stored changed field, which was saved with the other arguments when this restart was set up.
    override fun invoke(composer: Composer, changed: Int) =
        SyncStatusUi.RingStatusCard(syncInfo, syncState, nowMs, onRefresh, composer, forced(this.changed))
}

class ToggleSectionRestarter(@JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    @JvmField var collapsed = false
    @JvmField var onToggle: Function0<Unit>? = null
    /**
     * No mask is stored here, so every restart passes forced(0), the same value each time.
     */
    override fun invoke(composer: Composer, changed: Int) = SyncStatusUi.ToggleSection(collapsed, onToggle, composer, forced(0))
}

class LabeledValueRestarter(@JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    @JvmField var label: String? = null
    @JvmField var value: String? = null
    override fun invoke(composer: Composer, changed: Int) = SyncStatusUi.LabeledValue(label, value, composer, forced(0))
}

class SyncStatusContentRestarter : Function2<Composer, Int, Unit> {
    @JvmField var ringUi: RingUi? = null
    @JvmField var syncState: PhoneSyncState? = null
    @JvmField var showSync = false
    @JvmField var nowMs = 0L
    @JvmField var actions: SyncActions? = null
    @JvmField var modifier: Modifier? = null
    @JvmField var state: SyncPhase? = null
    @JvmField var changed = 0
    override fun invoke(composer: Composer, changed: Int) =
        SyncStatusUi.SyncStatusContent(ringUi, syncState, showSync, nowMs, actions, modifier, state, composer, forced(this.changed))
}

class RingBatteryHeaderRestarter : Function2<Composer, Int, Unit> {
    @JvmField var selected: BriefItem? = null
    @JvmField var status: RingStatus? = null
    @JvmField var syncState: PhoneSyncState? = null
    @JvmField var ringUi: RingUi? = null
    @JvmField var nowMs = 0L
    @JvmField var actions: SyncActions? = null
    @JvmField var state: SyncPhase? = null
    @JvmField var changed = 0
    override fun invoke(composer: Composer, changed: Int) =
        SyncStatusUi.RingBatteryHeader(selected, status, syncState, ringUi, nowMs, actions, state, composer, forced(this.changed))
}

class SyncStatusScreenRestarter(@JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    @JvmField var syncEntry: SyncEntry? = null
    @JvmField var checkin: StatefulViewModel? = null
    override fun invoke(composer: Composer, changed: Int) = SyncStatusUi.SyncStatusScreen(syncEntry, checkin, composer, forced(0))
}

class SyncTimingBarRestarter : Function2<Composer, Int, Unit> {
    @JvmField var syncState: PhoneSyncState? = null
    @JvmField var nowMs = 0L
    @JvmField var changed = 0
    override fun invoke(composer: Composer, changed: Int) = SyncStatusUi.SyncTimingBar(syncState, nowMs, composer, forced(this.changed))
}

/** The details card's open state (kind 9): closed at first. */
class CollapsedStateFactory(@JvmField val kind: Byte) : Function0<MutableState<Boolean>> {
    /**
     * Each call builds a new state set to false, so the open flag lives in whatever keeps the
     * returned state, not in this factory.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}

/** SyncStatusContent's surface content: the body for the ring chosen there, scrolling. */
class SyncStatusContentBody : ComposeBlock() {
    @JvmField var rings: List<*>? = null
    @JvmField var ringUi: RingUi? = null
    @JvmField var actions: SyncActions? = null
    @JvmField var showSync = false
    @JvmField var syncState: PhoneSyncState? = null
    @JvmField var nowMs = 0L
    @JvmField var selected: BriefItem? = null
    @JvmField var status: RingStatus? = null
    @JvmField var state: SyncPhase? = null

    @Composable
    override fun Content() {
        // The column fills the surface and scrolls itself, so the body may be taller than the
        // screen; the 16 dp vertical padding sits inside the scrolling area.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = 16.dp)) {
            SyncStatusUi.SyncStatusBody(ringUi, syncState, showSync, nowMs, actions, selected, status, state, currentComposer, 0)
        }
    }
}

/**
 * Background sync off (kind 1): Android can wake Halo when the ring comes near once the phone is
 * linked with it; [onToggle] asks for what that needs. [collapsed] is the last link attempt failing.
 */
class ToggleSectionContent(@JvmField val kind: Byte) : ColumnBlock() {
    @JvmField var collapsed = false
    @JvmField var onToggle: Function0<Unit>? = null

    @Composable
    override fun ColumnScope.Content() {
        Text("Syncs while Halo is open", style = MaterialTheme.typography.titleMedium)
        // The collapsed flag chooses between the failure text and the invitation; the title and
        // button stay the same in both cases.
        Text(
            if (collapsed) "Linking the phone with the ring didn't work. Keep the ring near and try again."
            else "Let Android wake Halo whenever the ring is near, and the ring keeps in sync without opening the app.",
            style = MaterialTheme.typography.bodyMedium, color = Color(AppColors.textLight.toULong()))
        // If onToggle is unset, the safe call makes the button do nothing.
        Button(onClick = { onToggle?.invoke() }, modifier = Modifier.fillMaxWidth()) { Text("Keep in sync in the background") }
    }
}

/** The card that stands for the add-ring buttons while a ring is being added (kind 8). */
class SyncCardContent(@JvmField val kind: Byte) : ColumnBlock() {
    @JvmField var actions: SyncActions? = null

    @Composable
    override fun ColumnScope.Content() {
        Text("Adding a ring", style = MaterialTheme.typography.titleMedium)
        Text("Pick up where you left off.", style = MaterialTheme.typography.bodyMedium, color = Color(AppColors.textLight.toULong()))
        // Continue uses the same addRing action as the header's set-up-again button, so both
        // routes reach the wizard the same way.
        Button(onClick = { actions?.addRing?.invoke() }, modifier = Modifier.fillMaxWidth()) { Text("Continue") }
    }
}

/**
 * The header's actions: what the ring needs first (Bluetooth, permission, setting up again), else
 * Sync now, busy while a sync runs.
 */
class RingBatteryActions : ComposeBlock() {
    @JvmField var ringUi: RingUi? = null
    @JvmField var actions: SyncActions? = null
    @JvmField var selected: BriefItem? = null
    @JvmField var ringRefusesSync = false
    @JvmField var syncState: PhoneSyncState? = null
    @JvmField var nowMs = 0L
    @JvmField var state: SyncPhase? = null

    @Composable
    override fun Content() {
        // Nothing is drawn until both ringUi and actions are set.
        val ui = ringUi ?: return
        val actions = actions ?: return
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Only OFF and NO_PERMISSION get a button here; READY and NO_LE add nothing to this
            // column.
            when (ConnectionState.of(ui.transport)) {
                ConnectionState.OFF -> RingWidgets.button("Bluetooth settings", actions.contextAction, Modifier.fillMaxWidth(), null)
                ConnectionState.NO_PERMISSION -> RingWidgets.button("Allow Nearby devices", actions.toggleManual, Modifier.fillMaxWidth(), null)
                else -> {}
            }
            // This button does not depend on the Bluetooth branch, so it can appear under a
            // Bluetooth button.
            if (ringRefusesSync) RingWidgets.button("Set the ring up again", actions.addRing, Modifier.fillMaxWidth(), null)
            if (selected != null) {
                // Busy is true when either a phase is set or ringUi reports syncing. For example,
                // if state is null but ui.syncing is true, the button is still disabled and shows
                // the detail text.
                val busy = state != null || ui.syncing
                val player = HapticLocals.local.current
                // The live flag is kept across recompositions and is set to true only by this
                // button's tap, so haptics play only for syncs started here; playSyncHaptics
                // clears it on the next new report.
                val live = remember { mutableStateOf(false) }
                val report = syncState?.lastReport
                // This starts at the current phase and report, so the effect's first run sees no
                // change and plays nothing for a sync that was already showing.
                val seen = remember { mutableStateOf(Pair(state, report)) }
                // The effect restarts whenever the phase or the last report changes, and each run
                // compares against the pair stored in seen.
                LaunchedEffect(state, report) { SyncViews.playSyncHaptics(player, live, seen, state, report) }
                // The button is enabled only when transport is READY. The detail text shows only
                // when phaseText gives null, which happens only with a null phase; so "Syncing…"
                // appears only when ui.syncing is true without a phase.
                SyncViews.SyncStatusButton(state, { live.value = true; actions.syncNow?.invoke() }, Modifier.fillMaxWidth(), "Sync now",
                    if (busy) "Syncing\u2026" else null, ui.transport == BluetoothState.READY, busy, 0L)
            }
        }
    }
}

/**
 * Two captured values and an action over them: kind 11 asks for Bluetooth's permissions, or with
 * Bluetooth ready the system's association with the ring (through [startResolution]); kind 12
 * selects a ring.
 */
class PairedCallback(@JvmField val kind: Byte) : Function0<Unit> {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var startResolution: Function1<Any?, Unit>? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Kind 12 reads first as SyncActions and second as BriefItem; every other kind reads first
        // as SyncEntry and second as the permission launcher.
        if (kind.toInt() == 12) {
            (first as SyncActions).select?.invoke((second as BriefItem).ring.serial)
            return
        }
        val entry = first as SyncEntry
        // With Bluetooth ready, linking goes through startResolution, which must be set, or the !!
        // throws.
        if (entry.ringUi.value.transport == BluetoothState.READY) {
            entry.linkInBackground(startResolution!!)
            return
        }
        // Scan and connect are always requested, and the notification permission is added from API
        // 33 on; for example, API 31 asks for two permissions and API 34 for three.
        val permissions = mutableListOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        if (Build.VERSION.SDK_INT >= 33) permissions += Manifest.permission.POST_NOTIFICATIONS
        (second as ManagedActivityResultLauncher<Array<String>, *>).launch(permissions.toTypedArray())
    }
}

/** The live heart-rate switch: kinds 10 (back) and 11 (close) hide the live view, 13 shows it. */
class StateCallback(@JvmField val kind: Byte) : Function0<Unit> {
    @JvmField var state: MutableState<Boolean>? = null
    override fun invoke() {
        // Kind 13 sets the state to true; any other kind sets it to false.
        state!!.value = kind.toInt() == 13
    }
}

/**
 * Kind 15: starts the system's companion-device confirmation (an IntentSender) through the
 * captured launcher. Kind 16: the wizard's back, closing the add-ring wizard.
 */
class CapturedCallback(@JvmField val kind: Byte) : Function0<Unit>, Function1<Any?, Unit> {
    /**
     * The no-argument invoke casts target to the view model, and the one-argument invoke casts it
     * to the IntentSenderRequest launcher, so target must match the invoke that will run.
     */
    @JvmField var target: Any? = null

    override fun invoke() {
        (target as StatefulViewModel).close()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(sender: Any?) {
        (target as ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>).launch(IntentSenderRequest.Builder(sender as IntentSender).build())
    }
}

/** Opens the phone's Bluetooth settings (kind 1). */
class ContextCallback(@JvmField val kind: Byte) : Function0<Unit> {
    @JvmField var context: Context? = null
    override fun invoke() {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an Activity.
        context!!.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** The end of the companion-device confirmation (kind 1): the tab reads the association again. */
class ResolutionResultHandler(@JvmField val kind: Byte) : Function1<ActivityResult, Unit> {
    @JvmField var syncEntry: SyncEntry? = null
    @JvmField var checkin: StatefulViewModel? = null
    override fun invoke(result: ActivityResult) {
        // The result code is not read, so a confirmed and a cancelled dialog both lead to the same
        // refresh.
        syncEntry!!.refresh()
    }
}

/** The answer to the permission request (kind 0): the tab reads Bluetooth's state again. */
class PermissionsResultHandler(@JvmField val kind: Byte) : Function1<Map<String, Boolean>, Unit> {
    @JvmField var syncEntry: SyncEntry? = null
    override fun invoke(result: Map<String, Boolean>) {
        // The map of granted permissions is ignored; the refresh reads the outcome from
        // SyncEntry's own state.
        syncEntry!!.refresh()
    }
}

/** The view models' no-argument methods: kind 15 syncNow, 16 refresh (SyncEntry), 17 open (the add-ring view model). */
class FunctionRef0(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val kind: Byte) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        // Every kind returns Unit; kinds other than 15 and 16 take the open path on the view
        // model.
        when (kind.toInt()) {
            15 -> (boundReceiver as SyncEntry).syncNow()
            16 -> (boundReceiver as SyncEntry).refresh()
            else -> (boundReceiver as StatefulViewModel).open()
        }
        return Unit
    }
}

/** SyncEntry.select (kind 21). */
class FunctionRef1(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val kind: Byte) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * The argument is cast to String, so a value that is not a String throws ClassCastException.
     */
    override fun invoke(serial: Any?): Any? = (boundReceiver as SyncEntry).select(serial as String)
}

/** The bar towards the next sync (kind 20): a rounded track filled to [progress]. */
class ProgressDraw(@JvmField val kind: Byte) : Function1<DrawScope, Unit> {
    @JvmField var progress: Float? = null
    override fun invoke(scope: DrawScope) {
        // A radius of half the height gives the track and the fill rounded ends.
        val radius = CornerRadius(scope.size.height / 2f)
        scope.drawRoundRect(Color(AppColors.surface.toULong()), cornerRadius = radius)
        // With no progress set, only the track is drawn.
        val share = progress ?: return
        // The fill's width is the share times the track's width; for example, a width of 200 px at
        // 0.25 fills 50 px from the left.
        scope.drawRoundRect(Color(AppColors.accent.toULong()), size = Size(scope.size.width * share, scope.size.height), cornerRadius = radius)
    }
}

/** The details header's click (kind 12): opens or closes the details. */
class PlacedLambda(@JvmField val kind: Byte) : Function0<Unit> {
    @JvmField var captured: MutableState<Boolean>? = null
    override fun invoke() {
        // Each click flips the shared state, so two clicks bring it back to where it started.
        captured!!.value = !captured!!.value
    }
}
