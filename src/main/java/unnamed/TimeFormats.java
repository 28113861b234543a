/*
 * Turns ISO date strings, offset date-times, counts and numbers into short display text, using
 * Locale.US for names and, where given, for number formatting. Parsing goes through parseLocalDate
 * and parseOffsetDateTime, which turn any parse failure into null. The formatters then map null to
 * a dash "—", a fixed message, or a null result. No state is shared.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Arrays;
import java.util.Locale;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * Display formatters for dates, times, durations and numbers.
 */
public final class TimeFormats {
    /**
     * Holds no fields; every method is static.
     */
    public static final TimeFormats INSTANCE = new TimeFormats();

    /** How long ago atMs was, from nowMs (SyncHelpers.formatRelativeTime), as the ring details call it. */
    public static String formatRelative(Long atMs, long nowMs) {
        return SyncHelpers.formatRelativeTime(atMs, nowMs);
    }

    /**
     * Produces the short weekday, the short month and the day number without padding, for example
     * "Tue, Mar 5". Null or unparsable text gives "—".
     */
    public static String formatDayAndDate(String nightDate) {
        LocalDate localDate = parseLocalDate(nightDate);
        if (localDate == null) {
            return "—";
        }
        return localDate.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US) + ", " + localDate.getMonth().getDisplayName(TextStyle.SHORT, Locale.US) + " " + localDate.getDayOfMonth();
    }

    public static String formatDuration(Integer minutes) {
        if (minutes == null) {
            return "—";
        }
        // The input is divided by 60 and rounded. Values under 60 print as minutes alone, for
        // example 300 → 5 → "5m". Larger values print as hours plus zero-padded minutes, for
        // example 7500 → 125 → "2h 05m".
        int roundToInt = MathUtils.roundToInt(minutes.intValue() / 60.0d);
        if (roundToInt < 60) {
            return PathUtils.append(roundToInt, "m");
        }
        return (roundToInt / 60) + "h " + String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(roundToInt % 60)}, 1)) + "m";
    }

    public static String formatSyncedAgo(String fetchedAt, Instant now) {
        OffsetDateTime offsetDateTime = parseOffsetDateTime(fetchedAt);
        Instant instant;
        if (offsetDateTime == null || (instant = offsetDateTime.toInstant()) == null) {
            return "Not synced yet";
        }
        long elapsedMinutes = Duration.between(instant, now).toMinutes();
        // A timestamp later than now is clamped to 0 and therefore reported as "just now".
        if (elapsedMinutes < 0L) {
            elapsedMinutes = 0L;
        }
        // Below 2 minutes the text is fixed. Otherwise minutes are kept under 60, whole hours are
        // used under 1440 minutes, and whole days beyond that. Example: 150 minutes → 150/60 = 2 →
        // "Synced 2 h ago".
        if (elapsedMinutes < 2L) {
            return "Synced just now";
        }
        String str;
        if (elapsedMinutes < 60L) {
            str = " min ago";
        } else if (elapsedMinutes < 1440L) {
            elapsedMinutes /= 60L;
            str = " h ago";
        } else {
            elapsedMinutes /= 1440L;
            str = " d ago";
        }
        return PathUtils.concat("Synced ", elapsedMinutes, str);
    }

    /**
     * Both ends must parse, or the result is null. The weekday comes from the start time only, and
     * both times use a 12-hour clock with AM/PM.
     */
    public static String formatTimeRange(String busyEntry, String busyExit) {
        OffsetDateTime offsetDateTime = parseOffsetDateTime(busyEntry);
        if (offsetDateTime == null) {
            return null;
        }
        OffsetDateTime offsetDateTime2 = parseOffsetDateTime(busyExit);
        if (offsetDateTime2 == null) {
            return null;
        }
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("h:mm a", Locale.US);
        return offsetDateTime.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US) + " " + offsetDateTime.format(ofPattern) + " – " + offsetDateTime2.format(ofPattern);
    }

    public static String formatMorningsSummary(int daysSince, String newestDate) {
        // The singular form is used only for exactly 1, so 0 gives "0 mornings".
        String mornings = daysSince == 1 ? "1 morning" : PathUtils.append(daysSince, " mornings");
        if (newestDate == null) {
            return PathUtils.concat("Newest night on record · none in the ", mornings, " since");
        }
        return "Last one: " + formatDayAndDate(newestDate) + " · " + mornings + " ago";
    }

    /**
     * Parses an ISO date, returning null when the text is null or not a valid date.
     */
    public static LocalDate parseLocalDate(String text) {
        if (text == null) {
            return null;
        }
        // Any Throwable from parsing, not just parse errors, is wrapped as a Result failure, and
        // the check below then maps that failure to null.
        Object result;
        try {
            result = LocalDate.parse(text);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        if (result instanceof Result.Failure) {
            return null;
        }
        return (LocalDate) result;
    }

    /**
     * Parses an ISO date-time with offset, returning null when the text is null or not valid.
     */
    public static OffsetDateTime parseOffsetDateTime(String text) {
        if (text == null) {
            return null;
        }
        Object result;
        try {
            result = OffsetDateTime.parse(text);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        if (result instanceof Result.Failure) {
            return null;
        }
        return (OffsetDateTime) result;
    }

    /**
     * The absolute value is formatted to one decimal place and then scanned for any character
     * other than '0' or '.'. If none is found, as with 0.04 → "0.0", the text is returned
     * unsigned. Otherwise positives get "+" and negatives get U+2212: for example, −1.26 → "1.3" →
     * "−1.3".
     */
    public static String formatSignedDelta(double delta) {
        String formatted = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(Math.abs(delta))}, 1));
        boolean nonZero = false;
        int i = 0;
        while (true) {
            if (i >= formatted.length()) {
                break;
            }
            char charAt = formatted.charAt(i);
            if (charAt != '0' && charAt != '.') {
                nonZero = true;
                break;
            }
            i++;
        }
        if (!nonZero) {
            return formatted;
        }
        if (delta > 0.0d) {
            return "+".concat(formatted);
        }
        return "\u2212".concat(formatted);
    }

    /**
     * Null becomes "—"; any other number is rounded to an int through its double value.
     */
    public static String formatRounded(Number value) {
        if (value == null) {
            return "—";
        }
        return String.valueOf(MathUtils.roundToInt(value.doubleValue()));
    }

    /**
     * Like formatDayAndDate without the weekday, for example "Mar 5".
     */
    public static String formatMonthAndDay(String nightDate) {
        LocalDate localDate = parseLocalDate(nightDate);
        if (localDate == null) {
            return "—";
        }
        return localDate.getMonth().getDisplayName(TextStyle.SHORT, Locale.US) + " " + localDate.getDayOfMonth();
    }

    /**
     * Adds comma grouping separators, for example 12345 → "12,345".
     */
    public static String formatThousands(Integer value) {
        if (value == null) {
            return "—";
        }
        return String.format(Locale.US, "%,d", Arrays.copyOf(new Object[]{value}, 1));
    }
}
