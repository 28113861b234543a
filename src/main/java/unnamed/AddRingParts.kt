@file:JvmName("AddRingParts")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import dev.welmerio.halo.feature.ring.add.AddRingProgress
import dev.welmerio.halo.ringproto.RingFeature
import dev.welmerio.halo.ringproto.RingGeneration
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/*
 * The add-a-ring wizard's actions (the members its screens call on the view model, bound as
 * ConnectionCallbackRef) and the small lambda classes of its screens (AddRingStepsKt,
 * RingStatusContent), whose classes were lost. A step that talks to the ring or to Cove runs
 * through StatefulViewModel.load with the controller's work; the others write the saved progress.
 */

private fun StatefulViewModel.progress(block: AddRingProgress.() -> AddRingProgress) =
    repository.postEvent { block().copy(touchedAtMs = System.currentTimeMillis()) }

@Suppress("UNCHECKED_CAST")
private fun StatefulViewModel.own(block: (RingState) -> RingState) = (state as MutableStateFlow<RingState>).update(block)

private fun StatefulViewModel.step(busy: String, block: suspend () -> AddRingResult?) {
    val work: suspend () -> AddRingResult = { block() ?: NoAddRingResult }
    load(busy, true, work as Function1<*, *>)
}

fun StatefulViewModel.selectGeneration(generation: RingGeneration) = progress { copy(generation = generation, active = true) }

fun StatefulViewModel.acknowledgeErase(accepted: Boolean) = own { it.copy(eraseAcknowledged = accepted) }

/** Syncs the rings Cove already holds, so nothing is lost in the reset; then checks again. */
fun StatefulViewModel.syncFirst() = step("Syncing the ring\u2026") {
    @Suppress("UNCHECKED_CAST")
    val atRisk = ((state as MutableStateFlow<RingState>).value.serial as? RingListResult.Rings)?.rings.orEmpty()
    val reports = atRisk.map { ring -> repository.linkAction(true, ring.serial) }
    val rings = repository.loadRingList()
    own { it.copy(serial = rings, message = reports.lastOrNull()?.let { report -> HaloUtilsKt.syncResultMessage(report) }) }
    null
}

fun StatefulViewModel.showResetPage(page: Int) = progress { copy(resetPage = page) }

fun StatefulViewModel.restartFlips() = showResetPage(ResetSteps.FIRST_FLIP)

fun StatefulViewModel.bluetoothSettings() {
    callbacks?.contextAction?.invoke()
}

fun StatefulViewModel.allowBluetooth() {
    callbacks?.requestPermissions?.invoke()
}

/** The phone answered the Nearby devices request: the step reads Bluetooth's state again. */
fun StatefulViewModel.bluetoothAnswered() = progress { this }

/**
 * The wizard's actions bound to its view model, by kind: 1 allowBluetooth, 2 and 17
 * bluetoothSettings, 3, 4 and 6 recheckData, 5 syncFirst, 7 finish, 8 firstSync, 9 skipFirstSync,
 * 10 finishIntro, 11 retryCoveKey, 12, 20 and 21 resetAgain, 13 installKey, 14 and 16
 * turnOnMeasurements, 15 skipMeasurements, 18 startOver, 19 keepAsIs, 22 to 24 pair, 25
 * confirmReset.
 */
open class ConnectionCallbackRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val kind: Byte) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        val viewModel = boundReceiver as StatefulViewModel
        when (kind.toInt()) {
            1 -> viewModel.allowBluetooth()
            2, 17 -> viewModel.bluetoothSettings()
            3, 4, 6 -> viewModel.recheckData()
            5 -> viewModel.syncFirst()
            7 -> viewModel.finish()
            8 -> viewModel.firstSync()
            9 -> viewModel.skipFirstSync()
            10 -> viewModel.finishIntro()
            11 -> viewModel.retryCoveKey()
            12, 20, 21 -> viewModel.resetAgain()
            13 -> viewModel.installKey()
            14, 16 -> viewModel.turnOnMeasurements()
            15 -> viewModel.skipMeasurements()
            18 -> viewModel.startOver()
            19 -> viewModel.keepAsIs()
            22, 23, 24 -> viewModel.pair()
            else -> viewModel.confirmReset()
        }
        return Unit
    }
}

