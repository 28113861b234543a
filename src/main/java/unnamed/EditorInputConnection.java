/*
 * Marker interface that extends Android's InputConnection and adds no members of its own.
 */
package unnamed;

import android.view.inputmethod.InputConnection;

public interface EditorInputConnection extends InputConnection {
}
