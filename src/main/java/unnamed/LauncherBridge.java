package unnamed;

public final class LauncherBridge extends oh1 {
    public d3 launcherState;

    /**
     * Passes {@code obj} to the held launcher; fails if none has been set yet.
     */
    public final void G(final Object obj) {
        // launcherState itself must be non-null, because only its inner handle is checked.
        final h3 launcherHandle = this.launcherState.a;
        if (launcherHandle != null) {
            launcherHandle.G(obj);
            return;
        }
        wx0.r("Launcher has not been initialized");
    }
}