/** The same references as the ring status steps (RingStatusContent) build them. */
class RefAdapter(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Byte) :
    ConnectionCallbackRef(arity, receiver, owner, name, signature, flags, kind)

/** Kind 0 chooses the ring's generation ([value]); kind 1 ticks or unticks the loss ([value] is the screen state). */
class SelectionLambda(@JvmField val kind: Byte) : Function0<Unit> {
    @JvmField var viewModel: StatefulViewModel? = null
    @JvmField var value: Any? = null
    override fun invoke() {
        if (kind.toInt() == 0) viewModel!!.selectGeneration(value as RingGeneration)
        else viewModel!!.acknowledgeErase(!(value as AddRingUiState).eraseAcknowledged)
    }
}

/** The reset's Back (kind 0) and Next (kind 1) from [page]. */
class PageStepLambda(@JvmField val kind: Byte) : Function0<Unit> {
    @JvmField var viewModel: StatefulViewModel? = null
    @JvmField var page: Int = 0
    override fun invoke() = viewModel!!.showResetPage(if (kind.toInt() == 0) page - 1 else page + 1)
}

/** "Wrong colour? Start the flips over". */
class RestartFlipsLambda(@JvmField val kind: Byte) : Function0<Unit> {
    @JvmField var viewModel: StatefulViewModel? = null
    override fun invoke() = viewModel!!.restartFlips()
}

/** Closes the start-over dialog. */
class DismissDialogLambda(@JvmField val kind: Byte) : Function0<Unit> {
    @JvmField var dialogShown: MutableState<Boolean>? = null
    override fun invoke() {
        dialogShown!!.value = false
    }
}

/** Kind 0: the check row's state for accessibility. */
class CheckSemanticsLambda(@JvmField val kind: Byte) : Function1<SemanticsPropertyReceiver, Unit> {
    @JvmField var checked: Boolean = false
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.stateDescription = if (checked) "done" else "not yet"
    }
}

/** Kind 13: a measurement's name in a list. */
class FormatLambdas(@JvmField val kind: Byte) : Function1<Any?, CharSequence> {
    override fun invoke(measurement: Any?): CharSequence = (measurement as RingFeature).label
}

/** The restart blocks of the wizard's step screens over (state, viewModel), by kind. */
class ScopeUpdateLambda(@JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    @JvmField var state: AddRingUiState? = null
    @JvmField var viewModel: StatefulViewModel? = null
    @JvmField var changed: Int = 0
    override fun invoke(composer: Composer, ignored: Int) {
        val flags = ComposeFns.forced(changed)
        val state = state!!
        val viewModel = viewModel!!
        when (kind.toInt()) {
            0 -> AddRingStepsKt.pairStep(state, viewModel, composer, flags)
            1 -> AddRingStepsKt.lockStep(state, viewModel, composer, flags)
            2 -> AddRingStepsKt.resetStep(state, viewModel, composer, flags)
            3 -> AddRingStepsKt.firstSyncStep(state, viewModel, composer, flags)
            4 -> AddRingStepsKt.measurementsStep(state, viewModel, composer, flags)
            5 -> AddRingStepsKt.doneStep(state, viewModel, composer, flags)
            6 -> AddRingStepsKt.introStep(state, viewModel, composer, flags)
            7 -> AddRingStepsKt.keyBackupWarning(state, viewModel, composer, flags)
            else -> AddRingStepsKt.addRingScreen(state, viewModel, composer, flags)
        }
    }
}

/** labeledText's restart block. */
class LabelLambda(@JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    @JvmField var title: String? = null
    @JvmField var body: String? = null
    @JvmField var changed: Byte = 0
    override fun invoke(composer: Composer, ignored: Int) =
        AddRingStepsKt.labeledText(title!!, body!!, composer, ComposeFns.forced(changed.toInt()))
}

/** infoPair's restart block. */
class TitleLambda(@JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    @JvmField var title: String? = null
    @JvmField var text: String? = null
    override fun invoke(composer: Composer, ignored: Int) =
        AddRingStepsKt.infoPair(title!!, text!!, composer, ComposeFns.forced(0))
}

