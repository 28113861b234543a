package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.graphics.drawscope.DrawScope as ComposeDrawScope

// The add-ring wizard's pictures (ChargerDrawings) under the names its steps call, and the draw,
// semantics and restart blocks ChargerDrawings hands on to. The merged classes that hold these
// cases stay out of the build; each class below names the case it is written from.

/** The wizard's step pictures as AddRingStepsKt calls them. */
object RingDrawings {
    /** The ring with its key, unlocked or not (the lock, measurement and done steps). */
    @JvmStatic
    fun ringDrawing(unlocked: Boolean, modifier: Modifier?, composer: Composer, changed: Int) =
        ChargerDrawings.ChargerOrientation(unlocked, modifier, composer, changed)

    /** The phone's pairing prompt beside the ring on its charger (the pair step). */
    @JvmStatic
    fun pairDrawing(modifier: Modifier?, composer: Composer, changed: Int) =
        ChargerDrawings.ChargerPlaceholder(modifier, composer, changed)

    /** The charger in a reset page's state. */
    @JvmStatic
    fun pageDrawing(state: ChargerPictureState, modifier: Modifier?, composer: Composer, changed: Int) =
        ChargerDrawings.ChargerWithLight(state, modifier, composer, changed)
}

/** The ring-and-key picture's colours: the key drawn active once the ring is unlocked, faint before. */
object ColorConstants {
    @JvmField val active: Long = ChartDimens.activeColor
    @JvmField val inactive: Long = ChartDimens.placeholder
}

private fun color(packed: Long) = Color(packed.toULong())

private fun ComposeDrawScope.unit() = size.height / 10f

/** The picture's text for accessibility (DatabaseAction kind 15, its default branch). */
class DescriptionSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    @JvmField var text: String? = null
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = text!!
    }
}

/**
 * The charger in [state] (ActionDispatcher kind 18): a flip arrow beside it while flipping, the
 * body turned half round when upside down, the ring on it when on, and its light. (The case reads
 * the three flags crosswise, upsideDown for the arrow, ringOn for the turn and flipping for the
 * ring, which draws the reset's first page upside down and ringless under its text "right side up,
 * with the ring on it"; each is read here for what it names.)
 */
class ChargerPictureDrawing : Function1<ComposeDrawScope, Unit> {
    @JvmField var state: ChargerPictureState? = null
    override fun invoke(scope: ComposeDrawScope) = with(scope) {
        val picture = state!!
        val unit = unit()
        val cx = size.width / 2f
        val cy = size.height / 2f
        if (picture.flipping) {
            // An arc of 240 degrees 3.6 units right of the centre, with an arrowhead at its start.
            val capCenter = Offset(cx + 3.6f * unit, cy)
            val capRadius = unit * 1.6f
            val capStroke = capRadius * 0.16f
            val capColor = color(ChartDimens.capColor)
            drawArc(capColor, -60f, 240f, false, capCenter - Offset(capRadius, capRadius), Size(2 * capRadius, 2 * capRadius),
                style = Stroke(capStroke, cap = StrokeCap.Round))
            val brim = Offset(capCenter.x - capRadius, capCenter.y - 2.2f * capStroke)
            val head = Path().apply {
                moveTo(brim.x, brim.y)
                lineTo(brim.x - 1.8f * capStroke, brim.y + 2.6f * capStroke)
                lineTo(brim.x + 1.8f * capStroke, brim.y + 2.6f * capStroke)
                close()
            }
            drawPath(head, capColor)
        }
        rotate(if (picture.upsideDown) 180f else 0f, Offset(cx, cy)) {
            // The body, 5.2 by 1.8 units with round ends, its top 0.6 units below the centre.
            val bodyWidth = 5.2f * unit
            val bodyHeight = 1.8f * unit
            val bodyTop = cy + 0.6f * unit
            val bodyLeft = cx - bodyWidth / 2f
            val corner = CornerRadius(bodyHeight / 2f, bodyHeight / 2f)
            drawRoundRect(color(ChargerDrawings.lightColor), Offset(bodyLeft, bodyTop), Size(bodyWidth, bodyHeight), corner)
            val outline = color(ChargerDrawings.ringColor)
            drawRoundRect(outline, Offset(bodyLeft, bodyTop), Size(bodyWidth, bodyHeight), corner, Stroke(unit * 0.12f))
            val midY = bodyTop + bodyHeight / 2f
            drawLine(outline, Offset(bodyLeft, midY), Offset(bodyLeft - 1.6f * unit, bodyTop + 0.8f * bodyHeight), unit * 0.35f)
            drawRoundRect(outline, Offset(cx - 0.7f * unit, bodyTop - 1.6f * unit), Size(1.4f * unit, bodyHeight),
                CornerRadius(0.4f * unit, 0.4f * unit))
            val drawScope = DrawScope.of(this)
            if (picture.ringOn) {
                val markerRadius = 1.9f * unit
                ChargerDrawings.drawRingGlow(drawScope, Offset(cx, bodyTop - markerRadius).packedValue, markerRadius)
            }
            ChargerDrawings.drawLightGlow(drawScope, Offset(cx, midY).packedValue, unit * 0.32f, picture.light)
        }
    }
}

