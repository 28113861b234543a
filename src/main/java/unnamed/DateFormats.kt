package unnamed

import java.time.format.DateTimeFormatter
import java.util.Locale

object DateFormats {
    /** The day line of the check-in card, e.g. "Mon, Mar 3". */
    @JvmField val dayFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US)
}
