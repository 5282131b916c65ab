/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it are scoped to the
 * activity and shared among its fragments.
 */
package app.ads.nativefull

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

internal class FragmentViewModelStoreProvider(
    private val fragment: Fragment,
    private val kind: Int,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (fragment.requireActivity()).viewModelStore
}
