package androidx.core.view.inputmethod

import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.lifecycle.viewModelScope
import app.blacklist.contactImport
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.MiviRexAct
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListAct
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListVM
import com.torretia.whocalledme.number.announcer.ui.soundnotice.SoundNoticeAct
import com.torretia.whocalledme.number.announcer.ui.soundnotice.SoundNoticeVM
import com.facebook.internal.e0_2
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.nlbn.ads.notification.NotificationPermissionHelper
import com.nlbn.ads.rate.RateAppDiaLog
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.CommonFirebase
import com.nlbn.ads.worker.RecursiveFileObserver
import app.databinding.SettingsScreenBaseBinding
import f1.b
import kotlinx.coroutines.launch
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.lang.reflect.Constructor
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import org.json.JSONObject
import app.device.util.i_2
import app.storage.model.c_2
import app.storage.model.f_2
import app.util.AppPrefs

// Shared callback; a_2 selects which action is run for the wrapped object b_2.
class a(o: Any?, i: Int) :
    InputConnectionCompat.OnCommitContentListener,
    b,
    ActivityResultCallback<Any?>,
    i_2,
    SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand,
    CanvasCompat.CanvasOperation,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    Transformer<Any?, Any?>,
    ObjectConstructor<Any?>,
    RecursiveFileObserver.IOnEvent,
    OnCompleteListener<Any?> {
    /**
     * Only construct, execute, onActivityResult, onComplete, run and then(task) branch on a_2.
     * Every other override casts b_2 to one fixed type, so b_2 must match whichever interface is
     * invoked.
     */
    @JvmField
    val a_2: Int = i

    @JvmField
    val b_2: Any? = o

    /**
     * Loads a weights file, renames its keys through t1.b.m and builds a t1.b. If a model results,
     * one rule file is requested per c_2 in b_2; any failure along the way requests nothing.
     */
    override fun a(file: File) {
        val slaves = b_2 as List<c_2>
        // File layout: 4-byte little-endian header length, a JSON header mapping
        // each weight name to its shape, then the little-endian float data.
        val weights: HashMap<String, t1.a>? = run parse@{
            // When c2.a.b flags f_2, parsing is skipped entirely and no rule files are requested.
            if (c2.a.b(f_2::class.java)) {
                return@parse null
            }
            try {
                val stream: InputStream = FileInputStream(file)
                // available() is taken as the whole file length. All bounds checks below compare
                // against it, not against the real file size.
                val available = stream.available()
                val dataStream = DataInputStream(stream)
                val bytes = ByteArray(available)
                dataStream.readFully(bytes)
                dataStream.close()
                // With fewer than 4 bytes there is no header length to read.
                if (available < 4) {
                    return@parse null
                }
                val header = ByteBuffer.wrap(bytes, 0, 4)
                header.order(ByteOrder.LITTLE_ENDIAN)
                val headerSize = header.getInt()
                // Tensor data starts right after the header. For example, headerSize 100 puts the
                // first tensor at byte 104.
                var offset = headerSize + 4
                if (available < offset) {
                    return@parse null
                }
                val json = JSONObject(String(bytes, 4, headerSize, e4.a.a))
                val names = json.names()
                val count = names.length()
                val keys = arrayOfNulls<String>(count)
                for (index in 0 until count) {
                    keys[index] = names.getString(index)
                }
                // Keys are read in sorted order and offset advances key by key. The float blocks
                // must therefore appear in the file in the same sorted name order.
                if (count > 1) {
                    Arrays.sort(keys)
                }
                val map = HashMap<String, t1.a>()
                for (key in keys) {
                    if (key != null) {
                        val shapeArray = json.getJSONArray(key)
                        val rank = shapeArray.length()
                        val shape = IntArray(rank)
                        // The float count is the product of the dimensions. For example, shape [3,
                        // 4] gives 12 floats, so 48 bytes.
                        var floatsCount = 1
                        for (dim in 0 until rank) {
                            shape[dim] = shapeArray.getInt(dim)
                            floatsCount *= shape[dim]
                        }
                        val byteCount = floatsCount * 4
                        val end = offset + byteCount
                        // One tensor running past the end discards the whole map, not just that
                        // entry.
                        if (end > available) {
                            return@parse null
                        }
                        val data = ByteBuffer.wrap(bytes, offset, byteCount)
                        data.order(ByteOrder.LITTLE_ENDIAN)
                        val tensor = t1.a(shape)
                        data.asFloatBuffer().get(tensor.c, 0, floatsCount)
                        map[key] = tensor
                        offset = end
                    }
                }
                return@parse map
            } catch (e: Exception) {
            } catch (e: Throwable) {
                // Only throwables that are not Exceptions are reported. I/O or JSON errors fall
                // through to null silently.
                c2.a.a(f_2::class.java, e)
            }
            null
        }
        val renamed: HashMap<String, t1.a>? = run rename@{
            if (weights == null) {
                return@rename null
            }
            val result = HashMap<String, t1.a>()
            val mapping: Map<*, *>? = if (!c2.a.b(t1.b::class.java)) {
                try {
                    t1.b.m
                } catch (e: Throwable) {
                    c2.a.a(t1.b::class.java, e)
                    null
                }
            } else {
                null
            }
            for ((key, value) in weights) {
                var name = key
                if (mapping!!.containsKey(key)) {
                    // A key absent from the mapping keeps its name. A key mapped to null aborts
                    // renaming, so no model is built.
                    name = mapping[key] as String? ?: return@rename null
                }
                result[name] = value
            }
            result
        }
        val model: t1.b? = if (renamed != null) {
            // A constructor failure means no model and no rule file requests.
            try {
                t1.b(renamed)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (model != null) {
            for (slave in slaves) {
                // Each c_2 gets its own rule file name built from its a and d fields.
                val ruleFileName = android.support.v4.media.a.q(StringBuilder().append(slave.a).append('_'), slave.d, "_rule")
                // The callback holds both this c_2 and the shared model, so every rule file is
                // paired with the same t1.b.
                val callback = androidx.privacysandbox.ads.adservices.java.internal.a(2, slave, model)
                e0_2.h(slave.c, ruleFileName, callback)
            }
        }
    }

    override fun apply(o: Any?): Any? {
        return EventGDTLogger.a(b_2 as EventGDTLogger, o as SessionEvent)
    }

    override fun construct(): Any? {
        return when (a_2) {
            // a_2 21 builds from the Class held in b_2. Any other value expects a Constructor in
            // b_2.
            21 -> ConstructorConstructor.k(b_2 as Class<*>)
            else -> ConstructorConstructor.t(b_2 as Constructor<*>)
        }
    }

    override fun execute(): Any? {
        return when (a_2) {
            // a_2 8, 9 and 10 select the metrics, cleanup and upload steps. Any other value runs
            // the WorkInitializer step.
            8 -> (b_2 as ClientHealthMetricsStore).loadClientMetrics()
            9 -> (b_2 as EventStore).cleanUp()
            10 -> Uploader.i(b_2 as Uploader)
            else -> WorkInitializer.a(b_2 as WorkInitializer)
        }
    }

    override fun handle(provider: Provider<Any?>) {
        CrashlyticsNativeComponentDeferredProxy.a(b_2 as CrashlyticsNativeComponentDeferredProxy, provider)
    }

    override fun onActivityResult(o: Any?) {
        when (a_2) {
            3 -> {
                val act = b_2 as MiviRexAct
                val result = o as ActivityResult
                // -1 is Activity.RESULT_OK. The view refreshes only when the result is OK and
                // carries an intent.
                if (result.resultCode == -1 && result.data != null) {
                    (act.binding as SettingsScreenBaseBinding).viewSoundNotice.onSoundNoticeSelected()
                }
            }
            4 -> {
                val act = b_2 as BlackListAct
                val result = o as ActivityResult
                if (result.resultCode == -1) {
                    // Resume handling is re-enabled on any OK result. The import starts only if
                    // the returned intent also carries a URI.
                    AppOpenManager.getInstance().enableAppResumeWithActivity(BlackListAct::class.java)
                    val data = result.data
                    if (data != null) {
                        val uri = data.data
                        if (uri != null) {
                            val vm = act.viewModel as BlackListVM
                            // The import runs in the view model's scope, so it is cancelled with
                            // the view model rather than the activity.
                            vm.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { contactImport(vm, act, uri) }
                        }
                    }
                }
            }
            5 -> {
                val act = b_2 as SoundNoticeAct
                val isGranted = o as Boolean
                if (isGranted) {
                    (act.viewModel as SoundNoticeVM).onPermissionGranted(act)
                } else {
                    // A failure to show the dialog is printed and not rethrown, so the callback
                    // always returns normally.
                    runCatching {
                        act.getPermissionDialog().show(act.supportFragmentManager, null)
                    }.exceptionOrNull()?.printStackTrace()
                }
            }
            else -> NotificationPermissionHelper.c(b_2 as NotificationPermissionHelper, o as ActivityResult)
        }
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        return InputConnectionCompat.a(b_2 as View, inputContentInfo, flags, opts)
    }

    override fun onComplete(task: Task<Any?>) {
        when (a_2) {
            1 -> {
                val action = b_2 as () -> Unit
                // action is invoked whether or not the fetch succeeded. On failure, every
                // preference and flag below keeps its previous value.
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
                    // KEY_BANNER_COLLAPSE is always stored as false, whatever the remote config
                    // holds.
                    AppPrefs.setBooleanPref("KEY_BANNER_COLLAPSE", false)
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
                    AppPrefs.setBooleanPref(
                        "IS_LOAD_NATIVE_PERMISSION_IN_APP",
                        CommonFirebase.getRemoteConfigBoolean("is_load_native_permission_in_app")
                    )
                    AppPrefs.setBooleanPref("IS_LOAD_NATIVE_EXIT", CommonFirebase.getRemoteConfigBoolean("is_load_native_exit"))
                    AppPrefs.setBooleanPref("KEY_IS_LOAD_INTER_BACK", CommonFirebase.getRemoteConfigBoolean("is_load_inter_back"))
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
                    // p is set only on a successful fetch, after all the other flags have been
                    // assigned.
                    com.facebook.appevents.i_2.p = true
                }
                action.invoke()
            }
            else -> {
                val dialog = b_2 as RateAppDiaLog
                // The review callback runs before the dialog is dismissed.
                dialog.e.onClickBtn.onReviewAppSuccess()
                dialog.dismiss()
            }
        }
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.a(b_2 as BottomSheetDragHandleView, view, arguments)
    }

    override fun run(canvas: Canvas) {
        when (a_2) {
            13 -> MaskableFrameLayout.a(b_2 as MaskableFrameLayout, canvas)
            else -> NavigationView.a(b_2 as NavigationView, canvas)
        }
    }

    override fun then(o: Any?): Task<Any?> {
        return ConfigFetchHandler.b(b_2 as ConfigFetchHandler.FetchResponse, o as ConfigContainer) as Task<Any?>
    }

    override fun then(task: Task<Any?>): Any? {
        return when (a_2) {
            16 -> SessionReportingCoordinator.a(b_2 as SessionReportingCoordinator, task)
            17 -> Utils.c(b_2 as CountDownLatch, task)
            else -> FirebaseRemoteConfig.h(b_2 as Task<*>, task)
        }
    }
}
