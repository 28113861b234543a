/*
 * Bridges to material3's PullToRefreshBox for callers that pass nulls instead of leaving arguments
 * out, filling each null with the default the box would otherwise use.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
object PullRefresh {
    /** material3 PullToRefreshBox for Java callers; null state/alignment/indicator take its defaults. */
    @JvmStatic
    @Composable
    fun pullToRefreshBox(isRefreshing: Boolean, onRefresh: () -> Unit, modifier: Modifier?, state: PullToRefreshState?,
                         contentAlignment: Alignment?, indicator: (@Composable BoxScope.() -> Unit)?,
                         content: @Composable BoxScope.() -> Unit) {
        // A null state is replaced by one remembered here, so the pull progress persists across
        // recompositions.
        val pullState = state ?: rememberPullToRefreshState()
        if (indicator == null) {
            // With no indicator, that argument is left out and content is passed by name, so the
            // box draws its own default indicator.
            PullToRefreshBox(isRefreshing, onRefresh, modifier ?: Modifier, pullState, contentAlignment ?: Alignment.TopStart, content = content)
        } else {
            PullToRefreshBox(isRefreshing, onRefresh, modifier ?: Modifier, pullState, contentAlignment ?: Alignment.TopStart, indicator, content)
        }
    }
}
