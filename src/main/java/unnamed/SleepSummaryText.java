package unnamed;

/** The Asleep card's two-line caption and whether the night's total lies outside the usual range. */
public final class SleepSummaryText {
    public String text;
    public boolean highlight;
}
