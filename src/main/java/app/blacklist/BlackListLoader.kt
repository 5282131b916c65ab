package app.blacklist

import com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListVM

/** Reads every row of `black_list` (a blocking Room query, so it runs on IO) and shows them. */
internal suspend fun blackListLoad(vm: BlackListVM) {
    // postValue because this runs on IO. A failed query leaves the list at its last value.
    try {
        vm.blackList.postValue(vm.repository.blackList)
    } catch (t: Throwable) {
        t.printStackTrace()
    }
}
