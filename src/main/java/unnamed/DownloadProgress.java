/*
 * Value holder for the in-flight download state, pairing a release with an optional percentage.
 * Equality, hashing and the printed form all use both fields, and a null percent counts as equal
 * to another null percent.
 */
package unnamed;

import dev.welmerio.halo.updater.ReleaseInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * The download is in flight. [percent] may be null.
 */
public final class DownloadProgress implements DownloadState {

    public final ReleaseInfo release;
    public final Integer percent;

    public DownloadProgress(ReleaseInfo release, Integer percent) {
        // Calling getClass on a null release throws NullPointerException here, so a null release
        // is rejected at construction.
        release.getClass();
        this.release = release;
        this.percent = percent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DownloadProgress)) {
            return false;
        }
        DownloadProgress that = (DownloadProgress) other;
        if (!Intrinsics.areEqual(this.release, that.release)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.percent, that.percent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 times the release hash plus the percent value, or plus 0 when percent is
        // null; for example a release hash of 2 with percent 50 gives 62 + 50 = 112.
        int result = this.release.hashCode();
        result *= 31;
        Integer num = this.percent;
        result += num == null ? 0 : num.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Downloading(release=" + this.release + ", percent=" + this.percent + ')';
    }
}
