package unnamed;

/**
 * Holds no state, so all instances are equal, share one constant hash code and return the same
 * fixed text.
 */
public final class HaloConfig {
   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if (this == other) {
         result = true;
      } else if (other instanceof HaloConfig) {
         return true;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return 117528849;
   }

   @Override
   public final String toString() {
      return "HaloConfig(baseUrl=https://app.example, googleClientId=YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com, versionCode=12, versionName=0.1.12, debug=false)";
   }

   /**
    * The base URL of Cove and of the release feed, ending in '/'. The system property
    * "halo.baseUrl" points a run at another server (such as the Cove stand-in on this machine).
    */
   public static String baseUrl() {
      return System.getProperty("halo.baseUrl", "https://api.halo.example/");
   }
}
