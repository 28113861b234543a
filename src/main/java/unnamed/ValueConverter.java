/*
 * Function object whose behavior is picked by a variant byte: 0 converts a color to Oklab and
 * returns its components, 1 returns its input, and any other value returns Unit. The three shared
 * instances cover variants 0, 1 and 2.
 */
package unnamed;

public final class ValueConverter extends Converter implements ComposeCallback {
   public static final ValueConverter RECT_CONVERTER = new ValueConverter(1, (byte) 0);
   public static final ValueConverter IDENTITY_CONVERTER = new ValueConverter(1, (byte) 1);
   public static final ValueConverter UNIT_CONVERTER = new ValueConverter(1, (byte) 2);
   public final byte variant;

   public ValueConverter(int arity, byte variant) {
      super(arity);
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object it) {
      switch (this.variant) {
         case 0: {
            // Convert the packed color to Oklab and split it into its four components
            long converted = Color.convert(((Color) it).value, ColorSpaces.Oklab);
            float red = Color.red(converted);
            float green = Color.green(converted);
            float blue = Color.blue(converted);
            float alpha = Color.alpha(converted);
            // Alpha goes first in the vector, followed by the three channels read from the
            // converted color.
            return new FloatVector4(alpha, red, green, blue);
         }
         case 1:
            return it;
         default:
            return Unit.INSTANCE;
      }
   }
}
