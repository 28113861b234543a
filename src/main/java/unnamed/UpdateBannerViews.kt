package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/*
 * What ViewUtils.UpdateBanner builds on: the label and flags of a banner state (BannerContent), its
 * click, resume effect and dialog dismiss (each a kind of a merged lambda in the app; only the kinds
 * the banner creates are here), and the composables it draws with (MathUtils.Banner hands on to
 * UpdateBannerBar; Dialogs.AlertDialog is in Dialogs.kt; FailureDialogLambda draws FailureDialogContent).
 */

/** A banner's [text]; [clickable] banners take the click, [isError] ones show in the error colour. */
class BannerContent(@JvmField val text: String, @JvmField val clickable: Boolean, @JvmField val isError: Boolean)

/**
 * The banner's click (kind 3): what it does depends on the updater's state at the time of the tap.
 * An available update is downloaded, a ready one installed, "Allow updates" opens the system screen
 * where this app may be allowed to install packages (the resume effect installs once it is),
 * "Confirm update" brings up the installer's confirmation, and a failure opens its dialog.
 */
class BannerClickLambda(@JvmField val kind: Byte) : Function0<Unit> {
    @JvmField var viewModel: ServiceWorkViewModel? = null
    @JvmField var context: Context? = null
    @JvmField var state: State<*>? = null
    @JvmField var dialogShown: MutableState<Boolean>? = null

    override fun invoke() {
        val vm = viewModel!!
        val context = context!!
        when (val current = state!!.value) {
            is UpdateAvailableState -> vm.download()
            is UpdateReadyState -> vm.install()
            is NeedsInstallPermission -> context.startActivity(
                Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
            is ProgressState -> context.startActivity(Intent(current.prompt).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            is UpdateFailure -> dialogShown!!.value = true
            else -> Unit
        }
    }
}

/** The failure dialog's dismiss (kind 14): clears the flag that shows it. */
class DismissLambda(@JvmField val kind: Byte) : Function0<Unit> {
    @JvmField var state: MutableState<Boolean>? = null

    override fun invoke() {
        state!!.value = false
    }
}

/**
 * The banner's resume effect (kind 15, TaggedLambda's last case): each time the screen resumes the
 * view model checks again or installs what waited for the permission; nothing is undone on pause.
 */
class BannerResumeEffect(@JvmField val kind: Byte) : Function1<LifecycleResumePauseEffectScope, LifecyclePauseOrDisposeEffectResult> {
    @JvmField var captured: Any? = null

    override fun invoke(scope: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
        (captured as ServiceWorkViewModel).onResumed()
        return scope.onPauseOrDispose { }
    }
}

/**
 * The banner itself: a rounded bar with [text] (and a smaller [detail] line), in [color] (a boxed
 * Compose Color; null for the accent), taking [onClick] when it is not null.
 */
@Composable
fun UpdateBannerBar(text: String, detail: String?, color: Any?, onClick: (() -> Unit)?) {
    val container = (color as Color?) ?: Color(ChartDimens.accentContainer.toULong())
    val shape = RoundedCornerShape(14.dp)
    Surface(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        shape = shape,
        color = container,
        contentColor = if (color != null) Color.White else Color(ChartDimens.accent.toULong()),
    ) {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(text, fontWeight = FontWeight.SemiBold)
            if (detail != null) Text(detail, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** What the failure dialog shows: the failure's message, "Close", and "Try again" when it has a release. */
@Composable
fun FailureDialogContent(failure: UpdateFailure?, viewModel: ServiceWorkViewModel, dialogShown: MutableState<Boolean>) {
    Column(Modifier.padding(24.dp)) {
        Text("Update failed", style = MaterialTheme.typography.titleMedium)
        Text(failure?.message ?: "", Modifier.padding(top = 12.dp), style = MaterialTheme.typography.bodyMedium)
        Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = { dialogShown.value = false }) { Text("Close") }
            if (failure?.release != null) {
                TextButton(onClick = {
                    dialogShown.value = false
                    viewModel.download()
                }) { Text("Try again") }
            }
        }
    }
}

/** Compose shape hand-ons for Java callers. */
object RoundedCornerShapes {
    /** Corners of [radius] dp. */
    @JvmStatic
    fun of(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

/** Compose colour hand-ons for Java callers. */
object ColorUtils {
    /** The packed colour as a (boxed) Compose Color, for nullable Color parameters. */
    @JvmStatic
    fun box(packed: Long): Any = Color(packed.toULong())
}

/** Modifier and border hand-ons for Java callers. */
object ModifierHelpers {
    /** A border [width] dp wide in [color] (a packed colour). */
    @JvmStatic
    fun border(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))
}
