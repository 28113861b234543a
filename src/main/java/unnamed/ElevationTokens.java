/*
 * Exposes one constant, an elevation of 3.0, set in the static initializer.
 */
package unnamed;

public abstract class ElevationTokens {
   public static final float elevation;

   static {
      ColorRole containerColor = ColorRole.SurfaceContainer;
      elevation = 3.0F;
      ShapeKey shape = ShapeKey.CornerExtraSmall;
   }
}
