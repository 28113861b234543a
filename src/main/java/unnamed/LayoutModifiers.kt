@file:JvmName("LayoutModifiers")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.padding(horizontal, vertical) in dp, whose served name Java can't reach. */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    paddingSymmetric(modifier, horizontal, vertical)

/** A page column's modifier: scrolls vertically (its scroll state remembered) with padding at the bottom. */
@Composable
fun pageScroll(modifier: Modifier, bottom: Float): Modifier =
    modifier.verticalScroll(rememberScrollState()).padding(bottom = bottom.dp)

/** Arrangement.spacedBy(space dp), whose served name Java can't reach. */
fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
