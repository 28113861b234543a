/*
 * Formats dashboard activity metrics for display and finds where a day bucket ends. formatMetric
 * turns a metric ordinal and a number into value text plus an optional unit. formatRange and
 * formatTimeRange join two formatted ends with an en dash. metricSeries drops one day, reads each
 * remaining day's value with metricValue and passes the list to MutationPolicy.summarize.
 * nextBoundaryMillis walks a DayView's bucket list. The two static formatters are shared by every
 * call and pinned to Locale.US.
 */
package unnamed;

import dev.welmerio.halo.feature.dashboard.data.ActivityDayDto;
import dev.welmerio.halo.feature.dashboard.data.DayBucketDto;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract  class ActivityFormat {

    /**
     * Includes the AM/PM marker; formatTimeRange uses it for every range end, and for a start that
     * falls in a different half of the day than the end.
     */
    public static final DateTimeFormatter timeAmPmFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US);
    public static final DateTimeFormatter timeFormatter;

    static {
        Locale locale = Locale.US;
        // Same pattern without the marker, used for a start that shares its half of the day with
        // the end.
        timeFormatter = DateTimeFormatter.ofPattern("h:mm", locale);
    }

    /**
     * Returns the epoch-millisecond end of dayBucketDto. If the next later bucket begins less than
     * 300 seconds after this one, its offset is the end; otherwise the end is this bucket's offset
     * plus 300. The offset in seconds is scaled by 1000 and added to dayView.startMs. Example:
     * with offset 600 and a later bucket at 720, the result is startMs + 720000. With the next
     * bucket at 1200, or no later bucket, it is startMs + 900000.
     */
    public static long nextBoundaryMillis(DayView dayView, DayBucketDto dayBucketDto) {
        Iterator<DayBucketDto> it = dayView.dto.getBuckets().iterator();
        Object next;
        // Find the first bucket that starts after the given one.
        do {
            if (!it.hasNext()) {
                // No later bucket exists, so the 300-second default is used.
                next = null;
                break;
            }
            next = it.next();
        } while (((DayBucketDto) next).getOffsetS() <= dayBucketDto.getOffsetS());
        DayBucketDto dayBucketDto2 = (DayBucketDto) next;
        // Boxed so that "no later bucket" stays distinct from a real offset of zero.
        Integer numValueOf = dayBucketDto2 != null ? Integer.valueOf(dayBucketDto2.getOffsetS()) : null;
        // The int offset is widened to long by the 1000L multiply before startMs is added.
        return ((numValueOf == null || numValueOf.intValue() - dayBucketDto.getOffsetS() >= 300) ? dayBucketDto.getOffsetS() + 300 : numValueOf.intValue()) * 1000L + dayView.startMs;
    }

    /**
     * Returns (text, unit) for a metric ordinal: 0 gives a grouped count with "steps", 3 gives
     * "bpm", 4 gives "ms", and 1, 2 and 5 give a duration with a null unit. Ordinals 1, 2 and 5
     * match the minute fields read by metricValue, so the count is multiplied by 60 before
     * TimeFormats.formatDuration. Example: ordinal 0 with 12345 gives ("12,345", "steps").
     */
    public static Pair formatMetric(DashboardTab activityMetric, int i) {
        String str;

        switch (activityMetric.ordinal()) {
            case 0:
                Object[] formatArgs = new Object[1];
                formatArgs[0] =Integer.valueOf(i);
                // Locale.US fixes the grouping separator to a comma whatever the device locale is.
                String str2 = String.format(Locale.US, "%,d", Arrays.copyOf(formatArgs, 1));
                return new Pair(str2, "steps");
            default:
                // Reached only for an ordinal outside 0 to 5.
                CoroutineErrors.unreachable();
                return null;
            case 4:
                str = String.valueOf(i);
                return new Pair(str, "ms");
            case 3:
                str = String.valueOf(i);
                return new Pair(str, "bpm");
            case 2:
            case 1:
            case 5:
                str = TimeFormats.formatDuration(i * 60);
                return new Pair(str, null);
        }
    }

    /**
     * Rounds each end with MathHelper.roundToInt, formats it through formatMetric and keeps only
     * the text, so the unit is dropped. Example: steps with low 1200.0 and high 3400.0 gives
     * "1,200–3,400".
     */
    public static String formatRange(DashboardTab activityMetric, MetricRange valueRange) {
        int iRoundToInt = MathHelper.roundToInt(valueRange.low);
        Pair pairFormatMetric = formatMetric(activityMetric, iRoundToInt);
        int iRoundToInt2 = MathHelper.roundToInt(valueRange.high);
        Pair pairFormatMetric2 = formatMetric(activityMetric, iRoundToInt2);
        String str = (String) pairFormatMetric.getFirst();
        return str + "\u2013" + (String) pairFormatMetric2.getFirst();
    }

    /**
     * Formats two epoch-millisecond instants in zoneId as a range. The end always carries AM/PM.
     * The start carries it only when start and end fall on different sides of noon (hour below 12
     * versus 12 or above). Example: 9:15 to 10:30 in the morning gives "9:15–10:30 AM", while
     * 11:30 to 13:00 gives "11:30 AM–1:00 PM".
     */
    public static String formatTimeRange(long j, long j2, ZoneId zoneId) {
        ZonedDateTime zonedDateTimeAtZone = Instant.ofEpochMilli(j).atZone(zoneId);
        ZonedDateTime zonedDateTimeAtZone2 = Instant.ofEpochMilli(j2).atZone(zoneId);
        return ((zonedDateTimeAtZone.getHour() < 12) == (zonedDateTimeAtZone2.getHour() < 12) ? timeFormatter.format(zonedDateTimeAtZone) : timeAmPmFormatter.format(zonedDateTimeAtZone)) + "\u2013" + timeAmPmFormatter.format(zonedDateTimeAtZone2);
    }

    /**
     * Leaves out every day whose getDay equals str. A day with no value for the metric stays in
     * the list as null rather than being dropped, so summarize receives one entry per kept day.
     */
    public static MetricRange metricSeries(DashboardTab activityMetric, String str, List list) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!Intrinsics.areEqual(((ActivityDayDto) next).getDay(), str)) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Integer numMetricValue = metricValue(activityMetric, (ActivityDayDto) it2.next());
            arrayList2.add(numMetricValue != null ? Double.valueOf(numMetricValue.intValue()) : null);
        }
        return MutationPolicy.summarize(arrayList2);
    }

    /**
     * Returns the boxed getter result as it stands, so the result can be null. Ordinals 1, 2 and 5
     * read minute fields, which formatMetric scales by 60.
     */
    public static Integer metricValue(DashboardTab activityMetric, ActivityDayDto activityDayDto) {
        switch (activityMetric.ordinal()) {
            case 0:
                return activityDayDto.getSteps();
            case 1:
                return activityDayDto.getActiveMinutes();
            case 2:
                return activityDayDto.getStillMinutes();
            case 3:
                return activityDayDto.getDaytimeHr();
            case 4:
                return activityDayDto.getDaytimeHrv();
            case 5:
                return activityDayDto.getStressMinutes();
            default:
                CoroutineErrors.unreachable();
                return null;
        }
    }
}
