package unnamed

import androidx.compose.runtime.Composer

object NodeUpdater {
    /** Updater.set: applies the setter to the node when inserting or when the value changed. */
    @JvmStatic
    fun set(composer: Composer, setter: Function2<*, *, Unit>, value: Any?) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            @Suppress("UNCHECKED_CAST")
            composer.apply(value, setter as Function2<Any, Any?, Unit>)
        }
    }
}
