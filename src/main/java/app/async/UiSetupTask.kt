/*
 * Builds one of four settings screens, chosen by kind, from an activity passed in as target. Each
 * branch casts target to its activity and prepares the scroll container from the activity's
 * binding. It then gives each custom setting view the activity's lifecycleScope, attaches click
 * handlers that differ only in their int argument, and starts the settings load on Dispatchers.IO
 * in that scope. Because lifecycleScope is tied to the activity's lifecycle, those loads are
 * cancelled when the activity is destroyed. run() must therefore execute only after the activity's
 * binding exists, and target must be the activity type that matches kind, or the cast throws.
 */
package app.async

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.battery.LoadTtsSettingCoroutine as LoadBatterySettings
import app.battery.SwitchScreenClickHandler
import callactions.CallAnnouncerClickHandler
import mivirex.LoadTtsSettingCoroutine
import com.torretia.whocalledme.number.announcer.ui.main.batteryannouncer.BatteryAnnouncerAct
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.MiviRexAct
import com.torretia.whocalledme.number.announcer.ui.main.flashlightalerts.FlashlightAlertsAct
import com.torretia.whocalledme.number.announcer.ui.main.smsannouncer.SmsAnnouncerAct
import app.databinding.BatteryInfoBinding
import app.databinding.SmsSettingsBaseBinding
import app.databinding.FlashlightSettingsBaseBinding
import app.databinding.SettingsScreenBaseBinding
import kotlinx.coroutines.Dispatchers
import flashactions.FlashlightAlertsClickHandler
import app.flashlight.alert.LoadFlashAlertSettings
import announcer.tasks.LoadTtsSetting
import smsactions.SmsAnnouncerClickHandler
import app.view.ViewUtils

/**
 * Runnable whose work depends on kind: 3 to 5 wire up the announcer screens, and every other kind
 * is treated as the SMS announcer screen.
 */
class UiSetupTask : Any, Runnable {
    /**
     * The type is fixed by kind: 3 needs BatteryAnnouncerAct, 4 MiviRexAct, 5 FlashlightAlertsAct
     * and any other value SmsAnnouncerAct.
     */
    val target: Any?
    val kind: Int

    constructor(obj: Any?, i: Int) : super() {
        kind = i
        target = obj
    }

