/*
 * Parameterless check on an AnimatableTarget, chosen by kind: kind 0 reports whether value is
 * below maxValue, and every other kind reports whether value is above zero.
 */
package unnamed;

public final class ThresholdCheckLambda implements Thunk {
    public AnimatableTarget state;
    public final byte kind;

    public ThresholdCheckLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        boolean result = false;
        AnimatableTarget state = this.state;
        switch (kind) {
            case 0:
                // For example, a value of 3 with a max of 5 gives true, while a value of 5 gives
                // false.
                if (state.value.getIntValue() < state.maxValue.getIntValue()) {
                    result = true;
                }
                break;
            default:
                if (state.value.getIntValue() > 0) {
                    result = true;
                }
                break;
        }

        return result;
    }
}
