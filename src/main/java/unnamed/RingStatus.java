/*
 * Immutable status value made of a mood, a headline and detail text, compared by all three fields.
 */
package unnamed;

public final class RingStatus {
   public final RingMood mood;
   public final String headline;
   public final String detail;

   public RingStatus(RingMood mood, String headline, String detail) {
      super();
      this.mood = mood;
      this.headline = headline;
      this.detail = detail;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RingStatus)) {
         return false;
      } else {
         RingStatus status = (RingStatus) other;
         // Mood is compared by reference; headline must be non-null because equals is called on
         // it.
         return this.mood == status.mood
            && this.headline.equals(status.headline)
            && this.detail.equals(status.detail);
      }
   }

   @Override
   public final int hashCode() {
      // With field hashes m, h and d the result is (m*31 + h)*31 + d, so field order changes the
      // hash.
      return (this.mood.hashCode() * 31 + this.headline.hashCode()) * 31 + this.detail.hashCode();
   }

   @Override
   public final String toString() {
      return "RingStatus(mood=" + this.mood + ", headline=" + this.headline + ", detail=" + this.detail + ")";
   }
}
