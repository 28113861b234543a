/*
 * Loads the native library androidx.graphics.path when the class is first initialized.
 */
package unnamed;

public abstract class PathLibrary {
   private static final PathLibraryCompanion Companion = new PathLibraryCompanion();

   static {
      System.loadLibrary("androidx.graphics.path");
   }
}
