package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * The Sleep tab: last night's screen (DashboardScreensKt.DashboardRoute, titled "Last night"),
 * with the Outlined.Bedtime icon. ScreenProvider sets the icon and leaves the order at 0, which
 * places the tab between Today (-10) and Trends (3).
 */
public final class BedtimeNavTab implements MenuItemSpec {
    public ImageVector icon;
    public int order;

    @Override
    public String getLabel() {
        return "Sleep";
    }

    @Override
    public String getDescription() {
        return "sleep";
    }

    @Override
    public ImageVector getIcon() {
        return icon;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public void bind(Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(-1466017006);
        if (restartComposer.shouldExecute((changed & 1) != 0, changed & 1)) {
            // The screen resolves its view model from the ViewModelStoreOwner when passed null.
            DashboardScreensKt.DashboardRoute(null, restartComposer, 0);
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            TabLambda restart = new TabLambda((byte) 0);
            restart.owner = this;
            scope.updateScope(restart);
        }
    }
}
