package unnamed

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalContext

object AndroidLocals {
    @JvmField val context: ProvidableCompositionLocal<Context> = LocalContext
}
