package app.ads.nativefull

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import app.function.Function0Action

internal class FragmentViewModelStoreProvider(
    private val fragment: Fragment,
    private val kind: Int,
) : Function0Action<ViewModelStore> {
    /**
     * Uses the activity's store, so every fragment in that activity gets the same view model
     * instance.
     */
    override fun invoke(): ViewModelStore = (fragment.requireActivity()).viewModelStore
}
