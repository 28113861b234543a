/*
 * Holds one shared DrawContext. The fence orders the style write before Default is published, so
 * readers see the style already set.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class DefaultHolder2 {

    public static final DrawContext Default;

    static {
        DrawContext context = new DrawContext((byte) 1, false);
        context.style = new DrawStyle((byte) 5);
        VarHandle.storeStoreFence();
        Default = context;
    }
}
