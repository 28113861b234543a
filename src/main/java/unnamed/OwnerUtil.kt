/*
 * Picks the view model factory and creation extras for a store owner, taking the owner's own
 * defaults when it supplies them and plain fallbacks otherwise.
 */
package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object OwnerUtil {
    /** The owner's default view model factory (as LocalViewModelStoreOwner's viewModel() takes it). */
    @JvmStatic
    fun defaultFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else ViewModelProvider.NewInstanceFactory()

    /**
     * An owner without defaults gets CreationExtras.Empty, so any factory that reads extras finds
     * no keys.
     */
    @JvmStatic
    fun defaultExtras(owner: ViewModelStoreOwner): CreationExtras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
}
