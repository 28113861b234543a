/*
 * Composable content for two retry buttons, chosen by kind. Kind 0 draws a primary "Sync now"
 * button that calls syncFirst on the receiver; any other kind draws a secondary "Check again"
 * button that calls recheckData. Both receive the caller's Modifier, Composer and change flags,
 * remember their click callback across recompositions, and are enabled only while state.busy is
 * null. receiver and state must be set before invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class RetryActionLambda implements Function3 {

    public final byte kind;
    public ConnectionHandle receiver;
    public AddRingUiState state;

    public RetryActionLambda(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = kind;
        Unit unit = Unit.INSTANCE;
        // Compared against the remembered slot to detect that nothing was stored yet.
        Object emptyComposition = Composer.Companion.getEmpty();

        ConnectionHandle connectionHandle = receiver;
        AddRingUiState ringSyncCallbacks = state;

        switch (b) {
            case 0:
                Modifier composer;
                Composer composer2;

                Modifier composer3 = (Modifier) obj;
                Composer composer4 = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                composer3.getClass();

                // If neither bit in mask 6 is set, the caller left the modifier's change state
                // undetermined. The composer is then asked, adding 4 if the modifier changed and 2
                // if not.
                if ((intValue & 6) == 0) {
                    composer = composer3;
                    composer2 = composer4;
                    intValue = intValue
                            | (composer2.changed(composer3) ? 4 : 2);
                } else {
                    composer = composer3;
                    composer2 = composer4;
                }

                // With intValue 18, (18 & 19) equals 18, so the first argument is false. When
                // shouldExecute returns false, the body is skipped through skipToGroupEnd.
                if (composer2.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    boolean changed = composer2.changedInstance(connectionHandle);
                    Object remembered = composer2.rememberedValue();

                    // A fresh callback is made only when the receiver instance changed or the slot
                    // is still empty, so the button does not get a new lambda on every
                    // recomposition.
                    if (changed || remembered == emptyComposition) {
                        // The callback refers to syncFirst on connectionHandle; its constructor
                        // arguments name the method and its JVM signature.
                        remembered = new ConnectionCallbackRef(
                                0,
                                connectionHandle,
                                ConnectionHandle.class,
                                "syncFirst",
                                "syncFirst()V",
                                0,
                                (byte) 5);
                        composer2.updateRememberedValue(remembered);
                    }

                    Function0 callable = (Function0) remembered;
                    // The flags shift the low change bits six places into the range masked by 896
                    // and add 6. For intValue 4 this gives 256 | 6 = 262.
                    Ranges.primaryButton(
                            "Sync now",
                            callable,
                            composer,
                            null,
                            null,
                            null,
                            ringSyncCallbacks.busy == null,
                            null,
                            composer2,
                            (intValue << 6) & 896 | 6,
                            184);
                } else {
                    composer2.skipToGroupEnd();
                }

                return unit;
            // Every kind other than 0 takes this branch, mirroring kind 0 with a different
            // callback, label and button style.
            default:
                Modifier composer5;
                Composer composer6;

                Modifier composer7 = (Modifier) obj;
                Composer composer8 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                composer7.getClass();

                if ((intValue2 & 6) == 0) {
                    composer5 = composer7;
                    composer6 = composer8;
                    intValue2 = intValue2
                            | (composer6.changed(composer7) ? 4 : 2);
                } else {
                    composer5 = composer7;
                    composer6 = composer8;
                }

                if (composer6.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    boolean changed2 = composer6.changedInstance(connectionHandle);
                    Object remembered2 = composer6.rememberedValue();

                    // Same caching rule as kind 0, here for recheckData.
                    if (changed2 || remembered2 == emptyComposition) {
                        remembered2 = new ConnectionCallbackRef(
                                0,
                                connectionHandle,
                                ConnectionHandle.class,
                                "recheckData",
                                "recheckData()V",
                                0,
                                (byte) 6);
                        composer6.updateRememberedValue(remembered2);
                    }

                    Function0 callable2 = (Function0) remembered2;
                    Ranges.secondaryButton(
                            "Check again",
                            callable2,
                            composer5,
                            null,
                            null,
                            null,
                            ringSyncCallbacks.busy == null,
                            null,
                            composer6,
                            (intValue2 << 6) & 896 | 6,
                            184);
                } else {
                    composer6.skipToGroupEnd();
                }

                return unit;
        }
    }
}
