/*
 * Describes a menu entry by label, description, icon and order, and composes itself through bind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

public interface MenuItemSpec {
    String getLabel();
    String getDescription();
    void bind(Composer composer, int changed);

    ImageVector getIcon();
    int getOrder();
}
