/*
 * Plain mutable holder for an image URI, MIME type, dimensions, count and cache flag.
 */
package unnamed;

import android.net.Uri;

public final class CachedImageSpec {
   public boolean allowCache;
   public int count;
   public int height;
   public String mimeType;
   public Uri uri;
   public int width;
}
