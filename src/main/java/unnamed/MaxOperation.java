/*
 * Function reference for integer max. invoke unboxes both arguments as Numbers, converts them to
 * int and returns the larger value boxed.
 */
package unnamed;

public final class MaxOperation extends FunctionRefBase implements ComposableLambda2 {
    public static final MaxOperation MAX = new MaxOperation(2, MathHelper.class, "max", "max(II)I", 1);

    @Override
    public final Object invoke(Object first, Object second) {
        // intValue truncates first, so arguments 3.9 and 3 compare as equal and the result is 3.
        return Math.max(((Number)first).intValue(), ((Number)second).intValue());
    }

    public MaxOperation(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
