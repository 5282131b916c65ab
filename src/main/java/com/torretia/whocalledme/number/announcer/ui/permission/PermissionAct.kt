/*
 * Runs a permission screen with one switch row each for notifications, phone state, contacts,
 * system-settings write access and the default dialer role. Five boolean fields hold the grant
 * state. initView and onResume read these from the system and pass each one through an update
 * method, which sets the row's switch icon and the Done button's label. Tapping a row starts an
 * ActivityResult request. Its callback goes either to updateNotificationState or to a
 * PermissionResultHandler built with a numeric code. The dialogs are built lazily, and each is
 * dismissed once its grant arrives. The flow ends through finishPermissionFlow, reached either
 * automatically at start when the required grants are already present or from the Done button.
 */
package com.torretia.whocalledme.number.announcer.ui.permission

import android.Manifest
import android.provider.Settings
import android.telecom.TelecomManager
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.torretia.whocalledme.number.announcer.R
import com.facebook.appevents.i_2
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import app.databinding.PermissionBinding
import app.util.ActivityHelper
import app.util.AppPrefs
import app.ui.BaseActivity
import app.alert.PermissionDialogFragment
import app.alert.PermissionGrantedDialog
import app.alert.PermissionRetryDialog
import app.alert.PermissionSettingsDialog
import app.alert.PermissionFinalDialog
import app.main.callbacks.NativeAdCallback
import extensions.hasContactPermission
import extensions.hasNotificationPermission
import extensions.hasPermission
import extensions.setOnClick as click
import extensions.hide as gone
import extensions.show as visible
import app.permission2.PermissionViewModel
import app.permission2.PermissionDialogAction
import app.permission2.PermissionResultHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The activity binds the layout with PermissionBinding and uses PermissionViewModel as its view
 * model; both come from BaseActivity's type parameters.
 */
class PermissionAct : BaseActivity<PermissionBinding, PermissionViewModel>() {

    companion object {
        /**
         * This is the ad position initView passes to loadNativeAdForPosition, and it selects the
         * first-screen flag and ad id.
         */
        const val DEFAULT_POSITION = 0
    }

    /**
     * Each flag is written only by the matching update method or by the refresh in
     * initView/onResume. Every update method reads all four permission flags to choose the Done
     * label.
     */
    var notificationGranted = false
    var phoneGranted = false
    var contactGranted = false
    var writeSettingGranted = false
    /**
     * This flag starts false and becomes true only through markDefaultDialerSet.
     */
    var defaultDialerSet = false  // Default dialer chosen by user

