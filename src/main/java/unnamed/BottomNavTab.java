/*
 * Describes one bottom-navigation tab as a menu item whose type byte picks the label, the
 * lowercase description string and the screen that bind composes. Types 0, 1 and 2 map to
 * Check-in, Insights and Ring, and every other value falls to Trends, so an out-of-range type
 * never fails. icon and order are plain mutable fields that the constructor leaves unset and the
 * getters return as they are. bind opens a restart group keyed per type, runs or skips that type's
 * screen, then registers a restart lambda that reruns bind for this same tab.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.lang.invoke.VarHandle;

public final class BottomNavTab implements MenuItemSpec {
    /**
     * Final, so the label, description and composed screen stay consistent for the tab's lifetime;
     * any value other than 0, 1 or 2, for example 3 or -1, acts as Trends.
     */
    public final byte type;

    public ImageVector icon;
    /**
     * Stored as a byte and widened by getOrder, so orders range from -128 to 127 and negative ones
     * stay negative.
     */
    public byte order;

    public BottomNavTab(byte type) {
        this.type = type;
    }

    @Override
    public String getLabel() {
        switch (type) {
            case 0:
                return "Check-in";
            case 1:
                return "Insights";
            case 2:
                return "Ring";
            default:
                return "Trends";
        }
    }

    @Override
    public String getDescription() {
        // Uses the same type mapping as getLabel, so each label has exactly one matching
        // identifier.
        switch (type) {
            case 0:
                return "checkin";
            case 1:
                return "insights";
            case 2:
                return "ring";
            default:
                return "trends";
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
    public void bind(Composer $composer, int $changed) {
        // All four branches have the same shape; only the group key, the screen call and the
        // TabLambda kind differ.
        switch (type) {
            case 0: {
                Composer $composer2 = $composer;
                // The integer is the group key used to match this group across recompositions;
                // each type has its own key, so the groups of different tabs are not matched with
                // one another.
                $composer2.startRestartGroup(480940054);
                // Bit 0 of $changed forces execution; it goes to shouldExecute both as a boolean
                // and as the raw flags, and when the body is not run, skipToGroupEnd keeps the
                // group's contents in place.
                int forced = $changed & 1;
                if ($composer2.shouldExecute(forced != 0, forced)) {
                    CheckInScreenKt.CheckInScreen(null, $composer2, 0);
                } else {
                    $composer2.skipToGroupEnd();
                }
                // Each type registers its own restart lambda bound to this tab, so the scope
                // reruns the same screen; the TabLambda kind differs per type (the kinds of the
                // merged lambdas the tabs came with).
                ScopeUpdateScope scope = $composer2.endRestartGroup();
                // endRestartGroup returns null when nothing in the group can be invalidated, and
                // then no restart lambda is registered.
                if (scope != null) {
                    TabLambda restart = new TabLambda((byte) 3);
                    restart.owner = this;
                    // The fence publishes the owner field before the lambda reaches the scope, so
                    // a thread that later runs the lambda sees its tab.
                    VarHandle.storeStoreFence();
                    scope.updateScope(restart);
                }
                return;
            }
            case 1: {
                Composer $composer2 = $composer;
                $composer2.startRestartGroup(-558805286);
                int forced = $changed & 1;
                if ($composer2.shouldExecute(forced != 0, forced)) {
                    HomeScreens.InsightsScreen($composer2, 0);
                } else {
                    $composer2.skipToGroupEnd();
                }
                ScopeUpdateScope scope = $composer2.endRestartGroup();
                if (scope != null) {
                    TabLambda restart = new TabLambda((byte) 21);
                    restart.owner = this;
                    VarHandle.storeStoreFence();
                    scope.updateScope(restart);
                }
                return;
            }
            case 2: {
                Composer $composer2 = $composer;
                $composer2.startRestartGroup(1181064527);
                int forced = $changed & 1;
                if ($composer2.shouldExecute(forced != 0, forced)) {
                    SyncStatusUi.SyncStatusScreen(null, null, $composer2, 0);
                } else {
                    $composer2.skipToGroupEnd();
                }
                ScopeUpdateScope scope = $composer2.endRestartGroup();
                if (scope != null) {
                    TabLambda restart = new TabLambda((byte) 3);
                    restart.owner = this;
                    VarHandle.storeStoreFence();
                    scope.updateScope(restart);
                }
                return;
            }
            default: {
                Composer $composer2 = $composer;
                $composer2.startRestartGroup(439797999);
                int forced = $changed & 1;
                if ($composer2.shouldExecute(forced != 0, forced)) {
                    DashboardMetricsKt.DashboardRoute(null, $composer2, 0);
                } else {
                    $composer2.skipToGroupEnd();
                }
                ScopeUpdateScope scope = $composer2.endRestartGroup();
                if (scope != null) {
                    TabLambda restart = new TabLambda((byte) 19);
                    restart.owner = this;
                    VarHandle.storeStoreFence();
                    scope.updateScope(restart);
                }
                return;
            }
        }
    }
}
