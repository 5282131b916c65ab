/*
 * View model for SplashAct that holds a RemoteConfigService and a private MutableLiveData of Any.
 */
package com.torretia.whocalledme.number.announcer.ui.splash

import androidx.lifecycle.MutableLiveData
import app.ui.BaseViewModel
import app.speech.RemoteConfigService

class SplashVM(private val remoteConfigService: RemoteConfigService) : BaseViewModel() {
    private val onFetchComplete = MutableLiveData<Any>()
}
