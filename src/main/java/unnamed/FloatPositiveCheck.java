/*
 * A two-argument suspend function that reports whether a number's float value is strictly greater
 * than zero. invoke converts its input to a float and builds a fresh instance through create,
 * which stores that value. It then runs invokeSuspend, which rethrows a failed result before it
 * compares.
 */
package unnamed;

public final class FloatPositiveCheck extends ContinuationBase implements SuspendFunction2 {
    public float value;

    public FloatPositiveCheck(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object input, Continuation completion) {
        FloatPositiveCheck check = new FloatPositiveCheck(2, completion);
        check.value = ((Number) input).floatValue();
        return check;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        float floatValue = ((Number) input).floatValue();
        return ((FloatPositiveCheck) this.create(floatValue, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtilsKt.throwIfFailed(result);
        // NaN, 0.0F and -0.0F all yield FALSE, because none of them compares greater than 0.0F.
        return this.value > 0.0F ? Boolean.TRUE : Boolean.FALSE;
    }
}
