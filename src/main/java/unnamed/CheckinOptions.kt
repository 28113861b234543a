package unnamed

import java.time.Instant

/** The clock of the rating outbox (HttpRetrySender.clock): the moment a rating is given. */
object CheckinOptions : () -> Instant {
    override fun invoke(): Instant = Instant.now()
}
