/*
 * Runs one of four permission walkthroughs on a single screen, chosen by the "data" intent extra:
 * 1 is phone state then default dialer, 2 is notification listener access, 3 is contacts, and 4 is
 * write settings then storage read. initData shows the matching buttons, builds a
 * PermissionCheckRunnable for the flow and calls its update…Ui method. onStop sets wasStopped, and
 * the next onResume calls the same method again, so the state is read afresh after the user
 * returns from another screen. Each update method either marks granted steps done and moves on or
 * finishes, or re-enables the pending button and posts checkRunnable once.
 */
package com.torretia.whocalledme.number.announcer.ui.permissioninapp

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.torretia.whocalledme.number.announcer.R
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.MiviRexAct
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListAct
import com.torretia.whocalledme.number.announcer.ui.main.smsannouncer.SmsAnnouncerAct
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import app.announce.DefaultMoreAction
import app.ui.BaseActivity
import app.coroutine.ActivityUtils
import app.databinding.PermissionLayoutBinding
import permission.PermissionCheckRunnable
import permission.PermissionClickListener
import app.permission.PermissionDialogAction
import app.permission.DefaultAppState as PermissionInAppViewModel
import permission.PermissionResultCallback
import app.permission.AppCacheJob
import app.permission.NativeAdLoader
import app.permission.StartSoundNoticeJob
import app.util.AppPrefs
import kotlinx.coroutines.CoroutineScope
import app.view.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PermissionInAppActivity : BaseActivity<PermissionLayoutBinding, PermissionInAppViewModel>() {

    companion object {
        /**
         * Flow types are written as offsets from this value, so the four flows are 1 to 4, and a
         * missing "data" extra falls back to 1, the phone flow.
         */
        const val DEFAULT_PERMISSION_TYPE = 0
    }

    /**
     * Assigned only inside the when in initData for types 1 to 4, which is why onDestroy checks
     * isInitialized before touching it.
     */
    lateinit var checkRunnable: PermissionCheckRunnable
    /**
     * Set in onStop and cleared in onResume, so the UI is re-evaluated only on a resume that
     * follows a stop, not on the first resume after creation.
     */
    var wasStopped = false
    /**
     * Read from the "fromMain" extra; it is one of the four conditions that must all hold for the
     * back-press interstitial flag to be true.
     */
    var isFromMain: Boolean = false
    var permissionType: Int = 1
    /**
     * In the two-step flows (1 and 4) this is 1 while the first permission is missing and 2 once
     * the first is granted and the second is pending.
     */
    var permissionStep = 1

    lateinit var blinkAnimation: AlphaAnimation

    /**
     * Each flag starts true and is cleared the first time its step is found missing. So
     * checkRunnable is posted at most once per step per activity instance, even though onResume
     * re-runs the update methods.
     */
    var writeSettingHintShown = true
    var storageHintShown = true
    var notificationHintShown = true
    var phoneHintShown = true
    var contactHintShown = true
    var spamHintShown = true

    /**
     * Launchers are registered as fields, during construction, because the Activity Result API
     * requires registration before the activity is started. Each passes its own index (0 to 5) so
     * one PermissionResultCallback class can tell which request returned.
     */
    val phoneStateLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(),
            PermissionResultCallback(this, 0))

    val smsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(),
            PermissionResultCallback(this, 1))

    val contactLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(),
            PermissionResultCallback(this, 2))

    val storageLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(),
            PermissionResultCallback(this, 3))

    val writeSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(),
            PermissionResultCallback(this, 4))

    /**
     * Uses StartActivityForResult instead of RequestPermission, so its callback receives an
     * ActivityResult rather than a granted Boolean.
     */
    val overlaySettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            PermissionResultCallback(this, 5))


    /**
     * The PermissionDialogAction is the lazy initializer, so each provider is built on first read
     * and then cached. The number passed selects which action it performs.
     */
    val notificationProvider by lazy(PermissionDialogAction(this, 14))

    val storageProvider by lazy(PermissionDialogAction(this, 11))

    val phoneProvider by lazy(PermissionDialogAction(this, 5))

    val contactProvider by lazy(PermissionDialogAction(this, 2))

    val smsProvider by lazy(PermissionDialogAction(this, 8))

    val writeSettingsProvider by lazy(PermissionDialogAction(this, 17))

    override fun getLayoutId(): Int = R.layout.activity_permission_in_app

    override fun getViewModelClass(): Class<PermissionInAppViewModel> =
        PermissionInAppViewModel::class.java

    /**
     * Left empty; all view setup happens in initData, after the intent extras are available.
     */
    override fun initView() {}

    override fun initData() {
        // The native ad is requested only when consent allows ad requests. It runs in
        // lifecycleScope, so it is cancelled when the activity is destroyed.
        if (ConsentHelper.getInstance(this).canRequestAds()) {
            lifecycleScope.launch {
                if (binding.frameLayout != null) {
                    (NativeAdLoader(this@PermissionInAppActivity, null) as suspend CoroutineScope.() -> Any?)(this)
                }
            }
        }
        isFromMain = intent.getBooleanExtra("fromMain", false)
        // Fades alpha from 1.0 to 0.2 over 700 ms and reverses forever, so one full dim-and-back
        // pulse takes 1400 ms.
        blinkAnimation = AlphaAnimation(1.0f, 0.2f).apply {
            duration = 700
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        // One Toast instance is kept in the shared field so onDestroy can cancel it.
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT)
        permissionType = intent.getIntExtra("data", DEFAULT_PERMISSION_TYPE + 1)

        // Example: data=4 shows the storage and write buttons, builds the runnable with index 3
        // and calls updateWriteSettingsUi. Any value outside 1 to 4 shows no button and leaves
        // checkRunnable unset.
        when (permissionType) {
            DEFAULT_PERMISSION_TYPE + 1 -> {
                ViewUtils.show(binding.btnSpam)
                ViewUtils.show(binding.btnPhone)
                checkRunnable = PermissionCheckRunnable(this,0)
                updatePhoneUi()
            }

            DEFAULT_PERMISSION_TYPE + 2 -> {
                ViewUtils.show(binding.btnNotification)
                checkRunnable = PermissionCheckRunnable(this, 1)
                updateNotificationUi()
            }

            DEFAULT_PERMISSION_TYPE + 3 -> {
                ViewUtils.show(binding.btnContact)
                checkRunnable = PermissionCheckRunnable(this, 2)
                updateContactUi()
            }

            DEFAULT_PERMISSION_TYPE + 4 -> {
                ViewUtils.show(binding.btnStorage)
                ViewUtils.show(binding.btnWrite)
                checkRunnable = PermissionCheckRunnable(this, 3)
                updateWriteSettingsUi()
            }
        }
        // One listener class handles every view and dispatches by index, 0 to 12. The indices do
        // not follow view order (tvNotification is 1, btnSpam 2, tvSpam 3). Listeners are attached
        // for every flow, including views left hidden.
        binding.btnBack.setOnClickListener(PermissionClickListener(this, 0))
        binding.btnPhone.setOnClickListener(PermissionClickListener(this, 4))
        binding.tvPhone.setOnClickListener(PermissionClickListener(this, 5))
        binding.btnStorage.setOnClickListener(PermissionClickListener(this, 6))
        binding.tvStorage.setOnClickListener(PermissionClickListener(this, 7))
        binding.btnWrite.setOnClickListener(PermissionClickListener(this, 8))
        binding.tvWrite.setOnClickListener(PermissionClickListener(this, 9))
        binding.btnContact.setOnClickListener(PermissionClickListener(this, 10))
        binding.tvContact.setOnClickListener(PermissionClickListener(this, 11))
        binding.btnNotification.setOnClickListener(PermissionClickListener(this, 12))
        binding.tvNotification.setOnClickListener(PermissionClickListener(this, 1))
        binding.btnSpam.setOnClickListener(PermissionClickListener(this, 2))
        binding.tvSpam.setOnClickListener(PermissionClickListener(this, 3))
    }

    /**
     * Single-step contacts flow. If the permission is granted, it marks the button done, stops the
     * pending check, starts the cache job, opens BlackListAct and finishes. Otherwise it shows the
     * contacts prompt and schedules the one-time check.
     */
    fun updateContactUi() {
        ViewUtils.show(binding.frameLayout)
        if (ActivityUtils.hasContactsPermission(this)) {
            binding.btnContact.setBackgroundResource(R.drawable.bg_btn_3)
            binding.btnContact.isEnabled = false
            binding.tvContact.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_switch_on, 0
            )
            binding.btnContact.setTextColor(getColor(R.color.color_2C9CE6))
            handler.removeCallbacks(checkRunnable)

            // The cache job runs on Dispatchers.IO in the view model's scope rather than the
            // activity's lifecycleScope.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                (AppCacheJob(this@PermissionInAppActivity, null) as suspend CoroutineScope.() -> Any?)(this)
            }

            startActivity(Intent(this@PermissionInAppActivity, BlackListAct::class.java))
            finish()
        } else {
            binding.btnContact.setBackgroundResource(R.drawable.bg_btn)
            binding.btnContact.isEnabled = true
            binding.btnContact.setTextColor(getColor(R.color.white))
            binding.tvContent.text = getString(R.string.string_enable_contact)
            ViewUtils.show(binding.ctrContact)
            if (contactHintShown) {
                contactHintShown = false
                // The check runs once, 5000 ms later, on the UI handler.
                handler.postDelayed(checkRunnable, 5000L)
            }
        }
    }

    /**
     * Two-step phone flow: READ_PHONE_STATE first, then becoming the default dialer. When both
     * hold, it opens MiviRexAct and finishes.
     */
    fun updatePhoneUi() {

        ViewUtils.show(binding.frameLayout)
        if (ActivityUtils.isDefaultDialer(this@PermissionInAppActivity)) {
            binding.btnSpam.setBackgroundResource(R.drawable.bg_btn_3)
            binding.btnSpam.isEnabled = false
            binding.btnSpam.setTextColor(getColor(R.color.color_2C9CE6))
        }

        // Once phone state is granted, the phone prompt is swapped for the spam prompt and the
        // pending check is removed, so the spam step can schedule its own.
        if (ActivityUtils.hasPermission(this, android.Manifest.permission.READ_PHONE_STATE)) {
            binding.btnPhone.setBackgroundResource(R.drawable.bg_btn_3)
            binding.btnPhone.isEnabled = false
            binding.tvPhone.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_switch_on,
                0
            )
            binding.btnPhone.setTextColor(getColor(R.color.color_2C9CE6))
            binding.tvContent.text = getString(R.string.string_enable_caller_id_and_spam)
            ViewUtils.hide(binding.ctrPhone)
            ViewUtils.show(binding.ctrSpam)
            handler.removeCallbacks(checkRunnable)
            // Both steps are granted here, so the activity leaves the flow. The second
            // removeCallbacks keeps a late check from firing after finish().
            if (ActivityUtils.isDefaultDialer(this)) {
                binding.btnSpam.setBackgroundResource(R.drawable.bg_btn_3)
                binding.btnSpam.isEnabled = false
                binding.btnSpam.setTextColor(getColor(R.color.color_2C9CE6))
                binding.tvSpam.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_switch_on,
                    0)
                handler.removeCallbacks(checkRunnable)

                startActivity(Intent(this@PermissionInAppActivity, MiviRexAct::class.java))
                finish()
            } else {
                binding.btnSpam.setBackgroundResource(R.drawable.bg_btn)
                binding.btnSpam.isEnabled = true
                binding.btnSpam.setTextColor(getColor(R.color.white))
                // The spam hint flag is separate from the phone hint flag, so granting phone state
                // still gives the second step its own one-time check.
                permissionStep = 2
                if (spamHintShown) {
                    spamHintShown = false
                    handler.postDelayed(checkRunnable, 5000L)
                }
            }
        } else {
            binding.btnPhone.setBackgroundResource(R.drawable.bg_btn)
            binding.btnPhone.isEnabled = true
            binding.btnPhone.setTextColor(getColor(R.color.white))
            binding.tvContent.text = getString(R.string.string_enable_phone)
            ViewUtils.show(binding.ctrPhone)
            // While phone state is missing, the spam button is drawn with bg_btn_2 and disabled.
            // This overrides the earlier default-dialer styling, so the second step cannot start
            // before the first.
            binding.btnSpam.setBackgroundResource(R.drawable.bg_btn_2)
            binding.btnSpam.isEnabled = false
            binding.btnSpam.setTextColor(getColor(R.color.color_2C9CE6))
            permissionStep = 1
            if (phoneHintShown) {
                phoneHintShown = false
                handler.postDelayed(checkRunnable, 5000L)
            }
        }
    }

    /**
     * Single-step flow. When notification listener access is enabled, it opens SmsAnnouncerAct and
     * finishes. Otherwise it re-enables the button and schedules the one-time check.
     */
    fun updateNotificationUi() {
        ViewUtils.show(binding.frameLayout)
        if (ActivityUtils.isNotificationListenerEnabled(this)) {
            binding.btnNotification.setBackgroundResource(R.drawable.bg_btn_3)
            binding.btnNotification.isEnabled = false
            binding.tvNotification.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_switch_on, 0
            )
            binding.btnNotification.setTextColor(getColor(R.color.color_2C9CE6))
            handler.removeCallbacks(checkRunnable)


            startActivity(Intent(this@PermissionInAppActivity, SmsAnnouncerAct::class.java))
            finish()
        } else {
            binding.btnNotification.setBackgroundResource(R.drawable.bg_btn)
            binding.btnNotification.isEnabled = true
            binding.btnNotification.setTextColor(getColor(R.color.white))
            binding.tvContent.text = getString(R.string.string_enable_notification)
            ViewUtils.show(binding.ctrNotification)
            if (notificationHintShown) {
                notificationHintShown = false
                handler.postDelayed(checkRunnable, 5000L)
            }
        }
    }

    /**
     * Two-step flow: Settings.System.canWrite first, then storage read permission. When both hold,
     * it starts StartSoundNoticeJob with the string saved under KEY_SHARED_URI_SOUND_CALL and
     * finishes without opening another activity.
     */
    fun updateWriteSettingsUi() {
        ViewUtils.show(binding.frameLayout)
        if (Settings.System.canWrite(this@PermissionInAppActivity)) {
            binding.btnWrite.setBackgroundResource(R.drawable.bg_btn_3)
            binding.btnWrite.isEnabled = false
            binding.tvWrite.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_switch_on, 0
            )
            binding.btnWrite.setTextColor(getColor(R.color.color_2C9CE6))
            ViewUtils.hide(binding.ctrWrite)

            handler.removeCallbacks(checkRunnable)
            // Write access is granted at this point, so the prompt text moves on to storage and
            // the storage section is shown.
            binding.tvContent.text = getString(R.string.string_enable_storage)
            ViewUtils.show(binding.ctrStorage)
            if (ActivityUtils.hasStorageReadPermission(this)){
                binding.btnStorage.setBackgroundResource(R.drawable.bg_btn_3)
                binding.btnStorage.isEnabled = false
                binding.tvStorage.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_switch_on, 0
                )
                binding.btnStorage.setTextColor(getColor(R.color.color_2C9CE6))
                handler.removeCallbacks(checkRunnable)
                lifecycleScope.launch(Dispatchers.IO) {
                    (StartSoundNoticeJob(this@PermissionInAppActivity, AppPrefs.getStringPref("KEY_SHARED_URI_SOUND_CALL", ""), null) as suspend CoroutineScope.() -> Any?)(this)
                }
                finish()
            }else{
                binding.btnStorage.setBackgroundResource(R.drawable.bg_btn)
                binding.btnStorage.isEnabled = true
                // Marks the flow as waiting on its second step, storage read.
                permissionStep = 2
                binding.btnStorage.setTextColor(getColor(R.color.white))
                if (storageHintShown) {
                    storageHintShown = false
                    handler.postDelayed(checkRunnable, 5000L)
                }
            }
        } else {
            binding.btnWrite.setBackgroundResource(R.drawable.bg_btn)
                binding.btnWrite.isEnabled = true
                binding.btnWrite.setTextColor(getColor(R.color.white))
                binding.tvContent.text = getString(R.string.string_enable_write_setting)
                ViewUtils.show(binding.ctrWrite)

                permissionStep = 1
                // The storage button stays disabled and drawn with bg_btn_2 until write-settings
                // access is granted.
                binding.btnStorage.setBackgroundResource(R.drawable.bg_btn_2)
                binding.btnStorage.isEnabled = false
                binding.btnStorage.setTextColor(getColor(R.color.color_2C9CE6))
                if (writeSettingHintShown) {
                    writeSettingHintShown = false
                    handler.postDelayed(checkRunnable, 5000L)
                }
        }
    }

    /**
     * Does not call super. Back handling is passed to AppPrefs.showInterstitialAd, with
     * PermissionDialogAction(this, 18) as the follow-up action. The ad flag is true only when full
     * ads are loaded, the KEY_IS_LOAD_INTER_BACK pref is true (default true), the screen was
     * opened from main and isAppEventsRecent holds. For example, without the fromMain extra it is
     * false regardless of the prefs.
     */
    override fun onBackPressed() {
        AppPrefs.showInterstitialAd(
            this,
            getString(R.string.inter_back),
            Admob.getInstance().isLoadFullAds() && AppPrefs.getBoolean(
                "KEY_IS_LOAD_INTER_BACK",
                true
            ) && isFromMain && AppPrefs.isAppEventsRecent(),
            PermissionDialogAction(this, 18), DefaultMoreAction.DEFAULT
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        run {
            // Removing the callback keeps a queued check from running against a destroyed
            // activity. The toast is cancelled only inside this guard.
            if (::checkRunnable.isInitialized) {
                handler.removeCallbacks(checkRunnable)
                toast?.cancel()
            }
        }
    }


    /**
     * Inflates custom_toast against the cl_customToastContainer view and puts the message into
     * tv_message; the null-safe set skips the text if that view is not found.
     */
    fun showCustomToast(toast: Toast, message: String, activity: PermissionInAppActivity) {
        val layoutInflater = activity.layoutInflater
        val layout = layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById<ViewGroup>(R.id.cl_customToastContainer)
        )
        val textView = layout.findViewById<TextView>(R.id.tv_message)
        textView?.text = message
        // The vertical offset equals layoutNative's current height, so the toast sits above the
        // native ad area. If that view has not been laid out yet, the offset is 0.
        toast.setGravity(Gravity.BOTTOM, 0, binding.layoutNative.height)
        // The duration is forced to LENGTH_LONG, whatever the passed toast was created with.
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        toast.show()
    }

    override fun onResume() {
        super.onResume()
        // AppOpenManager is told to enable app-resume handling for this activity class every time
        // the activity resumes.
        AppOpenManager.getInstance()
            .enableAppResumeWithActivity(PermissionInAppActivity::class.java)

        // Re-check the permission state after returning from the system settings
        if (wasStopped) {
            // Cleared before re-checking, so each stop leads to only one re-evaluation. The update
            // method may itself finish the activity when the flow is complete.
            wasStopped = false
            when (permissionType) {
                DEFAULT_PERMISSION_TYPE + 1 -> updatePhoneUi()

                DEFAULT_PERMISSION_TYPE + 2 -> updateNotificationUi()

                DEFAULT_PERMISSION_TYPE + 3 -> updateContactUi()

                DEFAULT_PERMISSION_TYPE + 4 -> updateWriteSettingsUi()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving for a system settings screen or a permission dialog that stops this activity
        // sets the flag, so the next onResume re-reads the permission state.
        wasStopped = true
    }
}
