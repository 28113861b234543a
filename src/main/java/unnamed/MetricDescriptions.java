/*
 * Holds one fixed title-and-explanation pair per metric, as static final MetricInfo constants
 * created when the class loads. The first constructor argument is the short title and the second
 * is the user-facing explanation. The class is abstract and has only static members, so callers
 * read the constants and never create instances. Several explanations compare a reading with "your
 * usual", so they depend on the meaning given in the first constant.
 */
package unnamed;

/** Explanations for each metric the app shows. */
public abstract class MetricDescriptions {

    /**
     * The five-day minimum and the middle-80% band appear only as wording here. Nothing in this
     * class computes or checks them, so the text must be kept in line with whatever produces the
     * range.
     */
    public static final MetricInfo yourUsual = new MetricInfo("Your usual",
            "The range your own readings land in on most days: the middle 80% of your recent days or nights. " +
                    "It needs five days or nights before it shows. It is you against yourself, never against other people.");

    public static final MetricInfo steps = new MetricInfo("Steps",
            "Steps the ring counted from how your hand moved. It is an estimate: pushing a cart hides steps, " +
                    "and busy hands can add a few.");

    public static final MetricInfo activeTime = new MetricInfo("Active time",
            "Minutes you were up and moving: walking, chores, exercise.");

    public static final MetricInfo stillTime = new MetricInfo("Still time",
            "Minutes you were awake with the ring on and not moving, like sitting at a desk or on the couch. " +
                    "Time in bed doesn't count.");

    public static final MetricInfo daytimeHeartRate = new MetricInfo("Daytime heart rate",
            "Your average heartbeats per minute while awake.");

    /**
     * The claims that higher means rested and lower means strain are plain text. They are the
     * baseline comparison that the stress explanation below repeats.
     */
    public static final MetricInfo hrv = new MetricInfo("HRV",
            "Heart rate variability: how much the gap between one heartbeat and the next changes, in milliseconds. " +
                    "Higher than your usual is usually a sign your body is rested; lower is usually a sign it is working " +
                    "hard on something (stress, illness, alcohol, a hard workout).");

    /**
     * The explanation describes three conditions that must hold together: sitting still, heart
     * rate above usual and HRV below usual.
     */
    public static final MetricInfo stress = new MetricInfo("Stress",
            "Minutes you were sitting still while your heart beat faster than your usual and your HRV was lower " +
                    "than your usual. Your body was wound up without moving. It is a sign of strain, not a diagnosis.");

    public static final MetricInfo sleepTime = new MetricInfo("Sleep time",
            "Time you were actually asleep. Time lying awake in bed is not counted.");

    /**
     * The 0 to 100 scale and the six named inputs are statements only; no bound or weighting is
     * enforced in this class.
     */
    public static final MetricInfo sleepScore = new MetricInfo("Sleep score",
            "One number from 0 to 100 for the night, built from how long you slept, how much of it was deep and " +
                    "REM, how long you took to fall asleep, how much of your time in bed you were asleep, how " +
                    "restless you were and whether you slept at your usual hours.");

    public static final MetricInfo deepSleep = new MetricInfo("Deep sleep",
            "The heaviest sleep, when your body does most of its physical repair. It mostly comes early in the night.");

    public static final MetricInfo remSleep = new MetricInfo("REM sleep",
            "Dreaming sleep, tied to memory and mood. It mostly comes toward morning.");

    public static final MetricInfo lightSleep = new MetricInfo("Light sleep",
            "The in-between sleep that fills most of any night.");

    public static final MetricInfo timeAwake = new MetricInfo("Time awake",
            "Minutes awake between falling asleep and getting up. Everyone has some.");

    /**
     * The 85% threshold for a solid night lives only in this string.
     */
    public static final MetricInfo efficiency = new MetricInfo("Efficiency",
            "The share of your time in bed that you were asleep. 85% or more is a solid night.");

    /**
     * This compares with "your usual" again, so it relies on the baseline explained in the first
     * constant.
     */
    public static final MetricInfo lowestHeartRate = new MetricInfo("Lowest heart rate",
            "The slowest your heart beat while you slept. Around your usual means you recovered; higher than " +
                    "usual often follows a late meal, alcohol, a hard day or the start of an illness.");

    public static final MetricInfo skinTemperature = new MetricInfo("Skin temperature",
            "How far your finger's temperature overnight was from your own normal, in degrees. " +
                    "A rise can come before you feel sick.");

    /**
     * The 95% figure is likewise only part of the message.
     */
    public static final MetricInfo bloodOxygen = new MetricInfo("Blood oxygen",
            "How much oxygen your blood carried overnight, as a percentage. 95% and up is ordinary.");
}
