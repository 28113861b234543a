/*
 * Result holding an integer status; equality, hash code and text form all depend only on status.
 */
package unnamed;

public final class KeyRefused extends AddRingResult {
   public int status;

   public KeyRefused() {
   }

   public KeyRefused(int status) {
      this.status = status;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof KeyRefused)) {
         return false;
      } else {
         KeyRefused refused = (KeyRefused)other;
         // Two instances are equal exactly when their status codes match, which keeps this
         // consistent with hashCode.
         return this.status == refused.status;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.status);
   }

   @Override
   public final String toString() {
      return SharedUtils.wrapInt(this.status, "KeyRefused(status=", ")");
   }
}
