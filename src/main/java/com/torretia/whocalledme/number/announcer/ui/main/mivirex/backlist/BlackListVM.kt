package com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist

import androidx.lifecycle.MutableLiveData
import announce.CastingMap
import app.ui.BaseViewModel
import contacts.AnalyticsService

class BlackListVM(val analyticsService: AnalyticsService) :
    BaseViewModel() {

    val blackListLiveData = MutableLiveData<List<ContactModel.MB>>()
    val contactsLiveData = MutableLiveData<List<Contact>>()

    companion object {

        // Returns null while contactsLiveData has no value. Otherwise each contact is mapped by
        // CastingMap into a new ArrayList.
        @JvmStatic
        fun mapDisplayed(vm: BlackListVM): ArrayList<ContactModel.MB>? =
            vm.contactsLiveData.value?.map(CastingMap)?.toCollection(ArrayList())
    }


}
