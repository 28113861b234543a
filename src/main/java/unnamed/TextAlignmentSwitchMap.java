/*
 * Maps Layout.Alignment ordinals to switch cases: ALIGN_CENTER gets 1, and every other alignment
 * stays 0.
 */
package unnamed;

import android.text.Layout;

public abstract class TextAlignmentSwitchMap {
   public static final int[] $SwitchMap$android$text$Layout$Alignment;

   static {
      int[] ordinals = new int[Layout.Alignment.values().length];
      // A missing constant leaves its slot at 0 instead of failing class initialization.
      try {
         ordinals[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         // constant missing at runtime
      }
      $SwitchMap$android$text$Layout$Alignment = ordinals;
   }
}
