package unnamed

import dev.welmerio.halo.feature.dashboard.data.WearerDto

/** The outcome of looking up the signed-in user's own wearer in the Oura overview. */
sealed interface WearerLookup

/** The overview lists the user's own wearer. */
data class WearerFound(val wearer: WearerDto) : WearerLookup

/** The overview lists no wearer of the user's own. */
data object NoWearer : WearerLookup
