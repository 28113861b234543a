/*
 * Turns the holder it receives into rounded, filled content, using the three fields as captured
 * inputs.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class OffsetDragLambda implements yy0 {
    public long startTime;
    public wy0 scope;
    public boolean enabled;

    @Override
    public final Object invoke(Object obj) {
        long j = this.startTime;
        wy0 function0 = this.scope;
        boolean z = this.enabled;
        DensityHolder holder = (DensityHolder) obj;
        // The high 32 bits of the long from holder.density.c() are read as a float and halved:
        // bits encoding 100.0f give a radius of 50.0f.
        float intBitsToFloat =
                Float.intBitsToFloat((int) (holder.density.c() >> 32)) / 2.0f;
        TimelineDefaults outline = MathHelper.withRadius(holder, intBitsToFloat);
        SolidFill fill = FillStyleCompanion.solid(FillStyle.Companion, j);
        WorkLambda lambda = new WorkLambda((byte) 0);
        lambda.action = function0;
        lambda.flag = z;
        lambda.provider = outline;
        lambda.work = fill;
        // The fence orders the WorkLambda field writes before the object is handed to setContent.
        VarHandle.storeStoreFence();
        return holder.setContent(lambda);
    }
}
