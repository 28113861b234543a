package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/*
 * The caches of the tab icons that ScreenProvider builds once (Outlined.WbSunny, ShowChart,
 * Sensors, AutoAwesome, Mood): null until the first build, then the built icon.
 */

object SunnyIconHolder {
    @JvmField
    var sunnyIcon: ImageVector? = null
}

object ChartIconHolder {
    @JvmField
    var showChartIcon: ImageVector? = null

    @JvmField
    var sensorsIcon: ImageVector? = null
}

object AutoAwesomeIconHolder {
    @JvmField
    var autoAwesomeIcon: ImageVector? = null
}

object MoodIconHolder {
    @JvmField
    var moodIcon: ImageVector? = null
}
