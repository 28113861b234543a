/*
 * Builds the static theme tokens once at class load: a color scheme assembled from chart dimension
 * and color role values, a Typography, five rounded corner shapes, and a static boolean
 * composition local. The Typography is built from fifteen text styles, each used twice to fill its
 * thirty arguments. provideMotionSettings reads the system animator scale and the reduce-motion
 * local, remembers an animations flag and a vibration player, and provides both to its content
 * through composition locals. The three create helpers build text styles from a font size and a
 * line height.
 */
package unnamed;

import android.content.Context;
import android.os.VibratorManager;
import android.provider.Settings;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import java.lang.invoke.VarHandle;

import kotlin.Result;

public abstract class MotionTokens {
   public static final ColorScheme textStyles;
   public static final Typography typography;
   public static final Shapes shapes;
   public static final ProvidableCompositionLocal<Boolean> iconStyles;
   /** iconStyles under the name the Sleep screen (DashboardScreensKt) reads it by: its haptics follow it. */
   public static final ProvidableCompositionLocal<Boolean> LOCAL_HAPTICS_ENABLED;

   static {
      long largeSize = ChartDimens.largeSize;
      long mediumSize = ChartDimens.mediumSize;
      long smallSize = ChartDimens.smallSize;
      long extraSmallSize = ChartDimens.extraSmallSize;
      long titleSize = ChartDimens.titleSize;
      long subtitleSize = ChartDimens.subtitleSize;
      long bodySize = ChartDimens.bodySize;
      long captionSize = ChartDimens.captionSize;
      long labelSize = ChartDimens.labelSize;
      long overlineSize = ChartDimens.overlineSize;
      long iconSize = ChartDimens.iconSize;
      long onSurface = ColorRoles.onSurface;
      long outline = ColorRoles.outline;
      long primary = ColorRoles.primary;
      long secondary = ColorRoles.secondary;
      long tertiary = ColorRoles.tertiary;
      long surface = ColorRoles.surface;
      long background = ColorRoles.background;
      long error = ColorRoles.error;
      long onError = ColorRoles.onError;
      long errorContainer = ColorRoles.errorContainer;
      long inverseSurface = ColorRoles.inverseSurface;
      long inverseOnSurface = ColorRoles.inverseOnSurface;
      long surfaceVariant = ColorRoles.surfaceVariant;
      long onSurfaceVariant = ColorRoles.onSurfaceVariant;
      long primaryContainer = ColorRoles.primaryContainer;
      long onPrimaryContainer = ColorRoles.onPrimaryContainer;
      long shadow = ColorRoles.shadow;
      long scrim = ColorRoles.scrim;
      long hover = ColorRoles.hover;
      long focus = ColorRoles.focus;
      long disabled = ColorRoles.disabled;
      long disabledContent = ColorRoles.disabledContent;
      // Every argument here is a long, so the compiler cannot catch a misplaced value. The order
      // of this list must match the parameters of ColorSchemes.of exactly, and several size values
      // repeat at different positions.
      textStyles = ColorSchemes.of(largeSize, mediumSize, smallSize, extraSmallSize, onSurface, titleSize, mediumSize, smallSize, extraSmallSize, subtitleSize, mediumSize, outline, primary, mediumSize, extraSmallSize, bodySize, extraSmallSize, smallSize, captionSize, largeSize, secondary, tertiary, iconSize, mediumSize, surface, background, labelSize, overlineSize, error, onError, errorContainer, bodySize, smallSize, smallSize, bodySize, mediumSize, inverseSurface, inverseOnSurface, surfaceVariant, onSurfaceVariant, primaryContainer, onPrimaryContainer, shadow, scrim, hover, focus, disabled, disabledContent);
      // Headings use the default font family and medium weight. Each pair is font size then line
      // height; for example, 52 then 56.
      TextStyle heading1 = createSpec(52, 56);
      TextStyle heading2 = createSpec(40, 44);
      TextStyle heading3 = createSpec(34, 38);
      TextStyle heading4 = createSpec(30, 36);
      TextStyle heading5 = createSpec(26, 32);
      TextStyle heading6 = createSpec(22, 28);
      TextStyle heading7 = createSpec(20, 26);
      TextStyle heading8 = createSpec(17, 24);
      TextStyle heading9 = createSpec(15, 20);
      // Body styles use normal weight and pass no explicit font family.
      TextStyle body1 = createDefaultSpec(16, 24);
      TextStyle body2 = createDefaultSpec(14, 20);
      TextStyle body3 = createDefaultSpec(12, 16);
      FontWeight.Companion.getClass();
      FontWeight defaultWeight = FontWeight.Companion.getMedium();
      // Labels pass medium weight straight to createTextSpec, without the default family that the
      // headings set.
      TextStyle label1 = createTextSpec(14, 20, defaultWeight);
      TextStyle label2 = createTextSpec(12, 16, defaultWeight);
      TextStyle label3 = createTextSpec(11, 14, defaultWeight);
      // Each of the fifteen styles fills two argument slots, so both groups in the Typography get
      // identical styles.
      typography = new Typography(heading1, heading2, heading3, heading4, heading5, heading6, heading7, heading8, heading9, body1, body2, body3, label1, label2, label3, heading1, heading2, heading3, heading4, heading5, heading6, heading7, heading8, heading9, body1, body2, body3, label1, label2, label3);
      RoundedCornerShape corner8 = CornerFactory.of(8.0F);
      RoundedCornerShape corner12 = CornerFactory.of(12.0F);
      RoundedCornerShape corner16 = CornerFactory.of(16.0F);
      RoundedCornerShape corner24 = CornerFactory.of(24.0F);
      RoundedCornerShape corner28 = CornerFactory.of(28.0F);
      shapes = new Shapes(corner8, corner12, corner16, corner24, corner28);
      ValueProvider provider = new ValueProvider((byte) 14);
      // Readers of a static composition local are not tracked individually. Providing a changed
      // value recomposes the whole provided subtree.
      iconStyles = CompositionLocalKt.staticCompositionLocalOf(provider);
      LOCAL_HAPTICS_ENABLED = iconStyles;
   }

