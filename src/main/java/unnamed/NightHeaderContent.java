package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.time.Instant;
import java.time.ZoneId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of DashboardScreensKt.NightHeader. Kind 0 is registered when no night is
 * selected, kind 1 after the header is drawn; both compose the header again.
 */
public final class NightHeaderContent implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public DashboardUiState night;
    public Instant now;
    public ZoneId zoneId;
    public Function0 onPrevious;
    public Function0 onNext;
    public int changed;

    public NightHeaderContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        DashboardScreensKt.NightHeader(night, now, zoneId, onPrevious, onNext, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
