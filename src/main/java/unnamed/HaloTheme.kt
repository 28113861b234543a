package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/*
 * Halo's colours: dark text on a light surface, one blue accent for what is active or selected, a
 * violet highlight for the point under the finger, and amber/red/green for warning, error and done.
 * Java readers see a Compose Color as its packed `long`; each holder below keeps the names its
 * readers use (the same colour often stands under several names).
 */

/** The accent as a Compose [Color] (notifications take its ARGB). */
val AccentColor: Color = Color(0xFF2563EB)

/** The palette the holders below draw from, as packed colours. */
internal object HaloPalette {
    private fun packed(argb: Long): Long = Color(argb).value.toLong()

    val White = packed(0xFFFFFFFF)
    val Surface = packed(0xFFFAFAFC)
    val SurfaceVariant = packed(0xFFEEF0F4)
    val Track = packed(0xFFE4E7EC)
    val Grid = packed(0xFFDDE1E6)
    val OutlineVariant = packed(0xFFD5D9DF)
    val Outline = packed(0xFFC4C9D0)
    val Faint = packed(0xFF9AA0A8)
    val Muted = packed(0xFF6E7580)
    val TextSecondary = packed(0xFF4A5058)
    val Ink = packed(0xFF1A1C1E)
    val Accent = AccentColor.value.toLong()
    val AccentContainer = packed(0xFFDCE7FD)
    val Secondary = packed(0xFF0F766E)
    val Highlight = packed(0xFF7C3AED)
    val Warning = packed(0xFFB45309)
    val Error = packed(0xFFB91C1C)
    val ErrorContainer = packed(0xFFFDE2E2)
    val HighlightContainer = packed(0xFFEDE4FD)
    val Scrim = packed(0xFF000000)
    val Success = packed(0xFF15803D)
}

/**
 * The colours the charts and screens read. The "...Size" names are the colours the app's Material
 * colour scheme is built from (MotionTokens passes them to the ColorScheme constructor in its
 * order: largeSize primary, mediumSize onPrimary/background, smallSize containers, extraSmallSize
 * onBackground/onSurface, titleSize secondary, subtitleSize tertiary, bodySize surface, captionSize
 * onSurfaceVariant, iconSize error, labelSize outline, overlineSize outlineVariant). The one-letter
 * names are those the chart drawer reads: a the dot backing, d grid lines, e the highlighted series,
 * f the other series, i the selection line and titles, j labels, k muted text.
 */
object ChartDimens {
    @JvmField val a: Long = HaloPalette.White
    @JvmField val d: Long = HaloPalette.Grid
    @JvmField val e: Long = HaloPalette.Accent
    @JvmField val f: Long = HaloPalette.Muted
    @JvmField val i: Long = HaloPalette.Ink
    @JvmField val j: Long = HaloPalette.TextSecondary
    @JvmField val k: Long = HaloPalette.Muted

    @JvmField val largeSize: Long = HaloPalette.Accent
    @JvmField val mediumSize: Long = HaloPalette.White
    @JvmField val smallSize: Long = HaloPalette.SurfaceVariant
    @JvmField val extraSmallSize: Long = HaloPalette.Ink
    @JvmField val titleSize: Long = HaloPalette.Secondary
    @JvmField val subtitleSize: Long = HaloPalette.Highlight
    @JvmField val bodySize: Long = HaloPalette.Surface
    @JvmField val captionSize: Long = HaloPalette.TextSecondary
    @JvmField val labelSize: Long = HaloPalette.Muted
    @JvmField val overlineSize: Long = HaloPalette.OutlineVariant
    @JvmField val iconSize: Long = HaloPalette.Error

    @JvmField val PRIMARY: Long = HaloPalette.Accent
    @JvmField val SECONDARY: Long = HaloPalette.TextSecondary
    @JvmField val ON_SURFACE: Long = HaloPalette.Ink
    @JvmField val NORMAL: Long = HaloPalette.Ink
    @JvmField val MUTED: Long = HaloPalette.Muted
    @JvmField val TRACK: Long = HaloPalette.Track
    @JvmField val WARNING: Long = HaloPalette.Warning
    @JvmField val ERROR: Long = HaloPalette.Error
    @JvmField val SUCCESS: Long = HaloPalette.Success

    @JvmField val accent: Long = HaloPalette.Accent
    @JvmField val accentColor: Long = HaloPalette.Accent
    @JvmField val accentContainer: Long = HaloPalette.AccentContainer
    @JvmField val activeColor: Long = HaloPalette.Accent
    @JvmField val capColor: Long = HaloPalette.Accent
    @JvmField val colorPrimary: Long = HaloPalette.Accent
    @JvmField val knobFill: Long = HaloPalette.Accent
    @JvmField val lineColor: Long = HaloPalette.Accent
    @JvmField val selectedColor: Long = HaloPalette.Accent
    @JvmField val highlightColor: Long = HaloPalette.Accent
    @JvmField val markerInner: Long = HaloPalette.Accent
    @JvmField val colorHighlight: Long = HaloPalette.Highlight

