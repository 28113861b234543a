/*
 * Callable reference to System.currentTimeMillis, exposed through one shared instance created at
 * class load.
 */
package unnamed;

public final class CurrentTimeMillisRef extends yz0 implements wy0 {
    public static final CurrentTimeMillisRef CURRENT_TIME_MILLIS;

    static {
        // The descriptor "currentTimeMillis()J" follows the JVM form for a method that takes no
        // arguments and returns a long, and it matches the static method that invoke calls.
        CurrentTimeMillisRef ref =
                new CurrentTimeMillisRef(
                        0,
                        System.class,
                        "currentTimeMillis",
                        "currentTimeMillis()J",
                        0);
        CURRENT_TIME_MILLIS = ref;
    }

    public CurrentTimeMillisRef(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        // The long result is boxed to a Long because invoke returns Object.
        return System.currentTimeMillis();
    }
}
