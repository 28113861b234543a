/*
 * Maps color roles to concrete colors of a scheme, and backgrounds back to their content colors.
 * colorSchemeLocal carries the current scheme, and colorForRole picks a scheme field by role.
 * colorForRoleComposed does the same with the scheme read from the composition. resolveColor finds
 * the content color that belongs on a given background. resolveComposedColor wraps resolveColor in
 * a replace group with a fallback. contentColorLocal is a second local, built the same way.
 */
package unnamed;

public abstract class ColorSchemeMapping {
   public static final IconStyleSet colorSchemeLocal;
   public static final IconStyleSet contentColorLocal;

   static {
      // The two locals are built identically except for the DefaultsFactory kind byte.
      DefaultsFactory schemeFactory = new DefaultsFactory((byte)25);
      colorSchemeLocal = new IconStyleSet(schemeFactory);
      DefaultsFactory contentFactory = new DefaultsFactory((byte)26);
      contentColorLocal = new IconStyleSet(contentFactory);
   }

   /**
    * Dispatches on ColorRole ordinals, so the cases depend on the enum's declaration order.
    * Inserting or reordering a constant silently shifts every later role onto a different field.
    * For example, ordinal 25 returns primary; a role added before it would move primary to 26,
    * which here returns primaryContainer.
    */
   public static final long colorForRole(MotionTextStyles colors, ColorRole role) {
      long color;
      switch (role.ordinal()) {
         case 0:
            color = colors.background;
            break;
         case 1:
            color = colors.error;
            break;
         case 2:
            color = colors.errorContainer;
            break;
         case 3:
            color = colors.inverseOnSurface;
            break;
         case 4:
            color = colors.inversePrimary;
            break;
         case 5:
            color = colors.inverseSurface;
            break;
         case 6:
            color = colors.onBackground;
            break;
         case 7:
            color = colors.onError;
            break;
         case 8:
            color = colors.onErrorContainer;
            break;
         case 9:
            color = colors.onPrimary;
            break;
         case 10:
            color = colors.onPrimaryContainer;
            break;
         case 11:
            color = colors.onPrimaryFixed;
            break;
         case 12:
            color = colors.onPrimaryFixedVariant;
            break;
         case 13:
            color = colors.onSecondary;
            break;
         case 14:
            color = colors.onSecondaryContainer;
            break;
         case 15:
            color = colors.onSecondaryFixed;
            break;
         case 16:
            color = colors.onSecondaryFixedVariant;
            break;
         case 17:
            color = colors.onSurface;
            break;
         case 18:
            color = colors.onSurfaceVariant;
            break;
         case 19:
            color = colors.onTertiary;
            break;
         case 20:
            color = colors.onTertiaryContainer;
            break;
         case 21:
            color = colors.onTertiaryFixed;
            break;
         case 22:
            color = colors.onTertiaryFixedVariant;
            break;
         case 23:
            color = colors.outline;
            break;
         case 24:
            color = colors.outlineVariant;
            break;
         case 25:
            color = colors.primary;
            break;
         case 26:
            color = colors.primaryContainer;
            break;
         case 27:
            color = colors.primaryFixed;
            break;
         case 28:
            color = colors.primaryFixedDim;
            break;
         case 29:
            color = colors.scrim;
            break;
         case 30:
            color = colors.secondary;
            break;
         case 31:
            color = colors.secondaryContainer;
            break;
         case 32:
            color = colors.secondaryFixed;
            break;
         case 33:
            color = colors.secondaryFixedDim;
            break;
         case 34:
            color = colors.surface;
            break;
         case 35:
            color = colors.surfaceBright;
            break;
         case 36:
            color = colors.surfaceContainerHigh;
            break;
         case 37:
            color = colors.surfaceContainerHighest;
            break;
         case 38:
            color = colors.surfaceContainerLow;
            break;
         case 39:
            color = colors.surfaceContainerLowest;
            break;
         case 40:
            color = colors.surfaceDim;
            break;
         case 41:
            color = colors.surfaceContainer;
            break;
         case 42:
            color = colors.surfaceTint;
            break;
         case 43:
            color = colors.surfaceVariant;
            break;
         case 44:
            color = colors.tertiary;
            break;
         case 45:
            color = colors.tertiaryContainer;
            break;
         case 46:
            color = colors.tertiaryFixed;
            break;
         case 47:
            color = colors.tertiaryFixedDim;
            break;
         // Reached only for an ordinal outside 0 to 47; the 0L return applies only if
         // noWhenBranchMatched returns normally.
         default:
            CoroutineErrors.noWhenBranchMatched();
            return 0L;
      }

      return color;
   }

