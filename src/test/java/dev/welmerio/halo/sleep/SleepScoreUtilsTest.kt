/*
 * Unit checks on the Sleep screen's helpers: parsing curve points into time-ordered samples, the
 * score weights, turning seconds into hours, the usual-range summary and duration text.
 */
package dev.welmerio.halo.sleep

import dev.welmerio.halo.feature.dashboard.data.CurvePointDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import unnamed.HeartRateSample
import unnamed.SleepScoreUtils
import unnamed.TimeFormats
import unnamed.MutationPolicy

/** The Sleep screen's curve and score helpers. */
class SleepScoreUtilsTest {
    @Test fun curvePointsKeepOnlyZonedTimesInOrder() {
        val points = SleepScoreUtils.toCurvePoints(
            listOf(
                CurvePointDto("2026-12-15T02:00:00+01:00", 52.0),
                CurvePointDto("2026-12-15T01:00:00", 60.0), // no offset: dropped
                CurvePointDto("not a time", 70.0),
                CurvePointDto("2026-12-15T00:30:00Z", 58.0),
            ),
        ).map { it as HeartRateSample }
        // Only the two strings with a zone survive, and they are sorted by instant: 00:30Z comes
        // first, and 02:00+01:00 is 01:00Z, half an hour later. So 58 precedes 52, and the
        // asserted gap is 1,800,000 ms.
        assertEquals(listOf(58.0, 52.0), points.map { it.b })
        assertEquals(1_800_000L, points[1].a - points[0].a)
    }

    @Test fun weightsAndHours() {
        assertEquals(100f, SleepScoreUtils.SCORE_WEIGHTS.values.sumOf { (it as Float).toDouble() }.toFloat())
        // 5400 s divided by 3600 gives 1.5, while zero seconds yields null rather than 0.
        assertEquals(1.5f, SleepScoreUtils.toHours(5400)!!)
        assertNull(SleepScoreUtils.toHours(0))
    }

    @Test fun usualRangeNeedsFiveNightsAndSkipsGaps() {
        assertNull(MutationPolicy.summarize(listOf(1.0, 2.0, null, 3.0, 4.0)))
        // The five non-null values are 10 to 50; 14 and 46 lie a tenth and nine tenths of the way
        // across that span.
        val range = MutationPolicy.summarize(listOf(50.0, null, 10.0, 30.0, 20.0, 40.0))!!
        assertEquals(14.0, range.low, 1e-9)
        assertEquals(46.0, range.high, 1e-9)
        assertEquals("1h 30m", TimeFormats.formatDuration(5400))
    }
}
