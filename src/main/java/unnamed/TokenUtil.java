/*
 * Generates a random token by filling 16 bytes from the shared SecureRandom and encoding them as
 * unpadded, unwrapped URL-safe Base64, which yields 22 characters.
 */
package unnamed;

import android.util.Base64;

import java.security.SecureRandom;

public abstract class TokenUtil {
    public static final SecureRandom random = new SecureRandom();

    public static String randomBase64Token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
