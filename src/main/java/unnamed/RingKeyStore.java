/*
 * Keeps 16-byte ring keys as hex strings in storage, under a name built from the upper-cased
 * serial. writeKey encodes a key as lowercase hex, and readKey decodes it back. readKey returns
 * null when the read throws, the entry is missing, the hex is malformed or the length is not 16.
 * keyFor and containsKey serve the RingKeys interface through readKey and hasKey.
 */
package unnamed;

import android.util.Log;

import dev.welmerio.halo.feature.ring.key.RingKeys;
import kotlin.Result.Failure;
import kotlin.text.HexExtensionsKt;
import kotlin.text.HexFormat;

import java.util.Arrays;
import java.util.Locale;

public class RingKeyStore implements RingKeys {
   public static final RingKeyStoreCompanion Companion = new RingKeyStoreCompanion();
   public LayoutNodeHolder storage;

   /**
    * Upper-casing with the root locale makes names case-insensitive: serials "ab12" and "AB12"
    * both map to "ring:AB12".
    */
   public static String keyName(String str) {
      String upperCase = str.toUpperCase(Locale.ROOT);
      upperCase.getClass();
      return "ring:".concat(upperCase);
   }

   public final boolean hasKey(String str) {
      str.getClass();
      byte[] key = readKey(str);
      if (key != null) {
         // The decoded copy is zeroed at once, so only the key's presence is reported.
         Arrays.fill(key, 0, key.length, (byte) 0);
      } else {
         key = null;
      }
      return key != null;
   }

   public final byte[] readKey(String str) {
      LayoutNodeHolder layoutNodeHolder = this.storage;
      str.getClass();
      String stored;
      try {
         stored = layoutNodeHolder.getString(keyName(str));
      } catch (Exception e) {
         // On an unrecoverable failure the stored entry is also removed, and any error from that
         // removal is caught and dropped.
         if (ErrorWrapper.isUnrecoverable(e)) {
            try {
               layoutNodeHolder.remove(keyName(str));
            } catch (Throwable th) {
               ComposeUtilsKt.createFailure(th);
            }
         }
         Log.w("RingKeys", "ring key read failed (" + ClassReferences.getKotlinClass(e.getClass()).getSimpleName() + ")");
         return null;
      }
      if (stored == null) {
         return null;
      }
      Object decoded;
      try {
         decoded = HexExtensionsKt.hexToByteArray(stored, HexFormat.Companion.getDefault());
      } catch (Throwable th) {
         decoded = ComposeUtilsKt.createFailure(th);
      }
      // A decoding failure arrives as a Failure and becomes null.
      byte[] bytes = (byte[]) (decoded instanceof Failure ? null : decoded);
      return bytes != null && bytes.length == 16 ? bytes : null;
   }

   public final void writeKey(String str, byte[] key) {
      str.getClass();
      if (key.length != 16) {
         CoroutineErrors.fail("ring key must be 16 bytes");
      } else {
         // stored as lowercase hex, two characters per byte
         StringBuilder hex = new StringBuilder(key.length << 1);
         for (byte b : key) {
            // Masking with 0xff keeps each byte as two digits: (byte) -1 becomes "ff".
            hex.append(String.format("%02x", b & 0xff));
         }
         this.storage.putString(keyName(str), hex.toString());
      }
   }

   /** RingKeys: the stored key (a fresh array the caller wipes), or null. */
   @Override
   public final byte[] keyFor(String serial) {
      return readKey(serial);
   }

   public final boolean containsKey(String serial) {
      return hasKey(serial);
   }
}
