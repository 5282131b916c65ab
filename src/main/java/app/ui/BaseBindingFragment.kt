/*
 * Base for data-binding fragments: onCreate gets viewModel for viewModelClass plus a
 * CallbacksViewModel scoped to the host activity, onCreateView inflates layoutId into binding, and
 * onViewCreated hands off to initViews. Because onCreate runs before the view callbacks, initViews
 * can use binding and both view models. onDestroy clears the handler's queue.
 */
package app.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.main.callbacks.CallbacksViewModel

abstract class BaseBindingFragment<B : ViewDataBinding, T : BaseViewModel> : BaseActivity3() {
    lateinit var binding: B
    lateinit var viewModel: T
    lateinit var  callbacksViewModel : CallbacksViewModel
    abstract val layoutId: Int
    abstract val viewModelClass: Class<T>
    val handler = Handler(Looper.getMainLooper())

    init {
        BackPressCallback(this)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(viewModelClass)
        // Scoped to requireActivity(), so every fragment of the same activity gets the same
        // instance; this throws if the fragment is not attached.
        callbacksViewModel= ViewModelProvider(requireActivity()).get(CallbacksViewModel::class.java)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    final override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    abstract fun initViews()
    abstract fun initObservers()
}
