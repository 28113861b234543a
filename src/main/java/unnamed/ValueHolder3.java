/*
 * Mutable holder for a single Mutex reference, with no logic.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;

public final class ValueHolder3 {
   public Mutex value;
}