    @JvmField val alert: Long = HaloPalette.Warning
    @JvmField val alertColor: Long = HaloPalette.Warning
    @JvmField val errorColor: Long = HaloPalette.Error
    @JvmField val goalColor: Long = HaloPalette.Success

    @JvmField val text: Long = HaloPalette.Ink
    @JvmField val textColor: Long = HaloPalette.Ink
    @JvmField val textPrimary: Long = HaloPalette.Ink
    @JvmField val primary: Long = HaloPalette.Ink
    @JvmField val primaryColor: Long = HaloPalette.Ink
    @JvmField val bodyColor: Long = HaloPalette.Ink
    @JvmField val standard: Long = HaloPalette.Ink
    @JvmField val value: Long = HaloPalette.Ink

    @JvmField val textSecondary: Long = HaloPalette.TextSecondary
    @JvmField val secondary: Long = HaloPalette.TextSecondary
    @JvmField val secondaryColor: Long = HaloPalette.TextSecondary
    @JvmField val colorSecondary: Long = HaloPalette.TextSecondary
    @JvmField val subtitleColor: Long = HaloPalette.TextSecondary
    @JvmField val statusText: Long = HaloPalette.TextSecondary
    @JvmField val label: Long = HaloPalette.TextSecondary
    @JvmField val labelColor: Long = HaloPalette.TextSecondary
    @JvmField val bodyPadding: Long = HaloPalette.TextSecondary

    @JvmField val muted: Long = HaloPalette.Muted
    @JvmField val mutedColor: Long = HaloPalette.Muted
    @JvmField val textMuted: Long = HaloPalette.Muted
    @JvmField val placeholder: Long = HaloPalette.Faint
    @JvmField val colorDefault: Long = HaloPalette.Faint

    @JvmField val trackColor: Long = HaloPalette.Track
    @JvmField val disabledContainer: Long = HaloPalette.Track
    @JvmField val gridColor: Long = HaloPalette.Grid
    @JvmField val gridLine: Long = HaloPalette.Grid
    @JvmField val outline: Long = HaloPalette.Outline
    @JvmField val outlineColor: Long = HaloPalette.Outline
    @JvmField val stroke: Long = HaloPalette.Outline
    @JvmField val container: Long = HaloPalette.SurfaceVariant
    @JvmField val sectionFill: Long = HaloPalette.SurfaceVariant
    @JvmField val fill: Long = HaloPalette.SurfaceVariant
    @JvmField val surfaceColor: Long = HaloPalette.White
    @JvmField val dialogBackground: Long = HaloPalette.White
    @JvmField val knobCenter: Long = HaloPalette.White
    @JvmField val knobRing: Long = HaloPalette.White
    @JvmField val markerColor: Long = HaloPalette.White
    @JvmField val markerOuter: Long = HaloPalette.White
    /** The rows' fills (ParcelAndComposeUtils): b a status note's, c a toggle row's and a notice's. */
    @JvmField val b: Long = HaloPalette.Surface
    @JvmField val c: Long = HaloPalette.White
}

/** The colours of the trend and check-in charts. */
object ChartColors {
    @JvmField val ACCENT: Long = HaloPalette.Accent
    @JvmField val accent: Long = HaloPalette.Accent
    @JvmField val scaleEnd: Long = HaloPalette.Accent
    @JvmField val highlight: Long = HaloPalette.Highlight
    @JvmField val TITLE: Long = HaloPalette.Ink
    @JvmField val primaryText: Long = HaloPalette.Ink
    @JvmField val text: Long = HaloPalette.TextSecondary
    @JvmField val SECONDARY_TEXT: Long = HaloPalette.TextSecondary
    @JvmField val MUTED: Long = HaloPalette.Muted
    @JvmField val muted: Long = HaloPalette.Muted
    @JvmField val FAINT: Long = HaloPalette.Faint
    @JvmField val emptyCell: Long = HaloPalette.Track
    @JvmField val background: Long = HaloPalette.White
}

/** The colours of the check-in, ring and add-ring screens. */
object AppColors {
    @JvmField val accent: Long = HaloPalette.Accent
    @JvmField val selected: Long = HaloPalette.Accent
    @JvmField val onSelected: Long = HaloPalette.White
    @JvmField val surface: Long = HaloPalette.SurfaceVariant
    @JvmField val onSurface: Long = HaloPalette.Ink
    @JvmField val stepHeader: Long = HaloPalette.Ink
    @JvmField val textLight: Long = HaloPalette.TextSecondary
    @JvmField val textMuted: Long = HaloPalette.Muted
    @JvmField val muted: Long = HaloPalette.Muted
    @JvmField val footnote: Long = HaloPalette.Muted
    @JvmField val faint: Long = HaloPalette.Faint
    @JvmField val warning: Long = HaloPalette.Warning
    @JvmField val error: Long = HaloPalette.Error
}

