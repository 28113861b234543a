package unnamed;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.net.ProtocolException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public abstract class CommonUtilsKt {
    public static final int ZERO = 0;

    /**
     * Picks the sentence by which averages exist: both give a comparison, a missing current
     * average gives "Nothing recorded", and a missing previous average alone gives "Not enough
     * earlier days".
     */
    public static String describeTrend(TrendSummary trend) {
        trend.getClass();
        Metric metric = trend.metric;
        ChartRange period = trend.period;
        String previousPeriod = PathUtils.concat("the ", period.label(), " before");
        Double previousAverage = trend.previousAverage;
        Double average = trend.average;
        Double difference;
        if (average != null && previousAverage != null) {
            difference = average - previousAverage;
        } else {
            difference = null;
        }
        if (difference != null) {
            double doubleValue = difference;
            String amount = metric.formatDifference(doubleValue);
            // A null amount is reported as no change rather than as a number.
            if (amount == null) {
                return "about the same as ".concat(previousPeriod);
            }
            ComparisonWords labels = metric.comparisonWords;
            // Only a strictly positive difference uses the higher word. A zero difference whose
            // amount is not null gets the lower word.
            return TextJoin.concat(amount, " ", doubleValue > 0.0 ? labels.higher : labels.lower, " than ", previousPeriod);
        }
        if (average == null) {
            return "Nothing recorded in these ".concat(period.label());
        }
        return "Not enough earlier days to compare with yet";
    }

    public static String describeProgress(TrendSummary trend) {
        trend.getClass();
        // Produces text such as "5 of 7 days". The word switches to "nights" depending on perUnit.
        String unitWord = oh1.k(trend.metric.perUnit, "a night") ? "nights" : "days";
        return trend.recorded + " of " + (int) trend.period.days + " " + unitWord;
    }

    /**
     * Decodes one DNS message from the response body. A response with x false throws IOException,
     * and a body over 65536 bytes throws ProtocolException before decoding starts.
     */
    public static final DnsMessage readBody(qr2 response) throws IOException {
        if (response.r == null) {
            zj2 protocol = response.j;
            // A protocol other than HTTP/2 or QUIC is only logged. Reading still goes on.
            if (protocol != zj2.HTTP_2 && protocol != zj2.QUIC) {
                nf2.Companion.getClass();
                nf2.a.b("Unexpected protocol: " + response.j, 5, null);
            }
        }
        DnsMessage result;
        try {
            if (!response.x) {
                String message = "response: " + response.l + " " + response.k;
                throw new IOException(message);
            }
            tr2 body = response.o;
            if (body.e() > 65536L) {
                String message = "response size exceeds limit (65536 bytes): " + body.e() + " bytes";
                throw new ProtocolException(message);
            }
            cq source = body.m();
            source.getClass();
            Payload payload = new Payload((byte) 16);
            payload.source = source;
            payload.peekSource = source.peek();
            // Orders the writes of source and peekSource before any later store that hands the
            // payload on.
            VarHandle.storeStoreFence();
            result = payload.decode();
        } catch (Throwable failure) {
            // Rethrows the original throwable unchanged, but runs ba.w with the response and
            // failure first.
            try {
                throw failure;
            } finally {
                ba.w(response, failure);
            }
        }
        // Closes the response only on the success path. Failures leave it to ba.w.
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
                if (ch < '\u0080') {
                    count += 1L;
                } else {
                    long bytes;
                    if (ch < '\u0800') {
                        bytes = 2L;
                    } else {
                        // A high surrogate followed by a low one is a 4-byte code point and uses
                        // both chars. For example, "aé€" counts 1+2+3 = 6 and one emoji pair
                        // counts 4.
                        if (ch >= '\ud800' && ch <= '\udfff') {
                            int nextIndex = i + 1;
                            char next;
                            if (nextIndex < length) {
                                next = text.charAt(nextIndex);
                            } else {
                                // The '\0' at the end fails the low-surrogate test, so a trailing
                                // high surrogate counts as one byte.
                                next = '\0';
                            }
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
        ThrowHelpers.throwIllegalArgument(PathUtils.wrapInt(length, "endIndex < beginIndex: ", " < 0"));
        return 0L;
    }

    /**
     * Runs block with receiver and scope. A throwable other than mh0 becomes py(false, thrown) and
     * goes through scope.K. For mh0, its cause goes to scope.J and is rethrown.
     */
    public static final Object runSuspendBlock(i23 scope, boolean unwrap, Object receiver, mz0 block) {
        try {
            Object result;
            try {
                if (false) {
                    throw (mh0) null;
                }
                if (block == null) {
                    result = uo0.W(block, receiver, scope);
                } else {
                    ut3.o(2, block);
                    result = block.invoke(receiver, scope);
                }
            } catch (mh0 failure) {
                Throwable cause;
                scope.J(new py(false, cause = failure.i));
                throw cause;
            } catch (Throwable thrown) {
                result = new py(false, thrown);
            }
            k60 suspended = k60.COROUTINE_SUSPENDED;
            if (result != suspended) {
                Object outcome = scope.K(result);
                if (outcome != nh1.o) {
                    scope.e0();
                    if (outcome instanceof py) {
                        if (!unwrap) {
                            Throwable pending = ((py) outcome).a;
                            // When not unwrapping and the pending to3 belongs to this scope, the
                            // block's own result or exception wins over outcome.
                            if (pending instanceof to3 && ((to3) pending).i == scope) {
                                if (result instanceof py) {
                                    throw ((py) result).a;
                                }
                                return result;
                            }
                        }
                        throw ((py) outcome).a;
                    }
                    result = nh1.R(outcome);
                    return result;
                }
            }
            return suspended;
        } catch (Throwable undeclared) {
            // Lets checked throwables propagate without wrapping.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns one entry per day starting at date, looked up by LocalDate.toString. Missing days
     * stay null, so days = 7 always gives 7 entries. A negative days makes the ArrayList
     * constructor throw.
     */
    public static final ArrayList collectDailyValues(ChartRange range, LinkedHashMap map, LocalDate date) {
        byte days = range.days;
        ArrayList list = new ArrayList(days);
        for (int i = 0; i < days; i++) {
            list.add((Double) map.get(date.plusDays(i).toString()));
        }
        return list;
    }

    public static final jz3 attachAndCollect(dv source, uz3 owner, pz3 store, i70 extras, z00 composer) {
        c72 settings = e10.a;
        if (store == null) {
            store = ln3.j(owner);
        }
        sz3.Companion.getClass();
        store.getClass();
        extras.getClass();
        return new sz3(owner.h(), store, extras).a(source);
    }

    /**
     * Null items add 0. The int sum wraps on overflow and does not depend on iteration order.
     */
    public static int sumOfHashCodes(h74 values) {
        Iterator iterator = values.iterator();
        int sum = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            sum += item != null ? item.hashCode() : 0;
        }
        return sum;
    }

    /**
     * The unchecked cast to T lets any Throwable leave undeclared. The return type lets callers
     * write "throw rethrow(x)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
