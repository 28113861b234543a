/*
 * Adapts a boxed one-argument function to DoubleUnaryOperator: the input is boxed to Double,
 * passed to the stored function, and the returned Number is read back as a double.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {

    public final byte kind;
    public Converter function;

    public DoubleFunctionAdapter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final double applyAsDouble(double p0) {
        byte kind = this.kind;
        ByteSwitchFunction f = (ByteSwitchFunction) this.function;
        // Either value of kind takes the same path, so function must be a ByteSwitchFunction
        // returning a Number; otherwise the cast or the unboxing throws.
        switch (kind) {
            case 0:
                return ((Number) f.invoke(Double.valueOf(p0))).doubleValue();
            default:
                return ((Number) f.invoke(Double.valueOf(p0))).doubleValue();
        }
    }
}
