/*
 * Base for suspend lambdas that records their arity for getArity.
 */
package unnamed;

public abstract class LambdaContinuation extends Continuation2 implements FunctionBase {
    private final int arity;

    public LambdaContinuation(int i, Continuation continuation) {
        super(continuation);
        this.arity = i;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    /**
     * With a completion set, the inherited continuation text is used; without one, LambdaRendering
     * renders the lambda.
     */
    @Override
    public String toString() {
        if (getCompletion() != null) {
            return super.toString();
        }
        ClassReferences.INSTANCE.getClass();
        return LambdaRendering.renderLambdaToString(this);
    }
}
