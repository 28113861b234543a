/*
 * Download state for a failed update that pairs a message with a release that may be null.
 * Equality compares messages with equals and releases with Intrinsics.areEqual.
 */
package unnamed;

import dev.welmerio.halo.updater.ReleaseInfo;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateFailure implements DownloadState {
    public String message;
    public ReleaseInfo release;

    public UpdateFailure(String message, ReleaseInfo release) {
        this.message = message;
        this.release = release;
    }

    public final boolean equals(final Object o) {
        final boolean b = true;
        if (this != o) {
            if (o instanceof UpdateFailure && this.message.equals(((UpdateFailure)o).message) && Intrinsics.areEqual(this.release, ((UpdateFailure)o).release)) {
                return b;
            }
            return false;
        }
        return b;
    }

    public final int hashCode() {
        // A null release adds 0. For example, a message hash h with no release gives 31h.
        return (this.message.hashCode() * 31 + ((this.release == null) ? 0 : this.release.hashCode()));
    }

    public final String toString() {
        return "Failed(message=" + this.message + ", release=" + this.release + ")";
    }
}
