/*
 * Base type holding names; subclasses fill a permission set via collectNames.
 */
package unnamed;

import java.util.Set;

public abstract class PermissionRequestHandler {
    public String[] names;

    public abstract void collectNames(Set permissions);
}
