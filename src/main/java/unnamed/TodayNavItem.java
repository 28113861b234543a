/*
 * Describes the Today menu entry, with a fixed label and description, a stored icon and order. Its
 * bind method composes the dashboard screen inside a restart group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class TodayNavItem implements MenuItemSpec {
    public ImageVector icon;
    public int order;

    @Override
    public void bind(Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(673357980);
        // Whether the body runs depends only on the lowest changed bit, because bind takes no
        // arguments of its own to compare. DashboardScreen is called with null for its first two
        // arguments.
        if (composerImpl.shouldExecute((changed & 1) != 0, changed & 1)) {
            DashboardComposablesKt.DashboardScreen(null, null, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block keeps this item as its owner.
            TabLambda restartLambda = new TabLambda((byte) 13);
            restartLambda.owner = this;
            scope.updateScope(restartLambda);
        }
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
    public String getLabel() {
        return "Today";
    }

    @Override
    public String getDescription() {
        return "today";
    }
}
