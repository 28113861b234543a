/*
 * A two-argument function that calls SliderRenderer.render with the captured state, enabled flag,
 * modifier, packed start and end, and fraction, using the Composer it receives. The flags argument
 * is only cast to Integer, which fails on null or another type. The changed flags passed on come
 * from MathUtils.updateChangedFlags with a fixed value.
 */
package unnamed;

public final class ParamsLambda implements SuspendFunction2 {
    public SliderRenderer renderer;
    public SliderState state;
    public boolean enabled;
    public Modifier modifier;
    public long packedStart;
    public long packedEnd;
    public float fraction;

    @Override
    public Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        this.renderer.render(this.state, this.enabled, this.modifier, this.packedStart, this.packedEnd, this.fraction, composer, MathUtils.updateChangedFlags(1572865));
        return Unit.INSTANCE;
    }
}
