/*
 * Base for data-binding activities: onCreate binds the layout from getLayoutId, gets viewModel for
 * getViewModelClass, switches the window to sticky immersive fullscreen and then runs the
 * overridable hooks in a fixed order. The touch block and each toast are undone by DelayedTask
 * runnables posted to a main-thread handler. The companion checks for a connected Wi-Fi or mobile
 * network.
 */
package app.ui

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel> : BaseActivity2() {
    lateinit var binding: B
    /**
     * Read by dispatchTouchEvent; disableTouchBriefly clears it, and a DelayedTask with mode 1
     * sets it back.
     */
    var touchEnabled = true
    lateinit var viewModel: VM
    val handler = Handler(Looper.getMainLooper())
    abstract fun getLayoutId(): Int
    abstract fun getViewModelClass(): Class<VM>
    var stopped = false
    var toast: Toast? = null

    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // while touch is disabled the event is consumed without being dispatched
        return !touchEnabled || super.dispatchTouchEvent(ev)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {

        val manufacturer = Build.MANUFACTURER
        try {
            // If the manufacturer name matches, ignoring case, and the API level is below 29, any
            // orientation request is reset to unspecified before the window is set up.
            if ((manufacturer.equals("Samsung", ignoreCase = true)
                        && Build.VERSION.SDK_INT < 29)
            )
            {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        com.facebook.internal.j_2.f(this)
        super.onCreate(savedInstanceState)
        // Both lateinit fields are assigned before the hooks below run, so every hook can use
        // binding and viewModel.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        val decorView = window.decorView
        // The listener restores these four flags whenever a reported visibility has the fullscreen
        // bit cleared.
        decorView.setOnSystemUiVisibilityChangeListener(ImmersiveModeListener(decorView))
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Subclasses set up their views through one of the view hooks and load their data
        // through one of the data hooks; each is a no-op unless overridden.
        initViews()
        setupViews()
        initView()
        onPostInit()
        loadHomeData()
        initData()
        observeData()
    }

    open fun initViews() {}
    open fun setupViews() {}
    open fun initView() {}
    open fun initData() {}
    open fun observeData() {}
    open fun loadHomeData() {}
    open fun onAdLoaded() {}
    override fun onDestroy() {
        super.onDestroy()
        if (toast != null) {
            toast?.cancel()
        }
        handler.removeCallbacksAndMessages(null)
    }

    open fun onPostInit() {}
    fun showToast(msg: String?) {
        if (toast != null) {
            toast?.cancel()
        }
        // Any earlier toast is cancelled first, so at most one is shown. The task posted below
        // cancels whatever toast is current 1500 ms later, so if a second call comes 1000 ms after
        // the first, the first call's task cuts the newer toast off after about 500 ms.
        toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
        toast?.show()
        handler.postDelayed(DelayedTask(this, 0), 1500)
    }

    fun disableTouchBriefly() {
        // While this is false, dispatchTouchEvent returns true for every event without passing it
        // on; a DelayedTask with mode 1 turns touch back on after 1000 ms.
        touchEnabled = false
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(DelayedTask(this, 1), 1000)
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val decorView = window?.decorView
        if (decorView != null) {
            // Sets only immersive sticky and hide navigation, on both focus gain and loss; the
            // listener from onCreate brings the fullscreen flags back when a reported visibility
            // lacks them.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    } // support for immersive mode

    companion object {
        @JvmStatic
        fun isNetworkConnected(context: Context): Boolean = isWifiOrMobileConnected(context)

        // check for either wifi or mobile
        @JvmStatic
        fun isWifiOrMobileConnected(context: Context): Boolean {
            val mConnectivityManager =
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            val allNetworkInfo = mConnectivityManager.allNetworkInfo
            var isWifi = false
            var isMobile = false
            // A network counts only if its type name is WIFI or MOBILE, ignoring case, and it is
            // connected. With no networks, or only networks of other types such as ethernet, the
            // result is false.
            for (netInfo in allNetworkInfo) {
                if (netInfo.typeName
                        .equals("WIFI", ignoreCase = true) && netInfo.isConnected
                )
                    isWifi = true
                if (netInfo.typeName
                        .equals("MOBILE", ignoreCase = true) && netInfo.isConnected
                )
                    isMobile = true
            }
            return isWifi || isMobile
        }
    }
}
