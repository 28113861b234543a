/*
 * Pins the exact texts TimeFormats writes for the Today card. These are a weekday-and-date label
 * from an ISO day, hour-and-minute durations from seconds, grouped thousands, and the fallbacks
 * for input it cannot read.
 */
package dev.welmerio.halo.dashboard

import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.TimeFormats

/** The Today card's texts as TimeFormats writes them. */
class TodayFormatsTest {
    @Test
    fun dayDurationAndStepsRead() {
        assertEquals("Tue, Dec 15", TimeFormats.formatDayAndDate("2026-12-15"))
        // Active time comes in seconds (minutes × 60): 90 minutes and 61 minutes.
        assertEquals("1h 30m", TimeFormats.formatDuration(5400))
        // 3660 seconds is 61 minutes, so the minutes are zero-padded to two digits after the hour.
        assertEquals("1h 01m", TimeFormats.formatDuration(3660))
        assertEquals("45m", TimeFormats.formatDuration(2700))
        assertEquals("8,412", TimeFormats.formatThousands(8412))
    }

    @Test
    fun badOrMissingValuesReadAsDashes() {
        assertEquals("\u2014", TimeFormats.formatDayAndDate("15/12/2026"))
        assertEquals("\u2014", TimeFormats.formatDuration(null))
        assertEquals("Not synced yet", TimeFormats.formatSyncedAgo("yesterday", Instant.EPOCH))
        // From 08:00 to 10:30 is two and a half hours, and the text shows only the whole 2 hours.
        assertEquals(
            "Synced 2 h ago",
            TimeFormats.formatSyncedAgo("2026-12-15T08:00:00Z", Instant.parse("2026-12-15T10:30:00Z")),
        )
    }
}
