/*
 * Clickable text span whose click only dereferences listener, so a null listener throws.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkClickableSpan extends ClickableSpan {
    public iq1 listener;

    @Override
    public final void onClick(View widget) {
        listener.getClass();
    }
}