    override fun run() {
        when (kind) {
            3 -> {
                (target as BatteryAnnouncerAct).run {
                    val activityBatteryInfoBinding: BatteryInfoBinding =
                        binding
                    ViewUtils.prepareScroll(activityBatteryInfoBinding.scrollView)
                    val lifecycleScope: LifecycleCoroutineScope = this.lifecycleScope
                    // Each setting view gets the scope before any load is launched, so anything a
                    // view starts from its lifeCycleScope is tied to this activity.
                    activityBatteryInfoBinding.viewOnRingerMode.lifeCycleScope = lifecycleScope
                    activityBatteryInfoBinding.viewOnVibrateMode.lifeCycleScope = lifecycleScope
                    activityBatteryInfoBinding.ViewBatteryLow.lifeCycleScope = lifecycleScope
                    activityBatteryInfoBinding.ViewFullChargeAlert.lifeCycleScope = lifecycleScope
                    activityBatteryInfoBinding.ViewOnSilentMode.lifeCycleScope = lifecycleScope
                    activityBatteryInfoBinding.ViewChargeAlert.lifeCycleScope = lifecycleScope
                    activityBatteryInfoBinding.viewVolume.lifeCycleScope = lifecycleScope
                    activityBatteryInfoBinding.viewSpeed.lifeCycleScope = lifecycleScope
                    // imBack gets SwitchScreenClickHandler with 0 and imSwitchBattery gets it with
                    // 1; the int is the only difference between the two handlers.
                    ViewUtils.setClickListener(
                        activityBatteryInfoBinding.imBack,
                        SwitchScreenClickHandler(this, 0)
                    )
                    ViewUtils.setClickListener(
                        activityBatteryInfoBinding.imSwitchBattery,
                        SwitchScreenClickHandler(this, 1)
                    )
                    // LoadBatterySettings, the imported alias of
                    // app.battery.LoadTtsSettingCoroutine, is built with the activity and run
                    // inside an IO coroutine, so it runs off the caller's thread.
                    this.lifecycleScope.launch(Dispatchers.IO) { LoadBatterySettings(this@run).run() }
                }
            }

            4 -> {
                (target as MiviRexAct).run {
                    val settingsScreenBaseBinding: SettingsScreenBaseBinding =
                        binding
                    ViewUtils.prepareScroll(settingsScreenBaseBinding.scrollView)
                    val lifecycleScope: LifecycleCoroutineScope = this.lifecycleScope
                    settingsScreenBaseBinding.viewOnRingerMode.lifeCycleScope = lifecycleScope
                    settingsScreenBaseBinding.viewOnSilentMode.lifeCycleScope = lifecycleScope
                    settingsScreenBaseBinding.viewUnknownNumber.lifeCycleScope = lifecycleScope
                    settingsScreenBaseBinding.viewOnVibrateMode.lifeCycleScope = lifecycleScope
                    // viewSoundNotice receives the scope here and also gets a click handler, with
                    // 3, further down.
                    settingsScreenBaseBinding.viewSoundNotice.lifeCycleScope = lifecycleScope
                    settingsScreenBaseBinding.viewVolume.lifeCycleScope = lifecycleScope
                    settingsScreenBaseBinding.viewSpeed.lifeCycleScope = lifecycleScope
                    ViewUtils.setClickListener(
                        settingsScreenBaseBinding.imBack,
                        CallAnnouncerClickHandler(this, 0)
                    )
                    ViewUtils.setClickListener(
                        settingsScreenBaseBinding.imSwitchCall,
                        CallAnnouncerClickHandler(this, 1)
                    )
                    // The four CallAnnouncerClickHandler instances differ only by the int 0 to 3
                    // that is passed with the activity.
                    ViewUtils.setClickListener(
                        settingsScreenBaseBinding.viewBlackList,
                        CallAnnouncerClickHandler(this, 2)
                    )
                    ViewUtils.setClickListener(
                        settingsScreenBaseBinding.viewSoundNotice,
                        CallAnnouncerClickHandler(this, 3)
                    )
                    // The loader object itself is used as the coroutine block, so it must
                    // implement the suspend CoroutineScope receiver function type for this cast to
                    // succeed.
                    this.lifecycleScope.launch(Dispatchers.IO, block = LoadTtsSettingCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
                }
            }

            5 -> {
                // The outer run only executes its block once; it adds no scope or receiver of its
                // own.
                run {
                    (target as FlashlightAlertsAct).run {
                        val flashlightSettingsBaseBinding: FlashlightSettingsBaseBinding =
                            binding
                        ViewUtils.prepareScroll(flashlightSettingsBaseBinding.scrollContainer)
                        val lifecycleScope: LifecycleCoroutineScope = this.lifecycleScope
                        // All three custom flashlight views get the scope before either IO job is
                        // launched below.
                        flashlightSettingsBaseBinding.customFlashlightOne.lifeCycleScope = lifecycleScope
                        flashlightSettingsBaseBinding.customFlashlightThree.lifeCycleScope = lifecycleScope
                        flashlightSettingsBaseBinding.customFlashlightTwo.lifeCycleScope = lifecycleScope
                        val ioDispatcher = Dispatchers.IO
                        // The two IO launches run concurrently, with no ordering between the
                        // settings load and launchFlashlightAlertsFlow.
                        this.lifecycleScope.launch(ioDispatcher, block = LoadFlashAlertSettings(this, null) as suspend CoroutineScope.() -> Unit)
                        this.lifecycleScope.launch(ioDispatcher) { launchFlashlightAlertsFlow() }
                        // The click handlers are attached right after the launches, since launch
                        // returns at once without waiting for either job to finish.
                        ViewUtils.setClickListener(
                            flashlightSettingsBaseBinding.leftIcon,
                            FlashlightAlertsClickHandler(this, 0)
                        )
                        ViewUtils.setClickListener(
                            flashlightSettingsBaseBinding.rippleTextView,
                            FlashlightAlertsClickHandler(this, 1)
                        )
                        ViewUtils.setClickListener(
                            flashlightSettingsBaseBinding.rightIcon,
                            FlashlightAlertsClickHandler(this, 2)
                        )
                    }
                }
            }

            else -> {
                (target as SmsAnnouncerAct).run {
                    val smsAnnouncerBinding: SmsSettingsBaseBinding =
                        binding
                    // The SMS screen follows the same order as the other screens: scroll container
                    // first, then view scopes, then click handlers, then the IO load.
                    ViewUtils.prepareScroll(smsAnnouncerBinding.scrollView)
                    val lifecycleScope: LifecycleCoroutineScope = this.lifecycleScope
                    smsAnnouncerBinding.viewOnRingerMode.lifeCycleScope = lifecycleScope
                    smsAnnouncerBinding.viewOnSilentMode.lifeCycleScope = lifecycleScope
                    smsAnnouncerBinding.viewUnknownNumber.lifeCycleScope = lifecycleScope
                    smsAnnouncerBinding.viewOnVibrateMode.lifeCycleScope = lifecycleScope
                    smsAnnouncerBinding.viewMessage.lifeCycleScope = lifecycleScope
                    smsAnnouncerBinding.viewVolume.lifeCycleScope = lifecycleScope
                    smsAnnouncerBinding.viewSpeed.lifeCycleScope = lifecycleScope
                    ViewUtils.setClickListener(
                        smsAnnouncerBinding.imBack,
                        SmsAnnouncerClickHandler(this, 0)
                    )
                    ViewUtils.setClickListener(
                        smsAnnouncerBinding.imSwitchSms,
                        SmsAnnouncerClickHandler(this, 1)
                    )
                    // As in the other branches, LoadTtsSetting is cast to the suspend block type
                    // and launched on Dispatchers.IO in the activity's lifecycleScope.
                    this.lifecycleScope.launch(Dispatchers.IO, block = LoadTtsSetting(this, null) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
    }
}
