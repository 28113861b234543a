/*
 * Two-argument callback that draws one sheet button, chosen by kind: 0 draws a secondary "Cancel"
 * button and every other kind draws a primary "Stop" button. Both branches pass the public
 * sheetState and sheetScope fields straight to TextRangeProvider, so whoever builds the object
 * sets them after the constructor and before the first invoke.
 */
package unnamed;

public final class ButtonActionLambda implements mz0 {
    public wy0 sheetState;
    public fx1 sheetScope;
    public final byte kind;

    public ButtonActionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        byte kind = this.kind;
        rv3 unit = rv3.a;
        boolean defaultValue = false;
        switch (kind) {
            case 0:
                {
                    wy0 sheetState = this.sheetState;
                    fx1 sheetScope = this.sheetScope;
                    z00 composer = (z00) composerValue;
                    int changed = (Integer) changedValue;
                    // shouldRun is false only when the low two bits of changed are exactly 2; e.g.
                    // changed 6 gives false, while 4 or 7 give true. Both it and bit 0 go to
                    // impl.O.
                    boolean shouldRun = (changed & 3) != 2 ? true : defaultValue;
                    int bit = changed & 1;
                    h01 impl = (h01) composer;
                    // When impl.O returns false, no button is drawn and impl.R is called instead.
                    if (impl.O(bit, shouldRun)) {
                        c72 settings = e10.a;
                        TextRangeProvider.secondaryButton("Cancel", sheetState, sheetScope, null, null, null, false, null, impl, 390, 248);
                    } else {
                        impl.R();
                    }
                    return unit;
                }
            default:
                {
                    wy0 sheetState = this.sheetState;
                    fx1 sheetScope = this.sheetScope;
                    z00 composer = (z00) composerValue;
                    int changed = (Integer) changedValue;
                    boolean shouldRun = (changed & 3) != 2 ? true : defaultValue;
                    int bit = changed & 1;
                    h01 impl = (h01) composer;
                    if (impl.O(bit, shouldRun)) {
                        c72 settings = e10.a;
                        TextRangeProvider.primaryButton("Stop", sheetState, sheetScope, null, null, null, false, null, impl, 390, 248);
                    } else {
                        impl.R();
                    }
                    return unit;
                }
        }
    }
}
