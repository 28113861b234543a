/*
 * ThreadLocal whose kind picks the value each thread receives on its first get. The values are a
 * choreographer clock tied to the thread's Looper, a strict UTC date formatter, a Random, a
 * decimal formatter, or the starting values false and 0L.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

// Per-thread initial values; kind selects which value is created
public final class PerThreadDefaults extends ThreadLocal {
    public final byte kind;

    public PerThreadDefaults(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (kind) {
            case 0:
                Object companion = ChoreographerClock.Companion;
                Choreographer choreographer = Choreographer.getInstance();
                Looper looper = Looper.myLooper();

                // A thread without a Looper, such as a plain worker thread, fails here instead of
                // getting a clock.
                if (looper == null) {
                    Checks.illegalState("no Looper on this thread");
                    return null;
                }

                // An async handler's messages are not held back by synchronization barriers.
                Handler handler = Handler.createAsync(looper);
                ChoreographerClock clock = new ChoreographerClock(choreographer, handler);
                return EmptyStack.combine(clock, clock.frameClock);

            case 1:
                Locale locale = Locale.US;
                String pattern = "EEE, dd MMM yyyy HH:mm:ss 'GMT'";

                // SimpleDateFormat is not thread-safe, which is why each thread gets its own.
                DateFormat dateFormat = new SimpleDateFormat(pattern, locale);
                // Non-lenient parsing rejects out-of-range fields, such as day 32, instead of
                // rolling them over.
                dateFormat.setLenient(false);
                dateFormat.setTimeZone(TimeZones.UTC);
                return dateFormat;

            case 2:
                return new Random();

            case 3:
                Locale root = Locale.ROOT;
                DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(root);

                // Root-locale symbols keep '.' as the separator whatever the default locale. The
                // pattern drops trailing zeros, so 2.0 gives "2" and 1.25 gives "1.25", with at
                // most 16 fraction digits.
                String decimalPattern = "#.################";
                DecimalFormat decimalFormat = new DecimalFormat(decimalPattern, symbols);
                return decimalFormat;

            case 4:
                return new io.sentry.util.k();

            case 5:
                return Boolean.valueOf(false);

            // Any kind not matched above starts each thread at 0L.
            default:
                return Long.valueOf(0L);
        }
    }
}
