/*
 * Declares fifteen named haptic patterns as shared constants. Each pattern is built from a leading
 * integer, a name and a list of one or two HapticStep entries. Single-step patterns use
 * FlowFactory.listOf and two-step patterns use listOfAll over an array.
 */
package unnamed;

public abstract class HapticEffects {
    /**
     * In every pattern the first step's last argument is 0. Only the second step of a two-step
     * pattern has a nonzero value there, for example 20 for on, 70 for confirm and 120 for beat.
     */
    public static final HapticPattern tapEffect = new HapticPattern(0, "tap", FlowFactory.listOf(new HapticStep(0.7F, 1, 0)));
    public static final HapticPattern onEffect = new HapticPattern(0, "on", FlowFactory.listOfAll(new HapticStep[]{new HapticStep(0.7F, 4, 0), new HapticStep(1.0F, 1, 20)}));
    public static final HapticPattern offEffect = new HapticPattern(2, "off", FlowFactory.listOfAll(new HapticStep[]{new HapticStep(0.8F, 1, 0), new HapticStep(0.6F, 6, 10)}));
    public static final HapticPattern confirmEffect = new HapticPattern(1, "confirm", FlowFactory.listOfAll(new HapticStep[]{new HapticStep(1.0F, 1, 0), new HapticStep(0.7F, 1, 70)}));
    public static final HapticPattern detentEffect = new HapticPattern(2, "detent", FlowFactory.listOf(new HapticStep(1.0F, 7, 0)));
    public static final HapticPattern stepEffect = new HapticPattern(2, "step", FlowFactory.listOf(new HapticStep(0.8F, 7, 0)));
    public static final HapticPattern catchEffect = new HapticPattern(2, "catch", FlowFactory.listOfAll(new HapticStep[]{new HapticStep(1.0F, 8, 0), new HapticStep(0.6F, 7, 30)}));
    /**
     * Wall, sync landed and beat use leading value 5, confirm and sync failed use 1, tap and on
     * use 0, and every other pattern uses 2.
     */
    public static final HapticPattern wallEffect = new HapticPattern(5, "wall", FlowFactory.listOf(new HapticStep(0.6F, 2, 0)));
    public static final HapticPattern cascadeEffect = new HapticPattern(2, "cascade", FlowFactory.listOf(new HapticStep(0.9F, 7, 0)));
    public static final HapticPattern syncStartEffect = new HapticPattern(2, "sync start", FlowFactory.listOf(new HapticStep(0.6F, 5, 0)));
    public static final HapticPattern syncTickEffect = new HapticPattern(2, "sync tick", FlowFactory.listOf(new HapticStep(0.7F, 8, 0)));
    public static final HapticPattern syncLandedEffect = new HapticPattern(5, "sync landed", FlowFactory.listOfAll(new HapticStep[]{new HapticStep(0.9F, 2, 0), new HapticStep(1.0F, 1, 60)}));
    public static final HapticPattern syncNothingEffect = new HapticPattern(2, "sync nothing", FlowFactory.listOf(new HapticStep(0.6F, 7, 0)));
    public static final HapticPattern syncFailedEffect = new HapticPattern(1, "sync failed", FlowFactory.listOfAll(new HapticStep[]{new HapticStep(0.7F, 2, 0), new HapticStep(0.6F, 2, 90)}));
    public static final HapticPattern beatEffect = new HapticPattern(5, "beat", FlowFactory.listOfAll(new HapticStep[]{new HapticStep(1.0F, 1, 0), new HapticStep(0.5F, 7, 120)}));

    static {
        // Builds one list from all fifteen constants in declaration order.
        FlowFactory.listOfAll(new HapticPattern[]{tapEffect, onEffect, offEffect, confirmEffect, detentEffect, stepEffect, catchEffect, wallEffect, cascadeEffect, syncStartEffect, syncTickEffect, syncLandedEffect, syncNothingEffect, syncFailedEffect, beatEffect});
    }
}
