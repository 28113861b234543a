package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of a navigation tab: when its scope is invalidated, the runtime calls it to
 * compose the tab again. Each tab type has its own kind (the kinds of the merged lambdas the tabs
 * came with: SwitchLambda2 3, 13, 19 and LambdaDispatcher 3, 21); every kind does the same, binding
 * its owner again with the forced flag, as those cases do.
 */
public final class TabLambda implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public MenuItemSpec owner;

    public TabLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        owner.bind(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
