package unnamed;

import java.lang.invoke.VarHandle;

public final class BottomNavTab implements MenuItemSpec {
    /**
     * type 0 is Check-in, 1 Insights, 2 Ring, anything else Trends; getLabel, getDescription and
     * bind must map each type the same way.
     */
    public final byte type;

    /**
     * Not set by the constructor, so getIcon returns null until assigned.
     */
    public TabIcon icon;
    /**
     * Stored as a byte, so an order is limited to -128 to 127.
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
    public TabIcon getIcon() {
        return icon;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public void bind(Composer $composer, int $changed) {
        switch (type) {
            case 0: {
                ComposerImpl $composer2 = (ComposerImpl) $composer;
                $composer2.X(480940054);
                // Only bit 0 of $changed goes into the composer's skip check; when the check
                // fails, the screen is not composed.
                int forced = $changed & 1;
                if ($composer2.O(forced, forced != 0)) {
                    LocalEntry entry = LocalSettings.current;
                    // Every screen is called with null for its optional arguments and 0 as
                    // $changed.
                    CheckInScreenKt.CheckInScreen(null, $composer2, 0);
                } else {
                    $composer2.R();
                }
                // Each type registers its own restart lambda bound to this tab, so the scope
                // reruns the same screen; the lambda class and kind differ per type and must stay
                // paired with it.
                RecomposeScope scope = $composer2.s();
                if (scope != null) {
                    MultiCaseLambda restart = new MultiCaseLambda((byte) 3);
                    restart.owner = this;
                    VarHandle.storeStoreFence();
                    scope.d = restart;
                }
                return;
            }
            case 1: {
                ComposerImpl $composer2 = (ComposerImpl) $composer;
                $composer2.X(-558805286);
                int forced = $changed & 1;
                if ($composer2.O(forced, forced != 0)) {
                    LocalEntry entry = LocalSettings.current;
                    HomeScreens.InsightsScreen($composer2, 0);
                } else {
                    $composer2.R();
                }
                RecomposeScope scope = $composer2.s();
                if (scope != null) {
                    MultiCaseLambda restart = new MultiCaseLambda((byte) 21);
                    restart.owner = this;
                    VarHandle.storeStoreFence();
                    scope.d = restart;
                }
                return;
            }
            case 2: {
                ComposerImpl $composer2 = (ComposerImpl) $composer;
                $composer2.X(1181064527);
                int forced = $changed & 1;
                if ($composer2.O(forced, forced != 0)) {
                    LocalEntry entry = LocalSettings.current;
                    SyncStatusUi.RingScreen(null, null, $composer2, 0);
                } else {
                    $composer2.R();
                }
                RecomposeScope scope = $composer2.s();
                if (scope != null) {
                    TabLambda restart = new TabLambda((byte) 3);
                    restart.owner = this;
                    VarHandle.storeStoreFence();
                    scope.d = restart;
                }
                return;
            }
            default: {
                ComposerImpl $composer2 = (ComposerImpl) $composer;
                $composer2.X(439797999);
                int forced = $changed & 1;
                if ($composer2.O(forced, forced != 0)) {
                    LocalEntry entry = LocalSettings.current;
                    DashboardMetricsKt.TrendsScreen(null, $composer2, 0);
                } else {
                    $composer2.R();
                }
                RecomposeScope scope = $composer2.s();
                if (scope != null) {
                    TabLambda restart = new TabLambda((byte) 19);
                    restart.owner = this;
                    VarHandle.storeStoreFence();
                    scope.d = restart;
                }
                return;
            }
        }
    }
}
