/*
 * Adds a number to the view model's blacklist if absent, saving it through the DAO and posting the
 * new list and duplicate flag.
 */
package app.blacklist

import dao.BlackListDao
import com.torretia.whocalledme.number.announcer.data.model.ItemBlackList as BlackListEntry
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListVM

suspend fun blackListInsert(blackListVm: BlackListVM, number: String) {
    try {
        val currBlackList = blackListVm.currentList() ?: return
        val exists = currBlackList.any { it.number == number }
        if(!exists) {
            val entry = BlackListEntry(id = 0, number = number)
            entry.id = (blackListVm.repository.first as BlackListDao).insert(entry)
            currBlackList.add(entry)
            blackListVm.blackList.postValue(currBlackList)
        }
        // False after a new insert, true for a duplicate; not posted when the list is null or an
        // error is thrown.
        blackListVm.isNumberExist.postValue(exists)
    } catch (e: Throwable) { e.printStackTrace() }
}
