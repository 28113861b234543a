/*
 * Wraps a single int as a value type whose equality, hash and text all come from that int.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class IndirectPointerMotionAxis {
   public static final PointerAxisCompanion Companion = new PointerAxisCompanion();
   public int value;

   /**
    * The fence orders the value write before the instance is returned, so another thread that
    * receives it sees the set value.
    */
   public static final IndirectPointerMotionAxis of(int value) {
      IndirectPointerMotionAxis axis = new IndirectPointerMotionAxis();
      axis.value = value;
      VarHandle.storeStoreFence();
      return axis;
   }

   @Override
   public final boolean equals(Object other) {
      int value = this.value;
      boolean equal;
      // Equal only when the other object is this type and holds the same int; null yields false.
      if (other instanceof IndirectPointerMotionAxis && value == ((IndirectPointerMotionAxis)other).value) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return PathUtils.concat(this.value, "IndirectPointerEventPrimaryDirectionalMotionAxis(value=", ")");
   }
}
