package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The content of MotionTokens.provideMotionSettings (kind 29, its one caller): the theme's content,
 * composed under the motion and haptic locals. provideMotionSettings takes no content parameter, so
 * HaloTheme hands its content on through HaloThemeKt.getLocalThemeContent().
 */
public final class ProviderLambda implements Function2<Composer, Integer, Unit> {
    public final byte kind;

    public ProviderLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Function2<Composer, Integer, Unit> content = (Function2<Composer, Integer, Unit>) composer.consume(HaloThemeKt.getLocalThemeContent());
            content.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
