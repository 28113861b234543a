package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The update-failure body's "Try again" (DashboardContentLambda's default case; kind 21 of a merged
 * lambda whose name, ActionLambda, another file holds): hides the failure and downloads the release
 * again, as the failure dialog's "Try again" does.
 */
public final class RetryUpdateLambda implements Function0<Unit> {
    public final byte kind;
    public ServiceWorkViewModel state;
    public MutableState handler;

    public RetryUpdateLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke() {
        handler.setValue(false);
        state.download();
        return Unit.INSTANCE;
    }
}
