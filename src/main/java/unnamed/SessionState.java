/*
 * Identity VelocityProvider: a returns the velocity it is given, unchanged.
 */
package unnamed;

public final class SessionState implements VelocityProvider {
    @Override
    public final float a(float velocity) {
        return velocity;
    }
}