    /**
     * The launchers are registered as field initializers, so registration happens during
     * construction, before the activity is started, as AndroidX requires.
     */
    val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        updateNotificationState(isGranted)
    }

    /**
     * The numeric argument selects the handling inside PermissionResultHandler; this launcher and
     * readPhoneStatePermissionLauncher both pass 3.
     */
    val phonePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        PermissionResultHandler(this, 3).onActivityResult(isGranted)
    }

    val contactPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        PermissionResultHandler(this, 2).onActivityResult(isGranted)
    }

    val readPhoneStatePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        PermissionResultHandler(this, 3).onActivityResult(isGranted)
    }

    /**
     * This launcher uses StartActivityForResult rather than a permission contract, so its handler
     * receives the whole ActivityResult instead of a boolean.
     */
    val defaultDialerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        PermissionResultHandler(this, 4).onActivityResult(result)
    }

    /**
     * Each dialog is built on first access by invoking PermissionDialogAction and casting the
     * result. A dialog of a different type would throw ClassCastException at that first access.
     */
    val notificationDialog by lazy {
        PermissionDialogAction(this, 4)() as PermissionRetryDialog
    }

    val phoneDialog by lazy {
        PermissionDialogAction(this, 7)() as PermissionSettingsDialog
    }

    val contactDialog by lazy {
        PermissionDialogAction(this, 2)() as PermissionDialogFragment
    }

    val defaultDialerDialog by lazy {
        PermissionDialogAction(this, 10)() as PermissionGrantedDialog
    }

    val writeSettingDialog by lazy {
        PermissionDialogAction(this, 12)() as PermissionFinalDialog
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_permission
    }

    override fun getViewModelClass(): Class<PermissionViewModel> {
        return PermissionViewModel::class.java
    }

    override fun initData() {
    }

    /**
     * App-open ads are disabled for this activity here and again in every onResume.
     */
    override fun initView() {
        AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionAct::class.java)
        ActivityHelper.setStatusBarColor(this, "#F6F7F8")
        binding.tvSetDefault.setSwitchIcon(false)

        // Initialize permission states
        phoneGranted = hasPermission(Manifest.permission.READ_PHONE_STATE)
        // Each update call sets the Done label from whichever flags are already refreshed. The
        // label is right only after the last call in the sequence, once all four flags are read.
        updatePhoneState(phoneGranted)
        contactGranted = hasContactPermission()
        updateContactState(contactGranted)

        notificationGranted = hasNotificationPermission()
        updateNotificationState(notificationGranted)
        writeSettingGranted = Settings.System.canWrite(this)
        updateWriteSettingState(writeSettingGranted)

        // Android 10+ default dialer
        if (ActivityHelper.isSdkAtLeast(29)) {
            binding.tvSetDefault.gone()
            if (notificationGranted && contactGranted && defaultDialerSet && phoneGranted &&
                writeSettingGranted
            ) {
                // The finish runs in a coroutine on the main dispatcher instead of directly, so it
                // takes place after initView returns.
                lifecycleScope.launch(Dispatchers.Main) { finishPermissionFlow(this@PermissionAct) }
            }
        } else {
            // Below API 29 the dialer state comes from comparing TelecomManager's default dialer
            // package with this app's package name.
            val telecomManager = getSystemService(TELECOM_SERVICE) as TelecomManager
            var isDefaultDialer = telecomManager.defaultDialerPackage == packageName
            if (isDefaultDialer) {
                binding.tvSetDefault.gone()
                markDefaultDialerSet()
            } else {
                binding.tvSetDefault.visible()
            }
            // On this branch the automatic finish ignores defaultDialerSet and needs only the four
            // permission flags.
            if (notificationGranted && contactGranted && phoneGranted && writeSettingGranted
            ) {
                lifecycleScope.launch(Dispatchers.Main) { finishPermissionFlow(this@PermissionAct) }
            }
        }

        binding.btnDone.click {
            finishPermissionFlow(this@PermissionAct)
        }

        binding.tvWriteSetting.click {
            // When write access is already granted, tapping does nothing. Otherwise the
            // interactive check reports the new state through updateWriteSettingState.
            if (hasMarshmallow()) {
                if (Settings.System.canWrite(this)) {
                } else {
                    ensureSystemWriteSettingsInteractive {
                        updateWriteSettingState(it)
                    }

                }
            }
        }

        binding.tvNotification.click {
            // The tap launches a request only when hasTiramisu() is true, so on other versions it
            // has no effect.
            if (hasTiramisu()) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        // Read Phone State
        binding.tvPhone.click {
            phonePermissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
        }

        binding.tvContact.click {
            contactPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }


        // Request the default dialer role
        binding.tvSetDefault.click {
            if (hasQ()) {
                requestDefaultDialerMinQCompatible()
            } else {
                requestDefaultDialer(defaultDialerLauncher)
            }
        }

        // Native ad for the given position
        loadNativeAdForPosition(DEFAULT_POSITION)

    }

    /**
     * The position selects both a show flag and an ad unit id. Any position outside 0..5 falls
     * back to position 0's preference and ad id. For example, position 7 reads
     * KEY_NATIVE_PERMISSION_FIRST, which defaults to true, and native_permission_first.
     */
    fun loadNativeAdForPosition(position: Int) {
        try {
            val shouldShowAd = when (position) {
                0    -> AppPrefs.getBoolean("KEY_NATIVE_PERMISSION_FIRST", true)
                1   -> i_2.k
                2   -> i_2.g
                3    -> i_2.j
                4    -> i_2.h
                5    -> i_2.i
                else -> AppPrefs.getBoolean("KEY_NATIVE_PERMISSION_FIRST", true)
            }
            
            val adId = when (position) {
                0    -> getString(R.string.native_permission_first)
                1   -> getString(R.string.native_permission_notification)
                2   -> getString(R.string.native_permission_phone)
                3    -> getString(R.string.native_permission_contact)
                4    -> getString(R.string.native_permission_defaultPhoneApp)
                5    -> getString(R.string.native_permission_writeSetting)
                else -> getString(R.string.native_permission_first)
            }
            // Check if ads can be shown
            if (ConsentHelper.getInstance(this).canRequestAds() && BaseActivity.isNetworkConnected(this) && shouldShowAd && Admob.getInstance().isLoadFullAds()) {
                // An ad loads only when consent allows requests, the network is connected, the
                // position's flag is true and Admob's isLoadFullAds() returns true.
                Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(this, adId, NativeAdCallback(this, 5))
            } else {
            // When any of these conditions fails, the ad container is emptied and the activity
            // shows no native ad.
            binding.frameLayout.removeAllViews()

            }
        } catch (e: Exception) {
            // Any exception thrown while choosing or loading the ad also leaves the container
            // empty rather than ending the activity.
            binding.frameLayout.removeAllViews()
        }
    }
    private fun TextView.setSwitchIcon(isOn: Boolean) {
        // The switch image goes in the end position. The zeros leave the start, top and bottom
        // drawables empty.
        setCompoundDrawablesWithIntrinsicBounds(
            0, 0, if (isOn) R.drawable.ic_switch_on else R.drawable.ic_switch_off, 0
        )
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionAct::class.java)
        // Grants are re-read on every resume because the user may change them in system settings
        // while away. The default-dialer flag is not re-read here.
        notificationGranted = hasNotificationPermission()
        updateNotificationState(notificationGranted)
        phoneGranted = hasPermission(Manifest.permission.READ_PHONE_STATE)
        updatePhoneState(phoneGranted)
        contactGranted = hasContactPermission()
        updateContactState(contactGranted)
        writeSettingGranted = Settings.System.canWrite(this)
        updateWriteSettingState(writeSettingGranted)
    }

    fun updateContactState(isGranted: Boolean) {
        contactGranted = isGranted
        binding.tvContact.setSwitchIcon(isGranted)
        // The label shows "continue without permission" only when all four permission flags are
        // false. For example, contact alone granted gives "continue", and revoking it while
        // notifications stay granted still gives "continue".
        val anyGranted =
            notificationGranted || phoneGranted || contactGranted || writeSettingGranted
        binding.btnDone.text =
            if (!anyGranted) getString(R.string.string_continue_without_permission) else getString(
                R.string.string_continue
            )
        if (isGranted) {
            // Reading isAdded builds the dialog on first access even if it was never shown.
            if (contactDialog.isAdded) contactDialog.dismiss()
        }
    }

    fun updateNotificationState(isGranted: Boolean) {
        notificationGranted = isGranted
        binding.tvNotification.setSwitchIcon(isGranted)
        val anyGranted =
            notificationGranted || phoneGranted || contactGranted || writeSettingGranted
        binding.btnDone.text =
            if (!anyGranted) getString(R.string.string_continue_without_permission) else getString(
                R.string.string_continue
            )
        if (isGranted) {
            if (notificationDialog.isAdded) notificationDialog.dismiss()
        }
    }

    fun updatePhoneState(isGranted: Boolean) {
        phoneGranted = isGranted
        binding.tvPhone.setSwitchIcon(isGranted)
        val anyGranted =
            notificationGranted || phoneGranted || contactGranted || writeSettingGranted
        binding.btnDone.text =
            if (!anyGranted) getString(R.string.string_continue_without_permission) else getString(
                R.string.string_continue
            )
        if (isGranted) {
            if (phoneDialog.isAdded) phoneDialog.dismiss()
        }
    }

    fun updateWriteSettingState(isGranted: Boolean) {
        writeSettingGranted = isGranted
        binding.tvWriteSetting.setSwitchIcon(isGranted)
        val anyGranted =
            notificationGranted || phoneGranted || contactGranted || writeSettingGranted
        binding.btnDone.text =
            if (!anyGranted) getString(R.string.string_continue_without_permission) else getString(
                R.string.string_continue
            )
        if (isGranted) {
            if (writeSettingDialog.isAdded) writeSettingDialog.dismiss()
        }
    }

    fun markDefaultDialerSet() {
        defaultDialerSet = true
        binding.tvSetDefault.setSwitchIcon(true)
        val anyGranted = notificationGranted || phoneGranted || contactGranted || writeSettingGranted
        binding.btnDone.text =
            if (!anyGranted) getString(R.string.string_continue_without_permission) else getString(
                R.string.string_continue
            )
        // Unlike the other update methods, this one dismisses its dialog without a grant check,
        // since it is only ever called for a granted role. Its Done label also ignores
        // defaultDialerSet.
        if (defaultDialerDialog.isAdded) defaultDialerDialog.dismiss()
    }
}
