/*
 * Lets Java callers draw an empty Compose Box with the given modifier.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object BoxFunctions {
    @JvmStatic
    @Composable
    fun box(modifier: Modifier) = Box(modifier)
}
