package unnamed;

/**
 * Menu entry for the Today screen. The label and description are fixed strings, while icon and
 * order are plain fields set by whoever builds the item.
 */
public final class TodayNavItem implements MenuItemSpec {
    public IconImage icon;
    public int order;

    @Override
    public void bind(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(673357980);
        // The low bit of changed decides whether the body runs. Otherwise the group is skipped and
        // the earlier output is kept.
        if (composerImpl.shouldExecute(changed & 1, (changed & 1) != 0)) {
            ComposeSettings settings = LocalSettings.settings;
            DashboardScreens.DashboardScreen(null, null, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope gets a restart lambda that captures this item, so the item can
        // recompose on its own.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            SwitchLambda2 restartLambda = new SwitchLambda2((byte) 13);
            restartLambda.captured = this;
            scope.restartBlock = restartLambda;
        }
    }

    @Override
    public IconImage getIcon() {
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
