/*
 * Wraps Compose's mutableStateOf as a static call for Java callers.
 */
package unnamed

import androidx.compose.runtime.MutableState

object StateFactory {
    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
}