/** checkRow's restart block. */
class MeasurementRowLambda : Function2<Composer, Int, Unit> {
    @JvmField var label: String? = null
    @JvmField var checked: Boolean = false
    @JvmField var changed: Byte = 0
    override fun invoke(composer: Composer, ignored: Int) =
        AddRingStepsKt.checkRow(label!!, checked, composer, ComposeFns.forced(changed.toInt()))
}

/** bluetoothGate's restart block. */
class PermissionLambda(@JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    @JvmField var state: AddRingUiState? = null
    @JvmField var viewModel: StatefulViewModel? = null
    @JvmField var content: Function2<Composer, Int, Unit>? = null
    @JvmField var changed: Int = 0
    override fun invoke(composer: Composer, ignored: Int) =
        AddRingStepsKt.bluetoothGate(state!!, viewModel!!, content!!, composer, ComposeFns.forced(changed))
}

/**
 * Kind 0: buttonRow's restart block (first, second: the two slots); kind 1: errorMessage's
 * (the result, the view model); kind 2: the start-over dialog's confirm button (the view model,
 * the dialog's state).
 */
class StepLambda3(@JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind.toInt()) {
            0 -> AddRingStepsKt.buttonRow(first as Function3<Any?, Composer, Int, Unit>, second as Function3<Any?, Composer, Int, Unit>,
                composer, ComposeFns.forced(54))
            1 -> AddRingStepsKt.errorMessage(first as AddRingResult, second as StatefulViewModel, composer, ComposeFns.forced(8))
            else -> (startOverButton as Function2<Composer, Int, Unit>).invoke(composer, changed)
        }
    }

    private val startOverButton: @Composable () -> Unit = {
        TextButton(onClick = {
            (second as MutableState<Boolean>).value = false
            (first as StatefulViewModel).startOver()
        }) { Text("Start over") }
    }
}

/** The start-over dialog's dismiss button: keeps going where the wizard is. */
class DialogTextLambda(@JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    @JvmField var dialogShown: MutableState<Boolean>? = null
    private val body: @Composable () -> Unit = { TextButton(onClick = { dialogShown!!.value = false }) { Text("Keep going") } }
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
}

/** The done step's card: which ring was added. */
class RingSummaryLambda(@JvmField val kind: Byte) : Function3<Any?, Composer, Int, Unit> {
    @JvmField var progress: AddRingProgress? = null
    private val body: @Composable () -> Unit = {
        val progress = progress!!
        AddRingStepsKt.infoPair("Ring", progress.serial?.let { AddRingStepsKt.shortSerial(it) } ?: "unknown", currentComposer, 0)
        AddRingStepsKt.infoPair("Model", progress.generation?.label ?: "unknown", currentComposer, 0)
    }
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
}

/** One page of the charger reset: its drawing, what to do, what to see and what if not. */
class ResetPage(
    @JvmField val title: String,
    @JvmField val doThis: String,
    @JvmField val youShouldSee: String,
    @JvmField val ifYouDont: String,
    @JvmField val nextLabel: String,
    @JvmField val drawing: ChargerPictureState,
)

/** The charger reset's pages (Ring 4's charger), in order; the flips start at [FIRST_FLIP]. */
object ResetSteps {
    const val FIRST_FLIP: Int = 1

    @JvmField
    val pages: List<ResetPage> = listOf(
        ResetPage("Put the ring on its charger",
            "Plug the charger in and put the ring on it.",
            "The charger's light comes on.",
            "Check the cable and that the ring sits flat on the charger.",
            "Next: flip the charger", ChargerPictureState(true, false, ChargerLight.ON, 8)),
        ResetPage("Flip the charger over",
            "With the ring on it, turn the charger upside down, then back up.",
            "The light turns red.",
            "Flip it again, a little slower.",
            "Next: flip again", ChargerPictureState(true, true, ChargerLight.RED, 0)),
        ResetPage("Flip it again",
            "Turn the charger upside down and back up once more.",
            "The light turns purple.",
            "Start the flips over.",
            "Next: last flip", ChargerPictureState(true, true, ChargerLight.PURPLE, 0)),
        ResetPage("Wait for blue",
            "Leave the ring on the charger, right side up.",
            "The light blinks blue: the ring is reset.",
            "Start the flips over.",
            "The light blinks blue", ChargerPictureState(true, false, ChargerLight.BLINKING_BLUE, 8)),
    )
}

