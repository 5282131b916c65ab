/*
 * Supplies the host activity's default ViewModel factory, and requireActivity throws if the
 * fragment is not attached.
 */
package app.ads.nativefull

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

internal class FragmentFactoryProvider(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
