/*
 * Lazily evaluated boolean test over an operand pair. Kind 0 asks whether left is less than right;
 * any other kind asks whether left is positive.
 */
package unnamed;

public final class ComparisonPredicate implements Function0 {

    public final byte kind;
    public OperandPair operands;

    public ComparisonPredicate(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // operands must be set before invoke, or dereferencing pair throws.
        OperandPair pair = operands;
        boolean result;
        switch (kind) {
            case 0:
                result = pair.left.value() < pair.right.value();
                break;
            default:
                result = pair.left.value() > 0f;
        }
        return result;
    }
}
