package unnamed

/**
 * The six day metrics in the order the day's code reads them by ordinal (DayStatsContent,
 * ActivityFormat: steps, active minutes, still minutes, daytime heart rate, daytime HRV, stress
 * minutes). The Today screen opens the day detail on one of them; its saved route is
 * "NAME|day". The day-detail code knows it as MetricType and ActivityMetric.
 */
enum class DashboardTab(@JvmField val displayName: String) {
    Steps("Steps"),
    Active("Active time"),
    Still("Still time"),
    HeartRate("Daytime heart rate"),
    Hrv("HRV"),
    Stress("Stress"),
}
