/*
 * Invokes modelSwitch with scope and timeoutMs wrapped by RangeComposable.of.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineErrors.invokeTimed(scope: CoroutineScope, timeoutMs: Long) {
        modelSwitch.invoke(scope, RangeComposable.of(timeoutMs))
}
