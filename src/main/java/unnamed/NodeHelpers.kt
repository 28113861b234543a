package unnamed

import androidx.compose.runtime.Composer

object NodeHelpers {
    /** The composite key hash step of a layout node's update (Updater.set with an Int). */
    @JvmStatic
    fun setKeyHash(hash: Int, composer: Composer, setter: Function2<*, *, Unit>, target: Composer) {
        if (composer.inserting || composer.rememberedValue() != hash) {
            composer.updateRememberedValue(hash)
            @Suppress("UNCHECKED_CAST")
            target.apply(hash, setter as Function2<Any, Int, Unit>)
        }
    }
}
