/*
 * Holds the captured arguments of a recompose restart block. When invoked with a composer, it
 * calls one of three composables chosen by kind, passing the captured fields in the order that
 * composable expects.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.time.Instant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart blocks of CheckInScreenKt.CheckInSurface and HomeScreens.briefContent, experimentsContent. */
@SuppressWarnings("rawtypes")
public final class ComposableLambda implements Function2 {
    public Function0 captured1;
    public Function1 captured2;

    public Function1 captured3;

    public Function0 captured4;

    /**
     * captured5 through captured7 are untyped and cast differently for each kind inside invoke, so
     * the values stored here must match the kind.
     */
    public Object captured5;

    public Object captured6;

    public Object captured7;
    /**
     * Selects the target: 0 for the check-in surface, 1 for brief content, and any other value for
     * experiments content.
     */
    public final byte kind;

    public ComposableLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(final Object composerArg, final Object changedArg) {
        // The second argument is ignored; the changed flags are rebuilt from a fixed constant
        // through updateChangedFlags.
        byte currentKind = kind;
        Unit unit = Unit.INSTANCE;
        switch (currentKind) {
            case 0: {
                // Kind 0 needs captured5 to be a CheckinUiState, captured6 a Function1 and
                // captured7 a Modifier; any other type throws ClassCastException at the cast.
                CheckInScreenKt.CheckInSurface((CheckinUiState)captured5, captured2, captured3, captured1, (Function1)captured6, captured4, (Modifier)captured7, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(9));
                return unit;
            } case 1: {
                // Kind 1 passes captured1 to captured4 in order and needs captured6 to be a
                // Modifier and captured7 an Instant.
                HomeScreens.briefContent((BriefsUiState)captured5, captured1, captured2, captured3, captured4, (Modifier)captured6, (Instant)captured7, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }

            default: {
                // Unlike kind 1, captured4 comes before captured3 here, and captured6 must be a
                // Function0.
                HomeScreens.experimentsContent((ExperimentsState)captured5, captured1, captured2, captured4, captured3, (Function0)captured6, (Modifier)captured7, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
        }
    }
}
