package unnamed;

/**
 * Kind 0 draws a "Sync now" primary button wired to syncFirst. Any other kind draws a "Check
 * again" secondary button wired to recheckData.
 */
public final class RetryActionLambda implements ComposeFunction3 {

    public final byte kind;
    public ConnectionHandle receiver;
    public RingSyncCallbacks state;

    public RetryActionLambda(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = kind;
        Unit unit = Unit.INSTANCE;
        EmptyComposition emptyComposition = VariantPolicy.empty;

        ConnectionHandle connectionHandle = receiver;
        RingSyncCallbacks ringSyncCallbacks = state;

        switch (b) {
            case 0:
                Composer composer;
                Composer2 composer2;

                Composer composer3 = (Composer) obj;
                Composer2 composer4 = (Composer2) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Throws on a null first argument before any composer call.
                composer3.getClass();

                // Mask 6 holds the change state of the first argument. When unset, the composer is
                // asked and 4 (changed) or 2 (unchanged) is recorded.
                if ((intValue & 6) == 0) {
                    composer = composer3;
                    composer2 = composer4;
                    intValue = intValue
                            | (((ComposerImpl) composer2).changed(composer3) ? 4 : 2);
                } else {
                    composer = composer3;
                    composer2 = composer4;
                }

                // The body is skipped only when the bits under mask 19 equal 18, meaning the
                // inputs are flagged unchanged and bit 0 is clear.
                if (((ComposerImpl) composer2).shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    ComposeSettings localSettings = LocalSettings.settings;
                    // The method reference is rebuilt only when receiver changes or nothing is
                    // remembered yet. Otherwise recomposition passes the same callable to the
                    // button.
                    boolean changed = ((ComposerImpl) composer2).changedInstance(connectionHandle);
                    Object remembered = ((ComposerImpl) composer2).rememberedValue();

                    if (changed || remembered == emptyComposition) {
                        remembered = new MethodRef(
                                0,
                                connectionHandle,
                                ConnectionHandle.class,
                                "syncFirst",
                                "syncFirst()V",
                                0,
                                (byte) 5);
                        ((ComposerImpl) composer2).updateRememberedValue(remembered);
                    }

                    CallableRef callable = (CallableRef) remembered;
                    // The button is enabled only while inProgress is null. The flags shift the
                    // first argument's change bits into mask 896; for example, 4 becomes 256, and
                    // OR 6 gives 262.
                    Ranges.primaryButton(
                            "Sync now",
                            (Action0) callable,
                            composer,
                            null,
                            null,
                            null,
                            ringSyncCallbacks.inProgress == null,
                            null,
                            (ComposerImpl) composer2,
                            (intValue << 6) & 896 | 6,
                            184);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }

                return unit;
            // Same steps as kind 0, with recheckData and a secondary button.
            default:
                Composer composer5;
                Composer2 composer6;

                Composer composer7 = (Composer) obj;
                Composer2 composer8 = (Composer2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                composer7.getClass();

                if ((intValue2 & 6) == 0) {
                    composer5 = composer7;
                    composer6 = composer8;
                    intValue2 = intValue2
                            | (((ComposerImpl) composer6).changed(composer7) ? 4 : 2);
                } else {
                    composer5 = composer7;
                    composer6 = composer8;
                }

                if (((ComposerImpl) composer6).shouldExecute(intValue2 & 1, (intValue2 & 19) != 18)) {
                    ComposeSettings localSettings2 = LocalSettings.settings;
                    boolean changed2 = ((ComposerImpl) composer6).changedInstance(connectionHandle);
                    Object remembered2 = ((ComposerImpl) composer6).rememberedValue();

                    if (changed2 || remembered2 == emptyComposition) {
                        remembered2 = new MethodRef(
                                0,
                                connectionHandle,
                                ConnectionHandle.class,
                                "recheckData",
                                "recheckData()V",
                                0,
                                (byte) 6);
                        ((ComposerImpl) composer6).updateRememberedValue(remembered2);
                    }

                    CallableRef callable2 = (CallableRef) remembered2;
                    Ranges.secondaryButton(
                            "Check again",
                            (Action0) callable2,
                            composer5,
                            null,
                            null,
                            null,
                            ringSyncCallbacks.inProgress == null,
                            null,
                            (ComposerImpl) composer6,
                            (intValue2 << 6) & 896 | 6,
                            184);
                } else {
                    ((ComposerImpl) composer6).skipToGroupEnd();
                }

                return unit;
        }
    }
}
