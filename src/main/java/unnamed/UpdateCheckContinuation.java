/*
 * Continuation used with AppUpdater.downloadApk. When resumed, it records the result, sets the
 * sign bit of label and calls downloadApk again with three null arguments and this object.
 */
package unnamed;

import dev.welmerio.halo.updater.ReleaseInfo;

import java.io.File;

public final class UpdateCheckContinuation extends Continuation2 {
    public final AppUpdater updater;

    public ReleaseInfo releaseInfo;

    public File downloadFile;

    public int label;

    public Object result;

    public UpdateCheckContinuation(AppUpdater updater, Continuation2 c) {
        super(c);
        this.updater = updater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.updater.downloadApk(null, null, null, this);
    }
}
