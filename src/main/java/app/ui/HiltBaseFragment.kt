/*
 * Fragment base that wraps the fragment's context and layout inflater in Hilt context wrappers,
 * builds its component lazily and supplies a Hilt view-model factory. Either onAttach overload
 * creates the context wrapper and marks the fragment as injected. The Activity overload also
 * rejects reattachment to a different activity. Once the wrapper exists, getContext returns it in
 * place of the raw host context.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.coroutine.ActivityUtils
import app.di.SingletonComponentImpl
import app.di.ViewModelComponentImpl
import com.google.common.collect.ImmutableSet
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.inject.ViewModelComponentBuilder
import dagger.hilt.EntryPoints
import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint as SingletonEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint as ViewModelEntryPoint
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponentManager

abstract class HiltBaseFragment : Fragment(), GeneratedComponentManager<Any> {
    var viewComponentManager: ViewComponentManager.FragmentContextWrapper? = null
    var contextFixDisabled = false
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    /**
     * Set on the first onAttach, so the injection step runs only once even though both overloads
     * reach it.
     */
    var injected = false

    fun initContextManager() {
        if (viewComponentManager == null) {
            // super.getContext() is used because this class's getContext returns the wrapper. The
            // !! holds because getContext calls this only when the host context is non-null, and
            // onAttach calls it after the host is set.
            viewComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this) as ViewComponentManager.FragmentContextWrapper
            EntryPoints.get(
                ActivityUtils.findApplication(super.getContext()!!.applicationContext),
                SingletonEntryPoint::class.java
            ) as SingletonEntryPoint as SingletonComponentImpl
            // no @DisableFragmentGetContextFix flag is bound
            val contextFixFlags: Set<Boolean> = ImmutableSet.of()
            // The flag set is empty, so its size is 0, nothing is thrown, and contextFixDisabled
            // becomes true; a set holding one value would use that value instead.
            if (contextFixFlags.size > 1) {
                throw IllegalStateException(
                    "Cannot bind the flag @DisableFragmentGetContextFix more than once."
                )
            }
            this.contextFixDisabled =
                if (!contextFixFlags.isEmpty()) contextFixFlags.iterator().next() else true
        }
    }

    final override fun getContext(): Context? {
        // Before the wrapper exists, contextFixDisabled is false, so a null host context gives
        // null. After initialisation the flag is true, so the wrapper is returned even once the
        // host context is null.
        return if (super.getContext() == null && !contextFixDisabled) {
            null
        } else {
            initContextManager()
            viewComponentManager
        }
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // A new factory is built on every read of this property.
        val defaultViewModelProviderFactory = super.defaultViewModelProviderFactory
        val activityComponent = (EntryPoints.get(
            this,
            ViewModelEntryPoint::class.java
        ) as ViewModelEntryPoint
                as ViewModelComponentImpl).viewModelComponent
        // Class names of the view models this factory creates through the component builder; any
        // other class is passed to the default factory.
        val viewModelKeys = ImmutableSet.of(
            "com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListVM",
            "com.torretia.whocalledme.number.announcer.ui.multilang.MultiLangVM",
            "com.torretia.whocalledme.number.announcer.ui.soundnotice.SoundNoticeVM",
            "com.torretia.whocalledme.number.announcer.ui.splash.SplashVM"
        )
        val viewModelComponentBuilder = ViewModelComponentBuilder(
            activityComponent.singletonComponent,
            activityComponent.activityRetainedComponent
        )
        return HiltViewModelFactory(
            viewModelKeys,
            defaultViewModelProviderFactory,
            viewModelComponentBuilder
        )
    }

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            // Double-checked locking: the volatile read skips the lock once the manager exists,
            // and the second check inside the lock stops two threads from each creating one.
            synchronized(componentLock) { if (componentManager == null) {
                componentManager = FragmentComponentManager(this)
            } }
        }
        return componentManager!!.generatedComponent()
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextManager()
        if (!injected) {
            injected = true
            // the injector has no members to set on this fragment
            generatedComponent() as FragmentInjector
            this as BaseActivity3
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get a context wrapped for this fragment instead of
        // the bare host context.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                inflater, this
            )
        )
    }


    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        var sameContext = true
        if (viewComponentManager != null) {
            var context: Context? = viewComponentManager
            // Walks the wrapper's base contexts to the first Activity. For example, a wrapper made
            // while attached to activity A, when attached again to activity B, finds A; A is not
            // B, so the method throws.
            while (context is ContextWrapper) {
                if (context is Activity) {
                    break
                }
                context = context.baseContext
            }
            sameContext  = context == activity
        }
        if (!sameContext) {
            throw IllegalStateException(
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
            )
        }
        initContextManager()
        if (!injected) {
            injected = true
            // the injector has no members to set on this fragment
            generatedComponent() as FragmentInjector
            this as BaseActivity3
        }
    }
}