/** The colours of the night timeline and the trends panel. */
object Palette {
    @JvmField val primary: Long = HaloPalette.Ink
    @JvmField val valueColor: Long = HaloPalette.Ink
    @JvmField val secondary: Long = HaloPalette.TextSecondary
    @JvmField val labelColor: Long = HaloPalette.TextSecondary
    @JvmField val muted: Long = HaloPalette.Muted
}

/**
 * The Material colour scheme in effect, as Java screens read it: material3's LocalColorScheme is
 * internal and ColorScheme's getters are name-mangled, so a read of
 * `((AppColorScheme) composer.consume(AppThemeLocals.LOCAL_COLOR_SCHEME)).background` becomes
 * `AppThemeLocals.background(composer, 0)`.
 */
object AppThemeLocals {
    /** MaterialTheme.colorScheme.background as a packed colour. */
    @JvmStatic
    @Composable
    fun background(): Long = MaterialTheme.colorScheme.background.value.toLong()
}

/**
 * The app's theme: MotionTokens' colours, type and shapes, with MotionTokens.provideMotionSettings
 * providing the animation flag and the haptic player to [content] (handed on through LocalThemeContent).
 */
@Composable
fun HaloTheme(content: @Composable () -> Unit) = MaterialTheme(
    colorScheme = MotionTokens.textStyles,
    shapes = MotionTokens.shapes,
    typography = MotionTokens.typography,
) {
    CompositionLocalProvider(LocalThemeContent provides content) { MotionTokens.provideMotionSettings(currentComposer, 0) }
}

/** The content HaloTheme hands on to provideMotionSettings' content (ProviderLambda), which takes none. */
val LocalThemeContent = staticCompositionLocalOf<@Composable () -> Unit> { {} }

/**
 * The colours MotionTokens passes to the ColorScheme beside ChartDimens' "...Size" ones, under the
 * names it reads; the comment names the slot each fills.
 */
object ColorRoles {
    @JvmField val onSurface: Long = HaloPalette.AccentContainer // inversePrimary
    @JvmField val outline: Long = HaloPalette.HighlightContainer // tertiaryContainer
    @JvmField val primary: Long = HaloPalette.Ink // onTertiaryContainer
    @JvmField val secondary: Long = HaloPalette.Ink // inverseSurface
    @JvmField val tertiary: Long = HaloPalette.Surface // inverseOnSurface
    @JvmField val surface: Long = HaloPalette.ErrorContainer // errorContainer
    @JvmField val background: Long = HaloPalette.Error // onErrorContainer
    @JvmField val error: Long = HaloPalette.Scrim // scrim
    @JvmField val onError: Long = HaloPalette.White // surfaceBright
    @JvmField val errorContainer: Long = HaloPalette.Track // surfaceDim
    @JvmField val inverseSurface: Long = HaloPalette.AccentContainer // primaryFixed
    @JvmField val inverseOnSurface: Long = HaloPalette.Accent // primaryFixedDim
    @JvmField val surfaceVariant: Long = HaloPalette.Ink // onPrimaryFixed
    @JvmField val onSurfaceVariant: Long = HaloPalette.TextSecondary // onPrimaryFixedVariant
    @JvmField val primaryContainer: Long = HaloPalette.SurfaceVariant // secondaryFixed
    @JvmField val onPrimaryContainer: Long = HaloPalette.Outline // secondaryFixedDim
    @JvmField val shadow: Long = HaloPalette.Ink // onSecondaryFixed
    @JvmField val scrim: Long = HaloPalette.TextSecondary // onSecondaryFixedVariant
    @JvmField val hover: Long = HaloPalette.HighlightContainer // tertiaryFixed
    @JvmField val focus: Long = HaloPalette.Highlight // tertiaryFixedDim
    @JvmField val disabled: Long = HaloPalette.Ink // onTertiaryFixed
    @JvmField val disabledContent: Long = HaloPalette.TextSecondary // onTertiaryFixedVariant
}

/** material3's ColorScheme constructor for Java callers (MotionTokens): its 48 colours, packed, in the constructor's order. */
object ColorSchemes {
    @JvmStatic
    fun of(vararg packed: Long): ColorScheme {
        val c = packed.map { Color(it.toULong()) }
        return ColorScheme(
            c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12], c[13], c[14], c[15],
            c[16], c[17], c[18], c[19], c[20], c[21], c[22], c[23], c[24], c[25], c[26], c[27], c[28], c[29], c[30], c[31],
            c[32], c[33], c[34], c[35], c[36], c[37], c[38], c[39], c[40], c[41], c[42], c[43], c[44], c[45], c[46], c[47],
        )
    }
}

/** RoundedCornerShape(radius.dp) for Java callers (MotionTokens' shapes). */
object CornerFactory {
    @JvmStatic
    fun of(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
