package unnamed

import dev.welmerio.halo.feature.dashboard.data.DayDto
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * DayView's companion (its compiled body is lost): the window of a day Cove sent, from its start
 * and end timestamps, in the day's own time zone (the phone's when Cove names none or an unknown
 * one); the minute states begin first_offset_s after the start.
 */
class DayViewCompanion {
    fun of(dto: DayDto): DayView {
        val view = DayView()
        view.dto = dto
        view.startMs = OffsetDateTime.parse(dto.start).toInstant().toEpochMilli()
        view.endMs = OffsetDateTime.parse(dto.end).toInstant().toEpochMilli()
        view.zone = dto.timezone?.let { runCatching { ZoneId.of(it) }.getOrNull() } ?: ZoneId.systemDefault()
        view.firstMinuteMs = view.startMs + dto.minutes.firstOffsetS * 1000L
        return view
    }
}