   /**
    * Composable that computes the motion settings and provides them around its content. The
    * updater registered at the end lets the composer restart it on its own.
    */
   public static final void provideMotionSettings(Composer composerHandle, int changed) {
      Composer composer = composerHandle;
      composer.startRestartGroup(-1349286392);
      int dirty = changed | 6;
      // The group runs unless the changed bits show nothing to redo; otherwise skipToGroupEnd
      // keeps the earlier output.
      if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         Context context = (Context) composer.consume(AndroidLocals.LocalContext);
         boolean contextChanged = composer.changed(context);
         Object animationsEnabled = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // The animations flag is recomputed only when the context changed or nothing has been
         // remembered yet.
         rememberAnimations: {
            if (!contextChanged) {
               Composer.Companion.getClass();
               if (animationsEnabled != empty) {
                  break rememberAnimations;
               }
            }
            Object result;
            try {
               // An animator duration scale of exactly 0 means animations are off. Any other value
               // keeps them on, including the default 1.0 used when the setting is missing.
               result = !(Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F) == 0.0F);
            } catch (Throwable e) {
               // Any exception while reading the setting is captured as a failure result instead
               // of propagating.
               result = ComposeUtilsKt.failedResult(e);
            }
            // animations stay enabled when the setting can't be read
            Boolean fallback = Boolean.TRUE;
            animationsEnabled = (Boolean) (result instanceof Result.Failure ? fallback : result);
            composer.updateRememberedValue(animationsEnabled);
         }

         boolean enabled = (Boolean) animationsEnabled;
         boolean reduceMotion = (Boolean) composer.consume(MotionLocals.reduceMotion);
         // The vibration player depends on both the context and the reduce-motion flag, so a
         // change in either one rebuilds it.
         boolean inputsChanged = composer.changed(context) | composer.changed(reduceMotion);
         Object vibrator = composer.rememberedValue();
         rememberVibrator: {
            if (!inputsChanged) {
               Composer.Companion.getClass();
               if (vibrator != empty) {
                  break rememberVibrator;
               }
            }
            // With reduce motion on, the shared disabled player is used and the system vibrator is
            // never looked up.
            if (reduceMotion) {
               VibrationPlayer.Companion.getClass();
               vibrator = VibrationPlayer.disabledInstance;
            } else {
               VibrationPlayer.Companion.getClass();
               context.getClass();
               VibratorManager manager;
               // A context without a VibratorManager service yields a player built around a null
               // vibrator.
               vibrator = new VibrationPlayer((manager = context.getSystemService(VibratorManager.class)) != null
                       ? manager.getDefaultVibrator() : null);
            }
            composer.updateRememberedValue(vibrator);
         }

         // Slot 0 binds the remembered animations flag to the static local, and slot 1 binds the
         // player to the haptic local.
         ProvidedValue[] bindings = new ProvidedValue[2];
         VibrationPlayer player = (VibrationPlayer) vibrator;
         bindings[0] = iconStyles.provides(enabled);
         bindings[1] = HapticLocals.local.provides(player);
         ProviderLambda content = new ProviderLambda((byte) 29);
         VarHandle.storeStoreFence();
         CloseSuppressor.provideLocals(bindings, ChartDrawing.rememberComposableLambda(-1712551224, content, composer), composer, 48);
      } else {
         composer.skipToGroupEnd();
      }

      // Only a non-null scope gets an updater, which lets the composer re-run this function by
      // itself.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         ScopeUpdater updater = new ScopeUpdater((byte) 0);
         VarHandle.storeStoreFence();
         scope.updateScope(updater);
      }
   }

   /**
    * Both sizes go through packIntWithFlag before reaching the style factory. No font family is
    * passed here, unlike createSpec.
    */
   public static final TextStyle createTextSpec(int size, int lineHeight, FontWeight weight) {
      return TextStyleFactory.style(0L, ViewUtils.packIntWithFlag(size), weight, null, 0L, 0, ViewUtils.packIntWithFlag(lineHeight), 16646073);
   }

   public static TextStyle createDefaultSpec(int size, int lineHeight) {
      FontWeight.Companion.getClass();
      // Normal weight makes this the body-text form of createTextSpec.
      return createTextSpec(size, lineHeight, FontWeight.Companion.getNormal());
   }

   public static final TextStyle createSpec(int size, int lineHeight) {
      FontFamily fontFamily = FontFamily.Companion.getDefault();
      FontWeight.Companion.getClass();
      FontWeight weight = FontWeight.Companion.getMedium();
      // Unlike createTextSpec, this passes the default font family and always uses medium weight.
      return TextStyleFactory.style(0L, ViewUtils.packIntWithFlag(size), weight, fontFamily, 0L, 0, ViewUtils.packIntWithFlag(lineHeight), 16646041);
   }
}
