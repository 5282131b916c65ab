package com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist

import androidx.lifecycle.MutableLiveData
import app.announce.DefaultSwitchAction.Companion.COPY_ENTRY as CastingMap
import app.ui.BaseViewModel
import com.torretia.whocalledme.number.announcer.data.model.ItemBlackList
import contacts.AnalyticsService

class BlackListVM(val repository: AnalyticsService) :
    BaseViewModel() {

    val isNumberExist = MutableLiveData<Boolean?>()
    val blackList = MutableLiveData<List<ItemBlackList>>()

    companion object {

        // Returns null while blackList has no value. Otherwise each entry is copied by
        // CastingMap into a new ArrayList.
        @JvmStatic
        fun mapDisplayed(vm: BlackListVM): ArrayList<ItemBlackList>? =
            vm.blackList.value?.map(CastingMap)?.toCollection(ArrayList()) as ArrayList<ItemBlackList>?
    }

    fun currentList() = mapDisplayed(this)
}