/**
 * The pair step's picture (CaseDispatchLambda kinds 23 and 24): kind 23 its text for
 * accessibility, 24 a phone showing a pairing prompt, radio waves, and the ring on its charger
 * with the light blinking blue.
 */
class PlaceholderCallback(@JvmField val kind: Byte) : Function1<Any?, Unit> {
    override fun invoke(receiver: Any?) {
        if (kind.toInt() == 23) {
            (receiver as SemanticsPropertyReceiver).contentDescription =
                "A phone showing Android's pairing prompt, next to the ring on its charger"
            return
        }
        with(receiver as ComposeDrawScope) {
            val unit = unit()
            val phoneWidth = 4.4f * unit
            val phoneHeight = 8.4f * unit
            val phoneLeft = size.width / 2f - 4.2f * unit
            val phoneTop = 0.8f * unit
            fun box(packed: Long, left: Float, top: Float, width: Float, height: Float, radius: Float, stroke: Stroke? = null) =
                if (stroke == null) drawRoundRect(color(packed), Offset(left, top), Size(width, height), CornerRadius(radius, radius))
                else drawRoundRect(color(packed), Offset(left, top), Size(width, height), CornerRadius(radius, radius), stroke)
            box(ChargerDrawings.lightColor, phoneLeft, phoneTop, phoneWidth, phoneHeight, 0.6f * unit)
            box(ChartDimens.surfaceColor, phoneLeft + 0.25f * unit, phoneTop + 0.4f * unit, phoneWidth - 0.5f * unit,
                phoneHeight - phoneTop, 0.35f * unit)
            // The prompt card, its title and body lines, and its two buttons.
            val promptTop = phoneTop + phoneHeight * 0.38f
            box(ChartDimens.container, phoneLeft + 0.5f * unit, promptTop, phoneWidth - unit, 2.6f * unit, 0.3f * unit)
            val lineLeft = phoneLeft + phoneTop
            box(ChartDimens.labelColor, lineLeft, promptTop + 0.4f * unit, phoneWidth - 1.6f * unit, 0.3f * unit, 0.15f * unit)
            box(ColorValues.copyWithAlpha(0.6f, ChartDimens.labelColor), lineLeft, promptTop + 0.9f * unit,
                phoneWidth - 2.4f * unit, 0.25f * unit, 0.12f * unit)
            val buttonTop = promptTop + 1.6f * unit
            box(ChartDimens.outline, lineLeft, buttonTop, 1.2f * unit, 0.6f * unit, 0.3f * unit, Stroke(unit * 0.08f))
            val phoneRight = phoneLeft + phoneWidth
            box(ChartDimens.accent, phoneRight - 2f * unit, buttonTop, 1.2f * unit, 0.6f * unit, 0.3f * unit)
            // Three waves right of the phone, fading and widening outwards.
            val waveCenter = Offset(phoneRight + 0.6f * unit, size.height / 2f)
            for (index in 0 until 3) {
                val radius = (0.7f * index + 0.6f) * unit
                drawArc(color(ColorValues.copyWithAlpha(0.8f - 0.2f * index, ChartDimens.accent)), -40f, 80f, false,
                    waveCenter - Offset(radius, radius), Size(2 * radius, 2 * radius), style = Stroke(unit * 0.16f, cap = StrokeCap.Round))
            }
            // The ring 3.6 units right of the centre, its charger below it, the light blinking blue.
            val ring = Offset(size.width / 2f + 3.6f * unit, size.height / 2f - 0.2f * unit)
            box(ChargerDrawings.lightColor, ring.x - 1.9f * unit, ring.y + 1.6f * unit, 3.8f * unit, 1.2f * unit, 0.6f * unit)
            val drawScope = DrawScope.of(this)
            ChargerDrawings.drawRingGlow(drawScope, ring.packedValue, unit * 1.4f)
            ChargerDrawings.drawLightGlow(drawScope, Offset(ring.x, ring.y + 2.2f * unit).packedValue, 0.22f * unit,
                ChargerLight.BLINKING_BLUE)
        }
    }
}

/** ChargerWithLight's restart block (SwitchLambda3 kind 23). */
class ChargerPictureRestart : Function2<Composer, Int, Unit> {
    @JvmField var captured1: ChargerPictureState? = null
    @JvmField var captured2: Modifier? = null
    override fun invoke(composer: Composer, ignored: Int) =
        ChargerDrawings.ChargerWithLight(captured1!!, captured2, composer, ComposeFns.forced(1))
}

/** ChargerOrientation's restart block (kind 3). */
class OrientationLambda(@JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    @JvmField var upsideDown: Boolean = false
    @JvmField var config: Modifier? = null
    override fun invoke(composer: Composer, ignored: Int) =
        ChargerDrawings.ChargerOrientation(upsideDown, config, composer, ComposeFns.forced(1))
}

/** ChargerPlaceholder's restart block (SwitchLambda2 kind 2). */
class PlaceholderRestart : Function2<Composer, Int, Unit> {
    @JvmField var captured: Modifier? = null
    override fun invoke(composer: Composer, ignored: Int) =
        ChargerDrawings.ChargerPlaceholder(captured, composer, ComposeFns.forced(1))
}
