package com.torretia.whocalledme.number.announcer.ui.soundnotice

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.inputmethod.a
import androidx.fragment.app.DialogFragment
import app.announcer.adapters.SoundNoticeAdapter
import app.blacklist.FunctionObserver
import app.coroutine.ActivityUtils
import app.databinding.NotificationSoundsBaseBinding
import app.main.callbacks.NativeAdCallback
import app.util.AppPrefs
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import app.sound.player.SoundNoticeAction
import app.sound.player.SoundNoticeAdapterInit
import app.sound.player.SoundNoticeClickHandler
import app.ui.BaseActivity
import app.view.ViewUtils
import com.torretia.whocalledme.number.announcer.R

/**
 * The sound-notice picker: lists the bundled sounds and the device's audio files, a tap previews
 * one, OK stores the choice (type 6, the call sound) and returns RESULT_OK. Extras in:
 * "KEY_URI_CALLER_SOUND" (the current sound's path) and "TYPE_SOUND_NOTICE".
 */
class SoundNoticeAct : BaseActivity<NotificationSoundsBaseBinding, SoundNoticeVM>() {

    /**
     * Built on first use; getSoundAdapter casts the value to SoundNoticeAdapter, so the
     * initializer must produce one.
     */
    val soundAdapterLazy: Lazy<Any> = lazy(SoundNoticeAdapterInit(this))

    /**
     * Set from the TYPE_SOUND_NOTICE extra in initViews, falling back to defaultType when the
     * extra is absent.
     */
    var soundType = 0

    /**
     * Null after releasePlayer; anything that reads it must handle null.
     */
    var mediaPlayer: MediaPlayer? = null

    /** Asks for audio read access; the answer goes to the VM's load or to the denied dialog. */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), a(this, 5) as ActivityResultCallback<Boolean>)

    override fun getLayoutId(): Int = R.layout.activity_sound_notice

    override fun getViewModelClass(): Class<SoundNoticeVM> = SoundNoticeVM::class.java

    override fun initViews() {
        soundType = intent.getIntExtra("TYPE_SOUND_NOTICE", defaultType)
        ViewUtils.setOnClick(binding.imChoose, SoundNoticeClickHandler(this, 0) as (View) -> Unit)
        ViewUtils.setOnClick(binding.imBack, SoundNoticeClickHandler(this, 1) as (View) -> Unit)
        viewModel.sounds.observe(this, FunctionObserver(SoundNoticeClickHandler(this, 2), 0))
        // With access already held, the list loads at once; otherwise loading waits for the answer
        // delivered to permissionLauncher.
        if (ActivityUtils.hasStorageReadPermission(this)) {
            viewModel.onPermissionGranted(this)
        } else {
            // From Android 13, audio files need READ_MEDIA_AUDIO; before that the broad
            // READ_EXTERNAL_STORAGE covers them.
            permissionLauncher.launch(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO
                else Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        // The screen's native ad (NativeAdCallback kind 7) needs KEY_NATIVE_SOUND and consent;
        // otherwise its frame is emptied and hidden.
        if (AppPrefs.getBooleanPref("KEY_NATIVE_SOUND", true) && ConsentHelper.getInstance(this).canRequestAds()) {
            Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(this, getString(R.string.native_all), NativeAdCallback(this, 7))
        } else {
            binding.frameLayout.removeAllViews()
            binding.frameLayout.visibility = View.GONE
        }
    }

    /** Stops and frees the preview player, if any. */
    fun releasePlayer() {
        mediaPlayer?.let {
            // isPlaying and stop() can throw IllegalStateException when the player is in an error
            // or released state; catching here lets release() still run.
            runCatching { if (it.isPlaying) it.stop() }
            it.release()
        }
        // Cleared so a second releasePlayer or onDestroy does not touch a released player.
        mediaPlayer = null
    }

    /**
     * Called with the chosen sound's id after the choice is saved; the name that the call screen
     * shows is already stored under KEY_SHARED_NAME_SOUND_CALL, so nothing more is kept here.
     */
    fun setNamePreviewDefaultCall(id: Long) {}

    /** The "permission denied" dialog: audio access from Android 13, storage access before. */
    fun getPermissionDialog(): DialogFragment =
        SoundNoticeAction(this, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) 1 else 3)
            .invoke() as DialogFragment

    override fun onDestroy() {
        // Released before super so the preview stops when the screen goes away.
        releasePlayer()
        super.onDestroy()
    }

    companion object {
        /** The notice type used when the caller names none. */
        @JvmField
        var defaultType = 0

        /** Opens this app's page in the system settings, where the permission can be granted. */
        @JvmStatic
        fun openSettings(activity: Activity) {
            // The "package:<name>" URI points the details screen at this app.
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }

        @JvmStatic
        fun getSoundAdapter(activity: SoundNoticeAct): SoundNoticeAdapter =
            activity.soundAdapterLazy.value as SoundNoticeAdapter
    }
}
