/*
 * Supplies a theme to composed content: ProvideThemedContent installs the color scheme, motion, a
 * ripple, shapes, selection colors and typography as composition locals around a content lambda.
 * ProvideThemedContentWithDefault reads motion from the surrounding composition and then delegates
 * to ProvideThemedContent. Both use the same restart-group pattern. They compare arguments into
 * dirty flags and skip the body when nothing changed. They then register a lambda so the scope can
 * rerun the call with the same arguments. localProvider is the local through which motion is both
 * provided and read back.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class ThemedContentHelpers {
   public static final IconStyleSet localProvider;

   static {
      ValueFactory firstFactory = new ValueFactory((byte)8);
      new IconStyleSet(firstFactory);
      ValueFactory motionFactory = new ValueFactory((byte)9);
      // The one local used both to provide motion in ProvideThemedContent and to read it back in
      // ProvideThemedContentWithDefault.
      localProvider = new IconStyleSet(motionFactory);
   }

   public static final void ProvideThemedContent(MotionTextStyles colors, ThemeMotion motion, ShapeSet shapes, TypographyScale typography, Composer2 composer, int changed) {
      SlotStorage defaultSlot = ComposeUtils.SUBTYPE_INFO_TRUE;
      ComposerImpl impl = (ComposerImpl)composer;
      impl.startRestartGroup(904511636);
      int dirty;
      int flag;
      // Each argument owns a three-bit slot in changed. When the caller left that slot zero, the
      // argument is compared here, and 4 (changed) or 2 (same) is written, shifted into the slot.
      // For example, if colors changed, dirty becomes changed | 4.
      if ((changed & 6) == 0) {
         if (impl.changed(colors)) {
            flag = 4;
         } else {
            flag = 2;
         }

         dirty = flag | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         if (impl.changed(motion)) {
            flag = 32;
         } else {
            flag = 16;
         }

         dirty |= flag;
      }

      if ((changed & 384) == 0) {
         if (impl.changed(shapes)) {
            flag = 256;
         } else {
            flag = 128;
         }

         dirty |= flag;
      }

      if ((changed & 3072) == 0) {
         if (impl.changed(typography)) {
            flag = 2048;
         } else {
            flag = 1024;
         }

         dirty |= flag;
      }

      // The fifth slot compares a fixed object by instance rather than a parameter;
      // ProvideThemedContentWithDefault fills this slot from its own comparison.
      if ((changed & 24576) == 0) {
         if (impl.changedInstance(defaultSlot)) {
            flag = 16384;
         } else {
            flag = 8192;
         }

         dirty |= flag;
      }

      boolean shouldRun;
      // 9362 is the sum of the same-bits of all five slots (2+16+128+1024+8192). The body is
      // skipped only when every slot reports same and bit 0 is clear. If typography changed, its
      // slot holds 2048 instead of 1024, the test fails and the body runs.
      if ((dirty & 1) != 0 || (dirty & 9362) != 9362) {
         shouldRun = true;
      } else {
         shouldRun = false;
      }

      if (impl.shouldExecute(dirty & 1, shouldRun)) {
         impl.startDefaults();
         // With bit 0 set and valid defaults, the defaults group is skipped rather than
         // recomputed.
         if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
            impl.skipToGroupEnd();
         }

         impl.endDefaults();
         ComposeSettings settings = LocalSettings.settings;
         androidx.compose.material3.c ripple = RippleFactory.create(7);
         long primary = colors.primary;
         boolean primaryChanged = impl.changed(primary);
         Object remembered = impl.rememberedValue();
         if (!primaryChanged) {
            Composer2.Companion.getClass();
         }

         // selection colors are derived from the primary color and kept until it changes
         if (primaryChanged || remembered == ComposerCompanion.EMPTY) {
            // The stored pair is primary together with a copy of primary at 40% alpha.
            remembered = new SelectionColors(primary, ColorUtils.withAlpha(0.4F, primary));
            impl.updateRememberedValue(remembered);
         }

         // All six locals are provided together, so the content sees one consistent set of colors,
         // motion, ripple, shapes, selection colors and typography.
         LocalValue[] values = new LocalValue[6];
         SelectionColors selectionColors = (SelectionColors)remembered;
         values[0] = ColorSchemeMapping.colorSchemeLocal.provides(colors);
         values[1] = localProvider.provides(motion);
         values[2] = ClickableModifiers.local.provides(ripple);
         values[3] = ShapeLocals.local.provides(shapes);
         values[4] = SelectionColorLocals.local.provides(selectionColors);
         values[5] = TypographyLocals.local.provides(typography);
         ContentLambda content = new ContentLambda((byte)3);
         content.value = typography;
         // The fence orders the typography write before the lambda is handed on, so any thread
         // reading the lambda sees the field set.
         VarHandle.storeStoreFence();
         CloseSuppressor.provideValues(values, ChartDrawing.rememberLambda(-1750539308, content, impl), impl, 56);
      } else {
         impl.skipToGroupEnd();
      }

      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         // Captures every argument and the original changed flags so the invalidated scope can
         // call ProvideThemedContent again with identical inputs.
         RestartGroupLambda restart = new RestartGroupLambda((byte)3);
         restart.colors = colors;
         restart.motion = motion;
         restart.shapes = shapes;
         restart.typography = typography;
         restart.changed = changed;
         VarHandle.storeStoreFence();
         scope.updateBlock = restart;
      }

   }

   public static final void ProvideThemedContentWithDefault(MotionTextStyles colors, ShapeSet shapes, TypographyScale typography, Composer2 composer, int changed) {
      SlotStorage defaultSlot = ComposeUtils.SUBTYPE_INFO_TRUE;
      ComposerImpl impl = (ComposerImpl)composer;
      impl.startRestartGroup(-449719819);
      int flag;
      if (impl.changedInstance(defaultSlot)) {
         flag = 2048;
      } else {
         flag = 1024;
      }

      int dirty = flag | changed;
      boolean shouldRun;
      // Only the defaults slot is compared here; colors, shapes and typography rely on the flags
      // the caller passed. 1171 keeps bit 0 plus four same-bits, and the body is skipped only when
      // they read exactly 1170.
      if ((dirty & 1171) != 1170) {
         shouldRun = true;
      } else {
         shouldRun = false;
      }

      if (impl.shouldExecute(dirty & 1, shouldRun)) {
         impl.startDefaults();
         if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
            impl.skipToGroupEnd();
         }

         impl.endDefaults();
         ComposeSettings settings = LocalSettings.settings;
         // Shifting dirty left by 3 and masking with 57344 moves this call's defaults-slot bits
         // (1024 to 4096) into the fifth slot of ProvideThemedContent (8192 to 32768).
         ProvideThemedContent(colors, (ThemeMotion)impl.consume(localProvider), shapes, typography, impl, 3462 | dirty << 3 & 57344);
      } else {
         impl.skipToGroupEnd();
      }

      RecomposeScope scope = impl.endRestartGroup();
      if (scope != null) {
         // Reruns this call with the captured colors, shapes and typography when the scope is
         // invalidated.
         RestartScopeLambda restart = new RestartScopeLambda((byte)13);
         restart.colors = colors;
         restart.shapes = shapes;
         restart.typography = typography;
         VarHandle.storeStoreFence();
         scope.updateBlock = restart;
      }

   }
}
