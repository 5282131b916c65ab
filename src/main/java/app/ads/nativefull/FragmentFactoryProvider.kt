package app.ads.nativefull

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.function.Function0Action

internal class FragmentFactoryProvider(
    private val fragment: Fragment,
) : Function0Action<ViewModelProvider.Factory> {
    /**
     * The activity factory pairs with the activity store, keeping view models activity-scoped.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
