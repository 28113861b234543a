/*
 * Draws the update-failure dialog's content by passing the failure, view model and visibility
 * state held in its fields to FailureDialogContent, so those fields must be set before composition
 * calls invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The update-failure dialog's content (kind 2): the failure's message with "Close" and "Try again"
 * (UpdateBannerViewsKt.FailureDialogContent).
 */
public final class FailureDialogLambda implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public UpdateFailure failure;
    public ServiceWorkViewModel viewModel;
    public MutableState dialogShown;

    public FailureDialogLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Composer composer, Integer changed) {
        // Runs the content unless changed's low two bits equal 2 and the composer may skip, in
        // which case the earlier output is kept.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            UpdateBannerViewsKt.FailureDialogContent(failure, viewModel, (MutableState<Boolean>) dialogShown, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
