package app.async

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import async.CoroutineLauncher
import batteryactions.LoadBatterySettings
import app.battery.SwitchScreenClickHandler
import billing.BillingClientImpl
import billing.BillingResponder
import billing.BillingResult
import billing.BillingResultCodes
import callactions.CallAnnouncerClickHandler
import callactions.LoadTtsSettingCoroutine
import com.adjust.sdk.scheduler.TimerCycle
import com.adjust.sdk.scheduler.TimerOnce
import com.torretia.whocalledme.number.announcer.ui.main.batteryannouncer.BatteryAnnouncerAct
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.MiviRexAct
import com.torretia.whocalledme.number.announcer.ui.main.flashlightalerts.FlashlightAlertsAct
import com.torretia.whocalledme.number.announcer.ui.main.smsannouncer.SmsAnnouncerAct
import app.databinding.BatteryInfoBinding
import app.databinding.SmsSettingsBaseBinding
import app.databinding.FlashlightSettingsBaseBinding
import app.databinding.SettingsScreenBaseBinding
import dispatch.AppDispatchers
import flashactions.FlashlightAlertsClickHandler
import app.flashlight.alert.LoadFlashAlertSettings
import flashactions.LoadFlashlightAlertStatus
import announcer.tasks.LoadTtsSetting
import smsactions.SmsAnnouncerClickHandler
import app.view.ViewUtils

/**
 * Runnable whose work depends on kind: 0 and 1 fire adjust timers, 2 reports a billing setup
 * timeout, 3 to 5 wire up the announcer screens, and every other kind is treated as the SMS
 * announcer screen.
 */
class UiSetupTask : Any, Runnable {
    val target: Any?
    val kind: Int

    constructor(obj: Any?, i: Int) : super() {
        kind = i
        target = obj
    }

