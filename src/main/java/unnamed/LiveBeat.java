/*
 * Mutable wrapper around one int, ibiMs, whose equality and hash depend only on that int. toString
 * passes it to PathUtils.wrap with a "LiveBeat(ibiMs=" prefix and a ")" suffix.
 */
package unnamed;

public final class LiveBeat {
    public int ibiMs;

    public LiveBeat(int ibiMs) {
        this.ibiMs = ibiMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveBeat)) {
            return false;
        }
        return ibiMs == ((LiveBeat) obj).ibiMs;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(ibiMs);
    }

    @Override
    public final String toString() {
        return PathUtils.wrap(ibiMs, "LiveBeat(ibiMs=", ")");
    }
}
