/*
 * Orders byte arrays lexicographically, reading each byte as unsigned 0 to 255; a shorter array
 * that is a prefix of the other sorts first.
 */
package unnamed;

import java.util.Comparator;

public enum UnsignedBytesComparator implements Comparator {
   INSTANCE;

   @Override
   public final int compare(Object left, Object right) {
      byte[] leftBytes = (byte[]) left;
      byte[] rightBytes = (byte[]) right;
      int min = Math.min(leftBytes.length, rightBytes.length);

      for(int i = 0; i < min; ++i) {
         // Masking makes 0x80 read as 128, so {-128} sorts after {127}, and each difference stays
         // within plus or minus 255.
         int leftByte = leftBytes[i] & 255;
         int rightByte = rightBytes[i] & 255;
         int diff = leftByte - rightByte;
         if (diff != 0) {
            return diff;
         }
      }

      return leftBytes.length - rightBytes.length;
   }

   @Override
   public final String toString() {
      return "UnsignedBytes.lexicographicalComparator() (pure Java version)";
   }
}