    override fun run() {
        val timerCycle: TimerCycle
        val timerOnce: TimerOnce
        val billingClientImpl: BillingClientImpl
        val singleton: BillingResult
        when (kind) {
            0 -> {
                timerCycle = target as TimerCycle
                timerCycle.logger.verbose("%s fired", *arrayOf(timerCycle.name))
                timerCycle.command.run()
            }

            1 -> {
                timerOnce = target as TimerOnce
                timerOnce.logger.verbose("%s fired", *arrayOf(timerOnce.name))
                timerOnce.command.run()
                // Cleared only after command returns. If command throws, waitingTask stays set.
                timerOnce.waitingTask = null
            }

            2 -> {
                val billingResponder: BillingResponder = target as BillingResponder
                run {
                    billingClientImpl = billingResponder.client
                    // Reverts the client to state 0 before responding, so the caller sees the
                    // client as unconnected when it handles SETUP_TIMEOUT.
                    billingClientImpl.setState(0)
                    singleton = BillingResultCodes.SETUP_TIMEOUT
                    billingClientImpl.logEvent(24, 6, singleton)
                    billingResponder.respond(singleton)
                }
            }

            3 -> {
                (target as BatteryAnnouncerAct).run {
                    val activityBatteryInfoBinding: BatteryInfoBinding =
                        binding as BatteryInfoBinding
                    ViewUtils.prepareScroll(activityBatteryInfoBinding.scrollView)
                    // Each custom view gets the Activity's lifecycleScope, so work it launches is
                    // cancelled when the Activity is destroyed.
                    val lifecycleScope: LifecycleCoroutineScope = this.lifecycleScope
                    activityBatteryInfoBinding.viewOnRingerMode.lifeCycleScope = lifecycleScope
                    activityBatteryInfoBinding.viewOnVibrateMode.lifeCycleScope = lifecycleScope
                    activityBatteryInfoBinding.ViewBatteryLow.lifeCycleScope = lifecycleScope
                    activityBatteryInfoBinding.ViewFullChargeAlert.lifeCycleScope = lifecycleScope
                    activityBatteryInfoBinding.ViewOnSilentMode.lifeCycleScope = lifecycleScope
                    activityBatteryInfoBinding.ViewChargeAlert.lifeCycleScope = lifecycleScope
                    activityBatteryInfoBinding.viewVolume.lifeCycleScope = lifecycleScope
                    activityBatteryInfoBinding.viewSpeed.lifeCycleScope = lifecycleScope
                    ViewUtils.setClickListener(
                        activityBatteryInfoBinding.imBack,
                        SwitchScreenClickHandler(this, 0)
                    )
                    ViewUtils.setClickListener(
                        activityBatteryInfoBinding.imSwitchBattery,
                        SwitchScreenClickHandler(this, 1)
                    )
                    // Battery settings are read on the io dispatcher to keep disk access off the
                    // main thread.
                    CoroutineLauncher.launch(
                        this.lifecycleScope, AppDispatchers.io, 0, LoadBatterySettings(this, null), 2
                    )
                }
            }

            4 -> {
                (target as MiviRexAct).run {
                    val settingsScreenBaseBinding: SettingsScreenBaseBinding =
                        binding as SettingsScreenBaseBinding
                    ViewUtils.prepareScroll(settingsScreenBaseBinding.scrollView)
                    val lifecycleScope: LifecycleCoroutineScope = this.lifecycleScope
                    settingsScreenBaseBinding.viewOnRingerMode.lifeCycleScope = lifecycleScope
                    settingsScreenBaseBinding.viewOnSilentMode.lifeCycleScope = lifecycleScope
                    settingsScreenBaseBinding.viewUnknownNumber.lifeCycleScope = lifecycleScope
                    settingsScreenBaseBinding.viewOnVibrateMode.lifeCycleScope = lifecycleScope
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
                    ViewUtils.setClickListener(
                        settingsScreenBaseBinding.viewBlackList,
                        CallAnnouncerClickHandler(this, 2)
                    )
                    ViewUtils.setClickListener(
                        settingsScreenBaseBinding.viewSoundNotice,
                        CallAnnouncerClickHandler(this, 3)
                    )
                    // Loading the TTS settings runs off the main thread, tied to this Activity's
                    // lifecycle.
                    CoroutineLauncher.launch(
                        this.lifecycleScope, AppDispatchers.io, 0, LoadTtsSettingCoroutine(this, null), 2
                    )
                }
            }

            5 -> {
                run {
                    (target as FlashlightAlertsAct).run {
                        val flashlightSettingsBaseBinding: FlashlightSettingsBaseBinding =
                            binding as FlashlightSettingsBaseBinding
                        ViewUtils.prepareScroll(flashlightSettingsBaseBinding.scrollContainer)
                        val lifecycleScope: LifecycleCoroutineScope = this.lifecycleScope
                        flashlightSettingsBaseBinding.customFlashlightOne.lifeCycleScope = lifecycleScope
                        flashlightSettingsBaseBinding.customFlashlightThree.lifeCycleScope = lifecycleScope
                        flashlightSettingsBaseBinding.customFlashlightTwo.lifeCycleScope = lifecycleScope
                        // The two loads below run independently on the same io dispatcher, and
                        // neither waits for the other to finish.
                        val ioDispatcher = AppDispatchers.io
                        CoroutineLauncher.launch(
                            this.lifecycleScope, ioDispatcher, 0, LoadFlashAlertSettings(this, null), 2
                        )
                        CoroutineLauncher.launch(
                            this.lifecycleScope,
                            ioDispatcher,
                            0,
                            LoadFlashlightAlertStatus(this, null),
                            2
                        )
                        // Click handlers are attached after the loads are launched, so a tap can
                        // arrive before the loaded settings are applied.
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
                        binding as SmsSettingsBaseBinding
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
                    CoroutineLauncher.launch(
                        this.lifecycleScope, AppDispatchers.io, 0, LoadTtsSetting(this, null), 2
                    )
                }
            }
        }
    }
}
