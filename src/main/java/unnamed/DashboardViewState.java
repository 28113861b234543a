package unnamed;

/**
 * The Sleep screen's view state that DashboardContent creates when none is passed and hands down to
 * the night sections (SleepNightScreen names it SleepActions). None of the files built so far reads a
 * member of it.
 */
public final class DashboardViewState {
}
