/*
 * Holds a shared array listing the two layout types, primary first.
 */
package unnamed;

public abstract class DefaultLayoutTypes {
   public static final LayoutType[] ALL;

   static {
      ALL = new LayoutType[]{LayoutTypes.PRIMARY, LayoutTypes.SECONDARY};
   }
}
