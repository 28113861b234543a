/*
 * Implements FeedVerdict with a reason string; equality, hash and text all derive from reason
 * alone.
 */
package unnamed;

public final class Refusal implements FeedVerdict {
   public String reason;

   public Refusal(String reason) {
      this.reason = reason;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         // A null reason throws NullPointerException here and in hashCode; changing the mutable
         // reason alters the hash of an instance already stored in a hashed collection.
         if (other instanceof Refusal && this.reason.equals(((Refusal)other).reason)) {
            return true;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return this.reason.hashCode();
   }

   @Override
   public String toString() {
      return PathUtils.concat("Refused(reason=", this.reason, ")");
   }
}
