/*
 * Exposes Compose alignment constants as static @JvmField fields, so Java layout code reads them
 * without companion accessors.
 */
package unnamed

import androidx.compose.ui.Alignment

object AlignmentCompanion {
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val center: Alignment = Alignment.Center
}
