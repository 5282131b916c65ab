package com.torretia.whocalledme.number.announcer.ui.soundnotice

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.SoundItem
import app.sound.player.loadSounds
import app.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The sound-notice picker's list: the bundled sounds and the device's audio files. */
class SoundNoticeVM : BaseViewModel() {
    val sounds = MutableLiveData<List<SoundItem>>()

    /** Reading audio is allowed: the list is loaded off the main thread. */
    fun onPermissionGranted(context: Context) {
        // viewModelScope cancels the load when the VM is cleared; Dispatchers.IO keeps the media
        // query off the main thread.
        viewModelScope.launch(Dispatchers.IO) { loadSounds(context) }
    }
}
