/*
 * Exposes Compose's LocalContext to Java as static fields; both fields hold that same composition
 * local.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal

object AndroidLocals {
    @JvmField val context: ProvidableCompositionLocal<Context> = androidx.compose.ui.platform.LocalContext
    @JvmField val LocalContext: ProvidableCompositionLocal<Context> = androidx.compose.ui.platform.LocalContext
}
