/*
 * Static helpers that share no state and each work only on their arguments: turning a TrendSummary
 * into short English sentences, counting the UTF-8 size of a string, decoding an HTTP response
 * body as a DnsMessage, running a two-argument coroutine block inside a ScopeCoroutine and mapping
 * its outcome, listing per-day values from a map keyed by date strings, obtaining a ViewModel
 * through ViewModelProvider, and summing hash codes. rethrow lets runSuspendBlock throw any caught
 * throwable without declaring it.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.TimeoutCancellationException;
import kotlinx.coroutines.internal.ScopeCoroutine;

import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.dns.DnsMessage;
import okhttp3.internal.dns.DnsMessageReader;
import okhttp3.internal.platform.Platform;
import okio.BufferedSource;

public abstract class CommonUtilsKt {
    public static final int ZERO = 0;

    public static String describeTrend(TrendSummary trend) {
        trend.getClass();
        Metric metric = trend.metric;
        ChartRange period = trend.period;
        // Builds the comparison target; e.g. a period labelled "week" gives "the week before".
        String previousPeriod = PathUtils.concat("the ", period.label(), " before");
        Double previousAverage = trend.previousAverage;
        Double average = trend.average;
        Double difference;
        // A difference exists only when both the current and the previous average are present;
        // otherwise the missing-data messages below apply.
        if (average != null && previousAverage != null) {
            difference = average - previousAverage;
        } else {
            difference = null;
        }
        if (difference != null) {
            double doubleValue = difference;
            String amount = metric.formatDifference(doubleValue);
            // A null amount from formatDifference is reported as no real change rather than as
            // higher or lower.
            if (amount == null) {
                return "about the same as ".concat(previousPeriod);
            }
            ComparisonWords labels = metric.comparisonWords;
            // e.g. average 7.5 and previous 7.0 give difference 0.5, which picks labels.higher; a
            // difference of exactly 0.0 with a non-null amount picks labels.lower.
            return TextJoin.concat(amount, " ", doubleValue > 0.0 ? labels.higher : labels.lower, " than ", previousPeriod);
        }
        // No current average means nothing was recorded; a current average with no previous one
        // means there is nothing to compare with.
        if (average == null) {
            return "Nothing recorded in these ".concat(period.label());
        }
        return "Not enough earlier days to compare with yet";
    }

    public static String describeProgress(TrendSummary trend) {
        trend.getClass();
        // Only the exact perUnit text "a night" switches the word to nights; e.g. recorded 5 over
        // a period of 7 days gives "5 of 7 days".
        String unitWord = Intrinsics.areEqual(trend.metric.perUnit, "a night") ? "nights" : "days";
        return trend.recorded + " of " + (int) trend.period.days + " " + unitWord;
    }

    /**
     * Decodes one DNS message from the response body. An unsuccessful response throws
     * IOException, and a body over 65536 bytes throws ProtocolException before decoding starts.
     */
    public static final DnsMessage readBody(Response response) throws IOException {
        // Only responses not served from cache are checked; a protocol other than HTTP/2 or QUIC
        // is logged, but the body is still decoded.
        if (response.cacheResponse() == null) {
            Protocol protocol = response.protocol();
            if (protocol != Protocol.HTTP_2 && protocol != Protocol.QUIC) {
                Platform.Companion.get().log("Unexpected protocol: " + response.protocol(), 5, null);
            }
        }
        DnsMessage result;
        try {
            if (!response.isSuccessful()) {
                String message = "response: " + response.code() + " " + response.message();
                throw new IOException(message);
            }
            ResponseBody body = response.body();
            // okhttp reports -1 for a body of unknown length, so such a body passes this check.
            if (body.contentLength() > 65536L) {
                String message = "response size exceeds limit (65536 bytes): " + body.contentLength() + " bytes";
                throw new ProtocolException(message);
            }
            BufferedSource source = body.source();
            source.getClass();
            // The reader keeps source and a peek of it (okhttp's DnsMessageReader).
            result = new DnsMessageReader(source).read();
        } catch (Throwable failure) {
            // Rethrows the original throwable unchanged, but closes the response with the
            // failure first.
            try {
                throw failure;
            } finally {
                CloseableKt.closeFinally(response, failure);
            }
        }
        // Closes the response only on the success path. Failures leave it to closeFinally.
        response.close();
        return result;
    }

    // Counts the UTF-8 encoded size of the string; an unpaired surrogate counts as one byte.
    public static long utf8Length(String text) {
        int length = text.length();
        text.getClass();
        long count = 0L;
        if (length >= 0) {
            if (length > text.length()) {
                String message = PathUtils.startWithInt(length, "endIndex > string.length: ", " > ").append(text.length()).toString();
                throw new IllegalArgumentException(message.toString());
            }
            int i = 0;
            while (i < length) {
                char ch = text.charAt(i);
                // Counts by UTF-16 unit ranges: e.g. 'A' adds 1, U+00E9 adds 2, U+20AC adds 3, and
                // a high surrogate followed by a low one adds 4 for the pair.
                if (ch < '\u0080') {
                    count += 1L;
                } else {
                    long bytes;
                    if (ch < '\u0800') {
                        bytes = 2L;
                    } else {
                        if (ch >= '\ud800' && ch <= '\udfff') {
                            int nextIndex = i + 1;
                            char next;
                            if (nextIndex < length) {
                                next = text.charAt(nextIndex);
                            } else {
                                // At the end of the text next is '\0', which is no low surrogate,
                                // so a trailing high surrogate counts as one byte.
                                next = '\0';
                            }
                            // A low surrogate on its own, or a high one without a low partner,
                            // adds 1 and advances by only one char.
                            if (ch <= '\udbff' && next >= '\udc00' && next <= '\udfff') {
                                count += 4L;
                                i += 2;
                                continue;
                            }
                            count += 1L;
                            i = nextIndex;
                            continue;
                        }
                        bytes = 3L;
                    }
                    count += bytes;
                }
                i++;
            }
            return count;
        }
        CoroutineErrors.fail(PathUtils.wrap(length, "endIndex < beginIndex: ", " < 0"));
        return 0L;
    }

    /**
     * Runs block with receiver and scope. A throwable other than DispatchException becomes
     * CompletedExceptionally(thrown) and goes through scope's makeCompletingOnce. For
     * DispatchException, its cause goes to makeCompleting and is rethrown.
     */
    public static final Object runSuspendBlock(ScopeCoroutine scope, boolean unwrap, Object receiver, Function2 block) {
        try {
            Object result;
            try {
                if (false) {
                    throw (DispatchException) null;
                }
                if (block == null) {
                    result = IntrinsicsKt.wrapWithContinuationImpl(block, receiver, scope);
                } else {
                    // Checks that block takes two arguments, then calls it with receiver and the
                    // scope acting as its continuation.
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                    result = block.invoke(receiver, scope);
                }
            } catch (DispatchException failure) {
                Throwable cause;
                scope.makeCompleting$kotlinx_coroutines_core(new CompletedExceptionally(cause = failure.getCause(), false));
                throw cause;
            } catch (Throwable thrown) {
                result = new CompletedExceptionally(thrown, false);
            }
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // COROUTINE_SUSPENDED means the block will resume later, so it is returned without
            // touching the scope's state.
            if (result != suspended) {
                Object outcome = scope.makeCompletingOnce$kotlinx_coroutines_core(result);
                // COMPLETING_WAITING_CHILDREN means children are still running; the caller then
                // also gets COROUTINE_SUSPENDED.
                if (outcome != JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                    scope.afterCompletionUndispatched();
                    // A final exceptional state is thrown as its cause rather than returned.
                    if (outcome instanceof CompletedExceptionally) {
                        if (!unwrap) {
                            Throwable pending = ((CompletedExceptionally) outcome).cause;
                            // When not unwrapping and the pending timeout belongs to this scope,
                            // the block's own result or exception wins over outcome.
                            if (pending instanceof TimeoutCancellationException && ((TimeoutCancellationException) pending).coroutine == scope) {
                                if (result instanceof CompletedExceptionally) {
                                    throw ((CompletedExceptionally) result).cause;
                                }
                                return result;
                            }
                        }
                        throw ((CompletedExceptionally) outcome).cause;
                    }
                    // unboxState unwraps the final successful state into the plain value handed
                    // back.
                    result = JobSupportKt.unboxState(outcome);
                    return result;
                }
            }
            return suspended;
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions escape without a throws clause.
            throw rethrow(undeclared);
        }
    }

    public static final ArrayList collectDailyValues(ChartRange range, LinkedHashMap map, LocalDate date) {
        // Adds one entry per day, starting at date itself, looked up by LocalDate.toString keys in
        // ISO-8601 form. A missing day adds null, so the list always holds exactly days elements.
        // A stored value that is not a Double throws ClassCastException.
        byte days = range.days;
        ArrayList list = new ArrayList(days);
        for (int i = 0; i < days; i++) {
            list.add((Double) map.get(date.plusDays(i).toString()));
        }
        return list;
    }

    public static final ViewModel attachAndCollect(KClass source, ViewModelStoreOwner owner, ViewModelProvider.Factory store, CreationExtras extras, Composer composer) {
        // A null factory is replaced by OwnerUtil.defaultFactory(owner).
        if (store == null) {
            store = OwnerUtil.defaultFactory(owner);
        }
        ViewModelProvider.Companion.getClass();
        store.getClass();
        extras.getClass();
        // ViewModelProvider.get returns the instance already in the owner's store for this class
        // if there is one, so repeated calls share it.
        return new ViewModelProvider(owner.getViewModelStore(), store, extras).get(source);
    }

    public static int sumOfHashCodes(Collection values) {
        Iterator iterator = values.iterator();
        int sum = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // Null items add 0 and the int sum wraps on overflow; e.g. Integers 1, null and 2 give
            // 3 in any iteration order.
            sum += item != null ? item.hashCode() : 0;
        }
        return sum;
    }

    /**
     * T is inferred as an unchecked type at the call site, so any throwable, checked or not, is
     * thrown unchanged. The RuntimeException return type only lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
