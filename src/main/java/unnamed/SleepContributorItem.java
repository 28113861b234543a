package unnamed;

/** One part of the sleep score as the Asleep card lists it: Cove's key, its label, its weight and its 0..100 value. */
public final class SleepContributorItem {
    public String key;
    public String label;
    public float weight;
    public int value;
}
