package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The update banner's restart block (kinds 0 and 1: after an empty banner and after a drawn one):
 * recomposes ViewUtils.UpdateBanner with the arguments it last ran with.
 */
public final class UpdateBannerLambda implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public Modifier modifier;
    public ServiceWorkViewModel viewModel;
    public byte defaults;

    public UpdateBannerLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        ViewUtils.UpdateBanner(modifier, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1), defaults);
        return Unit.INSTANCE;
    }
}
