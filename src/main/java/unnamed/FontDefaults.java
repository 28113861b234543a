/*
 * Builds the default FontFamily once, when the class loads. The family has one font entry with the
 * standard weight and empty variation settings, wrapped in a list. FontFamily needs a non-empty
 * list and fails otherwise, which the single entry here always satisfies.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.List;

public abstract class FontDefaults {
   public static final FontFamily fontFamily;

   static {
      FontWeight.Companion.getClass();
      FontWeight weight = FontWeight.standard;
      FontStyle.Companion.getClass();
      FontLoading.Companion.getClass();
      Font[] fonts = new Font[1];
      FontVariation[] variations = new FontVariation[0];
      FontVariationSettings settings = new FontVariationSettings();
      settings.settings = ArrayUtils.toCollection(variations);
      // Orders the settings write before the object is placed in the entry.
      VarHandle.storeStoreFence();
      FontEntry entry = new FontEntry();
      entry.weight = weight;
      entry.variationSettings = settings;
      fonts[0] = entry;
      VarHandle.storeStoreFence();
      List list = Arrays.asList(fonts);
      list.getClass();
      FontFamily family = new FontFamily();
      family.fonts = list;
      // An empty font list is rejected.
      if (list.isEmpty()) {
         Checks.fail("At least one font should be passed to FontFamily");
      }
      VarHandle.storeStoreFence();
      fontFamily = family;
   }
}
