/*
 * Abstract indexed float store. By default it reports one step and falls back to a fixed track
 * holding 0.
 */
package unnamed;

public abstract class FloatTrack {
    public abstract void setValue(float value, int index);

    public int getStepCount() {
        return 1;
    }

    public abstract void reset();

    public FloatTrack createFallback() {
        return new FixedFloatTrack(0.0f);
    }

    public abstract float valueAt(int index);
}