/** A full-width filled button (Ranges.primaryButton). */
@Composable
fun filledButton(label: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean) {
    Button(onClick, modifier ?: Modifier, enabled = enabled) { Text(label) }
}

/** An outlined button (Ranges.secondaryButton). */
@Composable
fun secondaryButton(label: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean) {
    OutlinedButton(onClick, modifier ?: Modifier, enabled = enabled) { Text(label) }
}

/**
 * The wizard's page (addRingScreen's content): the step it is at with "Start over" (which asks
 * through [dialogShown]) and close, six dots for the steps, and the step's screen, scrolling.
 */
class AddRingFrame(@JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    @JvmField var step: RingSyncState? = null
    @JvmField var state: AddRingUiState? = null
    @JvmField var viewModel: StatefulViewModel? = null
    @JvmField var dialogShown: MutableState<Boolean>? = null

    private val body: @Composable () -> Unit = {
        val step = step!!
        val state = state!!
        val viewModel = viewModel!!
        val number = if (step == RingSyncState.DONE) 6 else minOf(step.ordinal + 1, 6)
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(start = 20.dp, top = 4.dp, end = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(if (step == RingSyncState.DONE) "ADD A RING \u00b7 DONE" else "ADD A RING \u00b7 STEP $number OF 6",
                    Modifier.weight(1f), color = Color(AppColors.stepHeader.toULong()), style = AppType.label)
                if (step != RingSyncState.DONE) {
                    TextButton(onClick = { dialogShown!!.value = true }, enabled = state.busy == null) { Text("Start over") }
                }
                IconButton(onClick = { viewModel.close() }) { Text("\u00d7") }
            }
            ParcelAndComposeUtils.ProgressDots(number, 48, currentComposer, Modifier.padding(horizontal = 20.dp))
            Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)) {
                val flags = 0
                when (step) {
                    RingSyncState.INTRO -> AddRingStepsKt.introStep(state, viewModel, currentComposer, flags)
                    RingSyncState.RESET -> AddRingStepsKt.resetStep(state, viewModel, currentComposer, flags)
                    RingSyncState.PAIR -> AddRingStepsKt.pairStep(state, viewModel, currentComposer, flags)
                    RingSyncState.KEY -> AddRingStepsKt.lockStep(state, viewModel, currentComposer, flags)
                    RingSyncState.MEASURE -> AddRingStepsKt.measurementsStep(state, viewModel, currentComposer, flags)
                    RingSyncState.FIRST_SYNC -> AddRingStepsKt.firstSyncStep(state, viewModel, currentComposer, flags)
                    RingSyncState.DONE -> AddRingStepsKt.doneStep(state, viewModel, currentComposer, flags)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
}

/** The ring that answered is not the one being added. */
data class WrongRing(@JvmField val found: String, @JvmField val expected: String) : AddRingResult()

/** The ring refused the key: it belongs to something else, with its refusal code. */
data class AlreadyOwned(@JvmField val code: Int) : LinkResult()

/** The key was sent but the ring did not confirm it. */
data object KeyUnconfirmed : LinkResult()

/** The ring is set up with something else already (the reset did not finish). */
class AlreadyBonded : AddRingResult(), OtherSetup

/** [AlreadyBonded] as the ring status steps (RingStatusContent) name it. */
interface OtherSetup

/** Modifier.size in dp, for Java callers. */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** The wizard's "Start over?" question, with its two buttons, on a rounded card. */
@Composable
fun startOverDialog(onDismiss: () -> Unit, confirmButton: @Composable () -> Unit, dismissButton: @Composable () -> Unit,
                    cornerRadius: Float, containerColor: Long, titleColor: Long, textColor: Long) {
    AlertDialog(onDismiss, confirmButton, dismissButton = dismissButton,
        title = { Text("Start over?") },
        text = { Text("Halo forgets how far this setup got and starts again at step 1. Nothing on the ring or in Cove changes.") },
        shape = RoundedCornerShape(cornerRadius.dp), containerColor = Color(containerColor.toULong()),
        titleContentColor = Color(titleColor.toULong()), textContentColor = Color(textColor.toULong()))
}

/** The charger's light as the reset drawings show it. */
enum class ChargerLight { OFF, ON, BLUE, RED, PURPLE, YELLOW, BLINKING_BLUE }
