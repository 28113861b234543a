/*
 * Holds a shared value built by FlowHelper.createLocal from value provider kind 19, and appends an
 * EffectHolder carrying the scale and color states to a modifier.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class ClickableModifiers {

    public static final ThemeColors cache = FlowHelper.createLocal(new ValueProvider((byte) 19));

    // Without a color state the modifier is returned unchanged
    public static final UiModifier applyEffect(UiModifier modifier, final ScaleState scaleState,
            final androidx.compose.material3.c colorState) {
        if (colorState == null) {
            return modifier;
        }
        EffectHolder element = new EffectHolder();
        element.state = scaleState;
        element.config = colorState;
        // The fence orders the two field writes before the element is handed to then.
        VarHandle.storeStoreFence();
        return modifier.then(element);
    }
}
