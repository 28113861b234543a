/*
 * Wraps a ki2 action in a two-argument suspend lambda, and the variant byte picks which of the
 * action's two methods runs. invoke builds a fresh copy through create with the same action and
 * variant but the new continuation, then drives that copy with invokeSuspend on Unit.
 * invokeSuspend hands the resumed value to throwIfFailed, runs the action synchronously and
 * returns Unit without suspending. The scope argument is only cast and never read.
 */
package unnamed;

public final class ActionCoroutine extends LambdaContinuation implements ComposableLambda2 {
    /**
     * Shared by every copy that create makes, so all copies drive the same action object.
     */
    public final ki2 action;
    /**
     * Picks the behaviour: 0, 3 and 6 call runPrimary, while 1, 2, 4, 5 and every other value call
     * runSecondary.
     */
    public final byte variant;

    /**
     * Arity 2 is passed up because the lambda takes a scope and a continuation.
     */
    public ActionCoroutine(ki2 action, Continuation continuation, byte b) {
        super(2, continuation);
        this.variant = b;
        this.action = action;
    }

    /**
     * Copies this lambda for a new continuation and ignores obj. Any variant outside 0 to 6 is
     * stored as 7, which still lands in the runSecondary branch.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new ActionCoroutine(this.action, continuation, (byte) 0);
            case 1:
                return new ActionCoroutine(this.action, continuation, (byte) 1);
            case 2:
                return new ActionCoroutine(this.action, continuation, (byte) 2);
            case 3:
                return new ActionCoroutine(this.action, continuation, (byte) 3);
            case 4:
                return new ActionCoroutine(this.action, continuation, (byte) 4);
            case 5:
                return new ActionCoroutine(this.action, continuation, (byte) 5);
            case 6:
                return new ActionCoroutine(this.action, continuation, (byte) 6);
            default:
                return new ActionCoroutine(this.action, continuation, (byte) 7);
        }
    }

    /**
     * Every branch does the same thing: it discards the value from invokeSuspend and returns Unit,
     * so this path never hands back anything else.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                ActionCoroutine actionCoroutine = (ActionCoroutine) create((CoroutineScope) p1, (Continuation) p2);
                actionCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                ActionCoroutine actionCoroutine2 = (ActionCoroutine) create((CoroutineScope) p1, (Continuation) p2);
                actionCoroutine2.invokeSuspend(unit);
                return unit;
            case 2:
                ActionCoroutine actionCoroutine3 = (ActionCoroutine) create((CoroutineScope) p1, (Continuation) p2);
                actionCoroutine3.invokeSuspend(unit);
                return unit;
            case 3:
                ActionCoroutine actionCoroutine4 = (ActionCoroutine) create((CoroutineScope) p1, (Continuation) p2);
                actionCoroutine4.invokeSuspend(unit);
                return unit;
            case 4:
                ActionCoroutine actionCoroutine5 = (ActionCoroutine) create((CoroutineScope) p1, (Continuation) p2);
                actionCoroutine5.invokeSuspend(unit);
                return unit;
            case 5:
                ActionCoroutine actionCoroutine6 = (ActionCoroutine) create((CoroutineScope) p1, (Continuation) p2);
                actionCoroutine6.invokeSuspend(unit);
                return unit;
            case 6:
                ActionCoroutine actionCoroutine7 = (ActionCoroutine) create((CoroutineScope) p1, (Continuation) p2);
                actionCoroutine7.invokeSuspend(unit);
                return unit;
            default:
                ActionCoroutine actionCoroutine8 = (ActionCoroutine) create((CoroutineScope) p1, (Continuation) p2);
                actionCoroutine8.invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * throwIfFailed gets the resumed value before the action call, so anything it throws keeps the
     * action from running.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUtilsKt.throwIfFailed(value);
                // Variant 0 runs the primary action, and variants 3 and 6 repeat this same call.
                this.action.runPrimary();
                break;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUtilsKt.throwIfFailed(value);
                // Variants 1, 2, 4, 5 and the default branch all reduce to this runSecondary call.
                this.action.runSecondary();
                break;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUtilsKt.throwIfFailed(value);
                this.action.runSecondary();
                break;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUtilsKt.throwIfFailed(value);
                this.action.runPrimary();
                break;
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUtilsKt.throwIfFailed(value);
                this.action.runSecondary();
                break;
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUtilsKt.throwIfFailed(value);
                this.action.runSecondary();
                break;
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUtilsKt.throwIfFailed(value);
                this.action.runPrimary();
                break;
            default:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ComposeUtilsKt.throwIfFailed(value);
                this.action.runSecondary();
                break;
        }
        return unit;
    }
}
