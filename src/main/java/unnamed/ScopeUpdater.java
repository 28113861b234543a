package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of MotionTokens.provideMotionSettings (kind 0, its one caller): when its scope
 * is invalidated, the runtime calls it to compose the motion settings again.
 */
public final class ScopeUpdater implements Function2<Composer, Integer, Unit> {
    public final byte kind;

    public ScopeUpdater(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        MotionTokens.provideMotionSettings(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
