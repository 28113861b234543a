/*
 * Holds unrelated static helpers that share no state. Two decimal parsers wrap an unsigned 32- or
 * 64-bit value in DaySpecSerializer or DayMinutesSerializer, and return null for anything else. A
 * suspend helper hands the continuation back to its dispatcher so queued work runs first. A check
 * throws when a map entry's key or value is null.
 */
package unnamed;

import java.lang.invoke.VarHandle;

/**
 * ValueChartUtils' copies of library code, moved here unchanged: unsigned decimal parsing, a coroutine yield
 * and a map-entry null check.
 */
public abstract class ValueChartCopies {

    /**
     * Reads str as a base-10 unsigned number kept in an int's bits; empty, non-digit or too large
     * input gives null, and one leading '+' is allowed ("+42" gives 42).
     */
    public static final DaySpecSerializer parseUnsignedInt(String str) {
        RadixChecks.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int result = 0;
        char codepoint = str.charAt(0);
        int i;
        // A first character below '0' must be a '+' followed by at least one digit, so "-1" and
        // "+" both give null.
        if (codepoint < '0') {
            i = 1;
            if (length == 1 || codepoint != '+') {
                return null;
            }
        } else {
            i = 0;
        }
        int limit = 119304647;
        for (; i < length; i++) {
            int digit = Character.digit((int) str.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            // Past the first bound, the bound is raised once to 429496729 (0xFFFFFFFF / 10 rounded
            // down); a result above that would overflow when multiplied by 10.
            if (Integer.compareUnsigned(result, limit) > 0) {
                if (limit != 119304647) {
                    return null;
                }
                limit = 429496729;
                if (Integer.compareUnsigned(result, 429496729) > 0) {
                    return null;
                }
            }
            int temp = result * 10;
            result = digit + temp;
            // Catches a wrap on the last digit: for "4294967296", result is 429496729 before the
            // last digit and temp is 4294967290; adding 6 wraps to 0, below temp, so the method
            // returns null.
            if (Integer.compareUnsigned(result, temp) < 0) {
                return null;
            }
        }
        DaySpecSerializer parsed = new DaySpecSerializer();
        parsed.value = result;
        // The fence keeps the store of value ordered before any later store that hands the new
        // object on.
        VarHandle.storeStoreFence();
        return parsed;
    }

    /**
     * Works like parseUnsignedInt over 64 bits, with the second bound 1844674407370955161;
     * "18446744073709551616" wraps on its last digit and gives null.
     */
    public static final DayMinutesSerializer parseUnsignedLong(String str) {
        // Dereferencing str makes a null argument throw NullPointerException before parsing
        // starts.
        str.getClass();
        RadixChecks.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int i = 0;
        char codepoint = str.charAt(0);
        if (codepoint < '0') {
            i = 1;
            if (length == 1 || codepoint != '+') {
                return null;
            }
        }
        long result = 0L;
        long limit = 512409557603043100L;
        for (; i < length; i++) {
            int digit = Character.digit((int) str.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            if (Long.compareUnsigned(result, limit) > 0) {
                if (limit != 512409557603043100L) {
                    return null;
                }
                limit = 1844674407370955161L;
                if (Long.compareUnsigned(result, 1844674407370955161L) > 0) {
                    return null;
                }
            }
            long temp = result * 10L;
            result = (digit & 0xffffffffL) + temp;
            if (Long.compareUnsigned(result, temp) < 0) {
                return null;
            }
        }
        DayMinutesSerializer dayMinutesSerializer = new DayMinutesSerializer();
        dayMinutesSerializer.value = result;
        VarHandle.storeStoreFence();
        return dayMinutesSerializer;
    }

    /**
     * Returns COROUTINE_SUSPENDED once the continuation is queued on its dispatcher; when the
     * intercepted continuation is not a DispatchedContinuation, it returns Unit without
     * suspending.
     */
    public static final Object awaitResume(Continuation continuation) {
        CoroutineContext context = continuation.getContext();
        UiHelpersKt.throwIfJobCancelled(context);
        Continuation intercepted = ContinuationUtils.intercepted(continuation);
        DispatchedContinuation dispatched;
        if (intercepted instanceof DispatchedContinuation) {
            dispatched = (DispatchedContinuation) intercepted;
        } else {
            dispatched = null;
        }
        Unit unit = Unit.INSTANCE;
        Object result;
        if (dispatched == null) {
            result = unit;
        } else {
            CoroutineDispatcherBase coroutineDispatcher = dispatched.dispatcher;
            // Either way the continuation is re-dispatched with Unit and the caller gets
            // COROUTINE_SUSPENDED. When no dispatch is needed, a YieldContext is added to the
            // context passed along. The one exception: an unconfined dispatcher only marks that
            // context, and the continuation then yields undispatched here, so the caller gets Unit
            // when nothing else is queued to run.
            if (MathHelper.needsDispatch(coroutineDispatcher, context)) {
                dispatched.result = unit;
                dispatched.resumeMode = 1;
                coroutineDispatcher.dispatch(context, dispatched);
            } else {
                ContextElement yieldContext = new YieldContext();
                yieldContext.key = YieldContext.KEY;
                CoroutineContext context2 = context.plus(yieldContext);
                dispatched.result = unit;
                dispatched.resumeMode = 1;
                coroutineDispatcher.dispatch(context2, dispatched);
                if (((YieldContext) yieldContext).dispatcherWasUnconfined) {
                    return DispatchedContinuationKt.yieldUndispatched(dispatched) ? CoroutineSingletons.COROUTINE_SUSPENDED : unit;
                }
            }
            result = CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }

    /**
     * The key is checked first, so an entry with a null key and a null value reads "null key in
     * entry: null=null".
     */
    public static void requireNonNullEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=".concat(String.valueOf(value)));
        }
        if (value == null) {
            throw new NullPointerException(SharedHelpers.concat("null value in entry: ", key.toString(), "=null"));
        }
    }
}
