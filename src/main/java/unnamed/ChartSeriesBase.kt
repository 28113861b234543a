package unnamed

/**
 * One series of the day chart (ActivityChartRenderer draws each in its own section): the minute
 * states, the stress blocks, the steps per minute (StepBars) or a sampled value.
 */
interface ChartSeriesBase
