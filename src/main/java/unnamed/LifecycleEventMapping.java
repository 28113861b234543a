/*
 * Builds at class load a table from io1 ordinals to case numbers 1 to 7, which switch statements
 * use to branch on lifecycle events. Each entry sits in its own try/catch, so a constant missing
 * at run time (NoSuchFieldError) is skipped and the other entries are still filled.
 */
package unnamed;

public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$unnamed$io1;

    static {
        // The array is sized from io1.values(), so every ordinal is a valid index; any constant
        // not assigned below keeps the default 0.
        int[] map = new int[io1.values().length];
        try {
            map[io1.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[io1.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[io1.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[io1.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[io1.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[io1.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[io1.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$io1 = map;
    }
}
