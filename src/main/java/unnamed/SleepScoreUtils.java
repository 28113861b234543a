/*
 * Helpers for sleep scores: a fixed table of weights, conversion of second counts to hours, and
 * conversion of timestamped curve points into heart-rate samples sorted by time. toCurvePoints
 * relies on parseTimestampMillis and drops any point whose timestamp is missing or cannot be
 * parsed.
 */
package unnamed;

import dev.welmerio.halo.feature.dashboard.data.CurvePointDto;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public abstract class SleepScoreUtils {
    public static final Map SCORE_WEIGHTS;

    static {
        // The weights sum to 35 + 15 + 5 × 10 = 100.
        Pair[] weights = new Pair[7];
        Float totalSleepWeight = 35.0F;
        weights[0] = new Pair("total_sleep", totalSleepWeight);
        Float restfulnessWeight = 15.0F;
        weights[1] = new Pair("restfulness", restfulnessWeight);
        Float otherWeight = 10.0F;
        weights[2] = new Pair("efficiency", otherWeight);
        weights[3] = new Pair("rem_sleep", otherWeight);
        weights[4] = new Pair("deep_sleep", otherWeight);
        weights[5] = new Pair("latency", otherWeight);
        weights[6] = new Pair("timing", otherWeight);
        SCORE_WEIGHTS = MapsKt.mapOf(weights);
    }

    public static final Float toHours(Integer seconds) {
        if (seconds != null) {
            // Zero and negative counts become null rather than 0 hours; for example, 27000 s gives
            // 7.5 h and 0 gives null.
            if (seconds.intValue() <= 0) {
                seconds = null;
            }
            if (seconds != null) {
                return seconds.intValue() / 3600.0F;
            }
        }

        return null;
    }

    public static List toCurvePoints(List points) {
        ArrayList samples = new ArrayList<>();
        // Each DTO yields at most one sample; its value is copied unchanged and only ts is parsed.
        for (CurvePointDto dto : (List<CurvePointDto>) points) {
            Number millis = parseTimestampMillis(dto.getTs());
            HeartRateSample sample;
            if (millis != null) {
                long timestamp = millis.longValue();
                sample = new HeartRateSample(timestamp, dto.getValue());
            } else {
                sample = null;
            }
            if (sample != null) {
                samples.add(sample);
            }
        }

        // Returns a new list in ascending timestamp order; the sort is stable, so equal timestamps
        // keep their input order.
        return CollectionsKt.sortedWith(samples, Comparator.comparingLong((HeartRateSample sample) -> sample.a));
    }

    public static Long parseTimestampMillis(String text) {
        OffsetDateTime time;
        if (text != null) {
            Object result;
            try {
                // OffsetDateTime.parse expects ISO-8601 date-time text that includes a zone
                // offset, so text without an offset fails here.
                result = OffsetDateTime.parse(text);
            } catch (Throwable e) {
                // Any exception is turned into a Result failure, which maps to null on the next
                // line.
                result = ResultKt.createFailure(e);
            }
            time = (OffsetDateTime) (result instanceof Result.Failure ? null : result);
        } else {
            time = null;
        }

        if (time != null) {
            Instant instant = time.toInstant();
            if (instant != null) {
                return instant.toEpochMilli();
            }
        }

        return null;
    }
}
