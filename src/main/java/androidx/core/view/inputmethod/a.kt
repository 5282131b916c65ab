/*
 * Routes activity results and a Boolean task completion to one of several screen actions, chosen
 * by the tag a_2 and applied to the object b_2 given with it. onActivityResult covers tags 3, 4
 * and 5: a sound-notice selection on MiviRexAct, a contact import on BlackListAct, and a
 * granted-or-denied branch on SoundNoticeAct. onComplete covers tag 1, copying remote-config flags
 * into AppPrefs and into members of i_2 when the task succeeded, then running the wrapped
 * function. Each tag must be paired with the matching type of b_2, since every branch casts it
 * unchecked.
 */
package androidx.core.view.inputmethod

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.blacklist.contactImport
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.MiviRexAct
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListAct
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListVM
import com.torretia.whocalledme.number.announcer.ui.soundnotice.SoundNoticeAct
import com.torretia.whocalledme.number.announcer.ui.soundnotice.SoundNoticeVM
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.CommonFirebase
import app.util.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Shared callback; a_2 selects which action is run for the wrapped object b_2.
class a(o: Any?, i: Int) :
    ActivityResultCallback<Any?>,
    OnCompleteListener<Boolean> {
    /**
     * Only onActivityResult and onComplete are kept: the app's cases 1 (remote-config fetch), 3, 4
     * and 5 (activity results).
     */
    @JvmField
    val a_2: Int = i

    /**
     * The target each tag casts to its own type: a no-argument function for 1, MiviRexAct for 3,
     * BlackListAct for 4, SoundNoticeAct for 5.
     */
    @JvmField
    val b_2: Any? = o

    override fun onActivityResult(o: Any?) {
        // Any tag other than 3, 4 or 5 makes this method do nothing.
        when (a_2) {
            3 -> {
                val act = b_2 as MiviRexAct
                val result = o as ActivityResult
                // Only a RESULT_OK (-1) result that carries an Intent triggers the selection;
                // cancelled or empty results are ignored.
                if (result.resultCode == -1 && result.data != null) {
                    act.binding.viewSoundNotice.onSoundNoticeSelected()
                }
            }
            4 -> {
                val act = b_2 as BlackListAct
                val result = o as ActivityResult
                if (result.resultCode == -1) {
                    // Runs on every RESULT_OK before the Intent and its Uri are checked, so it
                    // happens even when no contact Uri came back.
                    AppOpenManager.getInstance().enableAppResumeWithActivity(BlackListAct::class.java)
                    val data = result.data
                    if (data != null) {
                        val uri = data.data
                        if (uri != null) {
                            val vm = act.viewModel
                            // The import runs on the IO dispatcher in the view model's scope, so
                            // it is tied to the view model's lifetime rather than the activity's.
                            vm.viewModelScope.launch(Dispatchers.IO) { contactImport(vm, act, uri) }
                        }
                    }
                }
            }
            5 -> {
                val act = b_2 as SoundNoticeAct
                // Unlike tags 3 and 4, the result here is cast to Boolean, not ActivityResult.
                val isGranted = o as Boolean
                if (isGranted) {
                    act.viewModel.onPermissionGranted(act)
                } else {
                    // Any exception from getting or showing the dialog is printed to the stack
                    // trace instead of propagating out of the callback.
                    runCatching {
                        act.getPermissionDialog().show(act.supportFragmentManager, null)
                    }.exceptionOrNull()?.printStackTrace()
                }
            }
        }
    }

    override fun onComplete(task: Task<Boolean>) {
        // Only tag 1 is handled; any other tag makes onComplete do nothing.
        when (a_2) {
            1 -> {
                // The cast happens before the success check, so a b_2 that is not a function
                // throws even when the task failed.
                val action = b_2 as () -> Unit
                // On failure nothing is read or stored, so AppPrefs and i_2 keep their previous
                // values, yet the action below still runs.
                if (task.isSuccessful) {
                    task.result as Boolean?
                    CommonFirebase.getRemoteConfigBoolean("switch_bannerCollapse_bannerDefault")
                    val checkNativeLanguage1 = CommonFirebase.getRemoteConfigBoolean("is_load_native_language1")
                    val checkNativeLanguageSetting = CommonFirebase.getRemoteConfigBoolean("is_load_native_language_setting")
                    val checkNativeIntro1 = CommonFirebase.getRemoteConfigBoolean("is_load_native_intro_1")
                    val checkNativeIntro2 = CommonFirebase.getRemoteConfigBoolean("is_load_native_intro_2")
                    val checkNativeIntro3 = CommonFirebase.getRemoteConfigBoolean("is_load_native_intro_3")
                    val checkNativeIntro4 = CommonFirebase.getRemoteConfigBoolean("is_load_native_intro_4")
                    val checkInterIntro = CommonFirebase.getRemoteConfigBoolean("is_load_inter_intro")
                    val checkNativePermission = CommonFirebase.getRemoteConfigBoolean("is_load_native_permission_first")
                    val checkBanner = CommonFirebase.getRemoteConfigBoolean("is_load_banner")
                    val checkNativeHome = CommonFirebase.getRemoteConfigBoolean("is_load_native_home")
                    val checkInterHome = CommonFirebase.getRemoteConfigBoolean("is_load_inter_home")
                    val checkNativeCall = CommonFirebase.getRemoteConfigBoolean("is_load_native_call")
                    val checkNativeSound = CommonFirebase.getRemoteConfigBoolean("is_load_native_sound")
                    val checkNativeSms = CommonFirebase.getRemoteConfigBoolean("is_load_native_sms")
                    val checkNativeBattery = CommonFirebase.getRemoteConfigBoolean("is_load_native_battery")
                    val checkNativeFlash = CommonFirebase.getRemoteConfigBoolean("is_load_native_flash")
                    val checkNativePermissionInApp = CommonFirebase.getRemoteConfigBoolean("is_load_permission_in_app")
                    val str = "checkNativeLanguage1 = " + checkNativeLanguage1 + " -- " +
                        CommonFirebase.getRemoteConfigBoolean("is_load_native_language_select")
                    println(str)
                    // Always written as false, independent of any remote value.
                    AppPrefs.setBooleanPref("KEY_BANNER_COLLAPSE", false)
                    // Preference keys differ from the remote-config keys they mirror, for example
                    // is_load_banner is stored as KEY_BANNER_ALL and is_load_permission_in_app as
                    // KEY_NATIVE_PERMISSION_IN_APP.
                    AppPrefs.setBooleanPref("KEY_IS_NATIVE_LANGUAGE_1", checkNativeLanguage1)
                    AppPrefs.setBooleanPref("KEY_IS_NATIVE_LANGUAGE_SETTINGS", checkNativeLanguageSetting)
                    AppPrefs.setBooleanPref("KEY_NATIVE_INTRO_1", checkNativeIntro1)
                    AppPrefs.setBooleanPref("KEY_NATIVE_INTRO_2", checkNativeIntro2)
                    AppPrefs.setBooleanPref("KEY_NATIVE_INTRO_3", checkNativeIntro3)
                    AppPrefs.setBooleanPref("KEY_NATIVE_INTRO_4", checkNativeIntro4)
                    AppPrefs.setBooleanPref("KEY_INTER_INTRO", checkInterIntro)
                    AppPrefs.setBooleanPref("KEY_NATIVE_PERMISSION_FIRST", checkNativePermission)
                    AppPrefs.setBooleanPref("KEY_BANNER_ALL", checkBanner)
                    AppPrefs.setBooleanPref("KEY_NATIVE_HOME", checkNativeHome)
                    AppPrefs.setBooleanPref("KEY_INTER_HOME", checkInterHome)
                    AppPrefs.setBooleanPref("KEY_NATIVE_CALL", checkNativeCall)
                    AppPrefs.setBooleanPref("KEY_NATIVE_SOUND", checkNativeSound)
                    AppPrefs.setBooleanPref("KEY_NATIVE_SMS", checkNativeSms)
                    AppPrefs.setBooleanPref("KEY_NATIVE_BATTERY", checkNativeBattery)
                    AppPrefs.setBooleanPref("KEY_NATIVE_FLASH", checkNativeFlash)
                    AppPrefs.setBooleanPref("KEY_NATIVE_PERMISSION_IN_APP", checkNativePermissionInApp)
                    // This reads is_load_native_permission_in_app, a different remote key from
                    // is_load_permission_in_app stored under KEY_NATIVE_PERMISSION_IN_APP above.
                    AppPrefs.setBooleanPref(
                        "IS_LOAD_NATIVE_PERMISSION_IN_APP",
                        CommonFirebase.getRemoteConfigBoolean("is_load_native_permission_in_app")
                    )
                    AppPrefs.setBooleanPref("IS_LOAD_NATIVE_EXIT", CommonFirebase.getRemoteConfigBoolean("is_load_native_exit"))
                    AppPrefs.setBooleanPref("KEY_IS_LOAD_INTER_BACK", CommonFirebase.getRemoteConfigBoolean("is_load_inter_back"))
                    // These flags are assigned to members of i_2 rather than stored through
                    // AppPrefs.
                    com.facebook.appevents.i_2.f = CommonFirebase.getRemoteConfigBoolean("is_load_native_language_select")
                    com.facebook.appevents.i_2.g = CommonFirebase.getRemoteConfigBoolean("is_load_native_permission_phone")
                    com.facebook.appevents.i_2.h = CommonFirebase.getRemoteConfigBoolean("is_load_native_permission_defaultPhoneApp")
                    com.facebook.appevents.i_2.i = CommonFirebase.getRemoteConfigBoolean("is_load_native_permission_writeSetting")
                    com.facebook.appevents.i_2.j = CommonFirebase.getRemoteConfigBoolean("is_load_native_permission_contact")
                    com.facebook.appevents.i_2.k = CommonFirebase.getRemoteConfigBoolean("is_load_native_permission_notification")
                    CommonFirebase.getRemoteConfigBoolean("is_load_native_full_splash")
                    CommonFirebase.getRemoteConfigBoolean("is_load_native_full_intro2")
                    CommonFirebase.getRemoteConfigBoolean("is_load_native_full_intro3")
                    CommonFirebase.getRemoteConfigBoolean("is_load_native_full_all")
                    com.facebook.appevents.i_2.l = CommonFirebase.getRemoteConfigBoolean("is_load_inter_splash_from_uninstall")
                    com.facebook.appevents.i_2.m = CommonFirebase.getRemoteConfigBoolean("is_load_native_uninstall")
                    com.facebook.appevents.i_2.n = CommonFirebase.getRemoteConfigBoolean("is_load_inter_uninstall")
                    com.facebook.appevents.i_2.o = CommonFirebase.getRemoteConfigBoolean("is_load_inter_splash")
                    // Set to true only on the successful path, after every other value has been
                    // assigned.
                    com.facebook.appevents.i_2.p = true
                }
                // Invoked after both success and failure; on success it runs after all flags are
                // written, so code in it sees the new values.
                action.invoke()
            }
        }
    }
}
