package unnamed;

// Composable content for settings buttons; kind selects which button is drawn
public final class SettingsButtonsLambda implements ComposableLambda2 {
    /**
     * The click action for whichever button kind selects.
     */
    public ComposeFunction0 onClick;
    public final byte kind;

    public SettingsButtonsLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte variant = kind;
        UnitValue result = UnitValue.INSTANCE;

        switch (variant) {
            case 0:
                ComposeFunction0 clickAction = onClick;
                UiComposer composer = (UiComposer) p1;
                ((Integer) p2).getClass();

                // Kind 0 only type-checks p2; the click action is remembered under the key from
                // createKey(1).
                int key = MathUtils.createKey(1);
                MathHelper.remember(clickAction, composer, key);
                break;
            case 1:
                ComposeFunction0 allExperimentsClick = onClick;
                UiComposer composerB = (UiComposer) p1;
                int changed = (Integer) p2;

                // The button is drawn unless the low two bits of changed equal exactly 2; the low
                // bit becomes the group key.
                boolean isSkipping = ((changed & 3) != 2) ? true : false;
                int groupKey = (changed & 1);

                UiComposerImpl composerImpl = (UiComposerImpl) composerB;
                if (composerImpl.shouldExecute(groupKey, isSkipping)) {
                    ComposeSettings settings = LocalSettings.INSTANCE;
                    UiModifier modifier = UiModifier.Companion;
                    UiModifier filled = androidx.compose.foundation.layout.b.c(modifier, 1.0f);

                    Ranges.textButton("All experiments", allExperimentsClick, filled, null, null, null, false, null, composerImpl, 390, 248);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            default:
                ComposeFunction0 backClick = onClick;
                UiComposer composerC = (UiComposer) p1;
                int changedC = (Integer) p2;

                // Same skip rule as kind 1: skipped only when the low two bits equal 2.
                boolean isSkippingC = ((changedC & 3) != 2) ? true : false;
                int groupKeyC = (changedC & 1);

                UiComposerImpl composerImplC = (UiComposerImpl) composerC;
                if (composerImplC.shouldExecute(groupKeyC, isSkippingC)) {
                    ComposeSettings settingsC = LocalSettings.INSTANCE;
                    UiModifier backFilled = androidx.compose.foundation.layout.b.c(UiModifier.Companion, 1.0f);

                    Ranges.textButton("Back", backClick, backFilled, null, null, null, false, null, composerImplC, 390, 248);
                } else {
                    composerImplC.skipToGroupEnd();
                }
                break;
        }
        return result;
    }
}
