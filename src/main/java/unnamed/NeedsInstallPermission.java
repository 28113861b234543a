/*
 * Install-permission state carrying the release that waits to be installed, with equality, hashing
 * and text form all based on that release.
 */
package unnamed;

import dev.welmerio.halo.updater.ReleaseInfo;

public final class NeedsInstallPermission implements InstallPermissionState {
   public ReleaseInfo release;

   public NeedsInstallPermission() {
   }

   public NeedsInstallPermission(ReleaseInfo release) {
      this.release = release;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NeedsInstallPermission)) {
         return false;
      } else {
         NeedsInstallPermission state = (NeedsInstallPermission) other;
         // Two states are equal only when their releases are equal; release must be set first,
         // since it is dereferenced.
         return this.release.equals(state.release);
      }
   }

   @Override
   public final int hashCode() {
      return this.release.hashCode();
   }

   @Override
   public final String toString() {
      return "NeedsInstallPermission(release=" + this.release + ")";
   }
}
