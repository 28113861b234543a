package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/*
 * The bottom bar's item parts that NightSummaryContent's tab mode builds and no file holds (their
 * compiled bodies are lost).
 */

/** A tab's icon (kind 0) or its label (kind 1). */
class TabContent(@JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    @JvmField var tab: MenuItemSpec? = null

    private val content: @Composable () -> Unit = {
        val tab = tab!!
        if (kind == 0.toByte()) Icon(tab.icon, contentDescription = tab.description) else Text(tab.label)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit).invoke(composer, changed)

    companion object {
        /** The item colours given; the disabled ones are the scheme's defaults. */
        @JvmStatic
        @Composable
        fun colors(selectedIcon: Long, selectedText: Long, indicator: Long, unselectedIcon: Long, unselectedText: Long): NavigationBarItemColors =
            NavigationBarItemDefaults.colors(
                selectedIconColor = Color(selectedIcon.toULong()),
                selectedTextColor = Color(selectedText.toULong()),
                indicatorColor = Color(indicator.toULong()),
                unselectedIconColor = Color(unselectedIcon.toULong()),
                unselectedTextColor = Color(unselectedText.toULong()),
            )
    }
}

/** A tab's click: hands its [index] to [callback] (kind 1, the one the tab items build). */
class IndexedCallback(@JvmField val kind: Byte) : Function0<Unit> {
    @JvmField var callback: Function1<Any?, Any?>? = null
    @JvmField var index: Int = 0

    override fun invoke() {
        callback!!.invoke(index)
    }
}
