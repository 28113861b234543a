/*
 * Runs a session block inside a coroutine scope whose context is borrowed from the given scope, so
 * anything launched through this collector is a child of that scope's job and is cancelled with
 * it.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ViewFlowCollector(private val view: View, private val state: SessionState, private val scope: CoroutineScope, private val pendingValue: AtomicReference<Any?>) : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    // Runs the session block in its own scope; this call never returns normally.
    suspend fun collectInto(snapshot: InputRequest): Nothing {
        // The factory captures the request and this collector; the session block also receives the
        // shared pending value reference.
        val factory = InitLambda(4).apply { captured1 = snapshot; captured2 = this@ViewFlowCollector }
        val body = ScopeLambda(this, null, 2)
        return ScopeBuilders.runInScope(SessionBlock(factory, pendingValue, body, null, 5))
    }
}
