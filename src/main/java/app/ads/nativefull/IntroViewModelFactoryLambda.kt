/*
 * Gives creation extras for ViewModel lookups: kinds 0 and 1 treat the owner as a fragment and use
 * its activity's defaults, any other kind casts it to ComponentActivity.
 */
package app.ads.nativefull

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

internal class IntroViewModelFactoryLambda(
    private val owner: Any,
    private val kind: Int,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = when (kind) {
        0, 1 -> (owner as Fragment).requireActivity().defaultViewModelCreationExtras
        else -> (owner as ComponentActivity).defaultViewModelCreationExtras
    }
}
