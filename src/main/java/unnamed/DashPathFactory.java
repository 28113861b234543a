/*
 * Builds a DashPathEffect with phase 0 from the given intervals and wraps it in a holder; the
 * factory argument is only null-checked.
 */
package unnamed;

import android.graphics.DashPathEffect;

import java.lang.invoke.VarHandle;

public final class DashPathFactory {

    public static final DashPathFactory instance = new DashPathFactory();

    public static DashPathEffectHolder createDashPathEffect(DashPathFactory factory, float[] intervals) {
        factory.getClass();

        float phase = 0.0f;
        DashPathEffect element = new DashPathEffect(intervals, phase);

        DashPathEffectHolder holder = new DashPathEffectHolder();
        holder.pathEffect = element;
        // The fence makes the holder's field write land before the holder is returned.
        VarHandle.storeStoreFence();
        return holder;
    }
}
