package unnamed;

/**
 * Small helpers that the app's files call under this name.
 */
public final class ComposeUtilsKt {
    private ComposeUtilsKt() {
    }

    /** kotlin.Result's failure box around [th] (what runCatching returns on a throw). */
    public static Object createFailure(Throwable th) {
        return kotlin.ResultKt.createFailure(th);
    }
}
