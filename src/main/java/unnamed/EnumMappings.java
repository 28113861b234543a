/*
 * Builds switch lookup tables in a static initializer. Each table is an int array indexed by enum
 * ordinal, holding the case number for that constant. Each slot is written in its own try block,
 * so a NoSuchFieldError from a missing constant leaves only that slot at zero and the other slots
 * still fill. Only the RingKeys$Source table is stored in the public field.
 */
package unnamed;

import dev.welmerio.halo.feature.ring.key.RingKeys$Source;

public abstract class EnumMappings {
    /**
     * Indexed by RingKeys$Source ordinal: FROM_COVE maps to 1, NEW to 2, SEALED to 3, and any
     * other ordinal to 0.
     */
    public static final int[] $SwitchMap$unnamed$SetupStep;

    static {
        int[] steps = new int[SetupStep.values().length];
        try {
            steps[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SetupStep step = SetupStep.INTRO;
            steps[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SetupStep step = SetupStep.INTRO;
            steps[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SetupStep step = SetupStep.INTRO;
            steps[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SetupStep step = SetupStep.INTRO;
            steps[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SetupStep step = SetupStep.INTRO;
            steps[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SetupStep step = SetupStep.INTRO;
            steps[6] = 7;
        } catch (NoSuchFieldError e) {}
        // The array is sized by the constant count, so every ordinal has a slot, and constants
        // without a case keep 0.
        int[] sources = new int[RingKeys$Source.values().length];
        try {
            sources[RingKeys$Source.FROM_COVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sources[RingKeys$Source.NEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sources[RingKeys$Source.SEALED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SetupStep = sources;
        int[] statuses = new int[DeviceStatus.values().length];
        try {
            statuses[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DeviceStatus status = DeviceStatus.READY;
            statuses[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DeviceStatus status = DeviceStatus.READY;
            statuses[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DeviceStatus status = DeviceStatus.READY;
            statuses[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