   /**
    * Must be called during composition, since it reads the scheme from colorSchemeLocal through
    * the composer.
    */
   public static final long colorForRoleComposed(ColorRole role, Composer2 composer) {
      ComposeSettings settings = LocalSettings.settings;
      IconStyleSet local = colorSchemeLocal;
      return colorForRole((MotionTextStyles)((ComposerImpl)composer).consume(local), role);
   }

   /**
    * Compares color against each background-type role in a fixed order and returns the content
    * color of the first match. If two roles share a value, the earlier check wins: when surface
    * equals background, onBackground is returned, not onSurface. All surface and surface-container
    * variants map to onSurface, and each fixed and fixed-dim pair shares one on-fixed color. A
    * color that matches no role yields ColorUtils.UNSPECIFIED.
    */
   public static final long resolveColor(MotionTextStyles colors, long color) {
      long primary = colors.primary;
      long onTertiaryFixed = colors.onTertiaryFixed;
      long onSecondaryFixed = colors.onSecondaryFixed;
      long onPrimaryFixed = colors.onPrimaryFixed;
      long onSurface = colors.onSurface;
      ColorCompanion companion = ColorUtils.Companion;
      if (PackedValues.equal(color, primary)) {
         return colors.onPrimary;
      } else if (PackedValues.equal(color, colors.secondary)) {
         return colors.onSecondary;
      } else if (PackedValues.equal(color, colors.tertiary)) {
         return colors.onTertiary;
      } else if (PackedValues.equal(color, colors.background)) {
         return colors.onBackground;
      } else if (PackedValues.equal(color, colors.error)) {
         return colors.onError;
      } else if (PackedValues.equal(color, colors.primaryContainer)) {
         return colors.onPrimaryContainer;
      } else if (PackedValues.equal(color, colors.secondaryContainer)) {
         return colors.onSecondaryContainer;
      } else if (PackedValues.equal(color, colors.tertiaryContainer)) {
         return colors.onTertiaryContainer;
      } else if (PackedValues.equal(color, colors.errorContainer)) {
         return colors.onErrorContainer;
      } else if (PackedValues.equal(color, colors.inverseSurface)) {
         return colors.inverseOnSurface;
      } else if (PackedValues.equal(color, colors.surface)) {
         return onSurface;
      } else if (PackedValues.equal(color, colors.surfaceVariant)) {
         return colors.onSurfaceVariant;
      } else if (PackedValues.equal(color, colors.surfaceBright)) {
         return onSurface;
      } else if (PackedValues.equal(color, colors.surfaceContainerHigh)) {
         return onSurface;
      } else if (PackedValues.equal(color, colors.surfaceContainerHighest)) {
         return onSurface;
      } else if (PackedValues.equal(color, colors.surfaceContainerLow)) {
         return onSurface;
      } else if (PackedValues.equal(color, colors.surfaceContainerLowest)) {
         return onSurface;
      } else if (PackedValues.equal(color, colors.surfaceDim)) {
         return onSurface;
      } else if (PackedValues.equal(color, colors.surfaceContainer)) {
         return onSurface;
      } else if (PackedValues.equal(color, colors.primaryFixed)) {
         return onPrimaryFixed;
      } else if (PackedValues.equal(color, colors.primaryFixedDim)) {
         return onPrimaryFixed;
      } else if (PackedValues.equal(color, colors.secondaryFixed)) {
         return onSecondaryFixed;
      } else if (PackedValues.equal(color, colors.secondaryFixedDim)) {
         return onSecondaryFixed;
      } else if (PackedValues.equal(color, colors.tertiaryFixed)) {
         return onTertiaryFixed;
      } else if (PackedValues.equal(color, colors.tertiaryFixedDim)) {
         return onTertiaryFixed;
      } else {
         ColorUtils.Companion.getClass();
         return ColorUtils.UNSPECIFIED;
      }
   }

   public static final long resolveComposedColor(long color, Composer2 composer) {
      ComposeSettings settings = LocalSettings.settings;
      ComposerImpl impl = (ComposerImpl)composer;
      // The replace group brackets both consume calls. The end(false) below must always pair with
      // it, so an early return between them would unbalance the groups.
      impl.startReplaceGroup(89374938);
      long resolved = resolveColor((MotionTextStyles)impl.consume(colorSchemeLocal), color);
      long result = resolved;
      // no role matched: fall back to the provided color
      if (resolved == 16L) {
         // The fallback is the value of whatever ColorUtils Defaults4.local holds at this point in
         // the composition.
         result = ((ColorUtils)impl.consume(Defaults4.local)).value;
      }

      impl.end(false);
      return result;
   }
}
