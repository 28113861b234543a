package unnamed

/**
 * A metric's name and its plain-words explanation (MetricDescriptions holds them;
 * DashboardComposablesKt lists them as MetricDefinition).
 */
data class MetricInfo(@JvmField val title: String, @JvmField val text: String)
