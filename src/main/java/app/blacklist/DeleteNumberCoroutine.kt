/*
 * Removes a number by first posting a filtered copy of the current list, then deleting it in the
 * database through the DAO callable with kind 1; errors are only logged.
 */
package app.blacklist

import androidx.room.CoroutinesRoom
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListVM
import dao.BlackListDao
import dao.BlackListDaoCallable

internal suspend fun deleteNumber(vm: BlackListVM, number: String?) {
    try {
        vm.blackList
            .postValue(
                vm.currentList()?.filter {
                    it.number != number
                }?.toMutableList()
            )
        val dao = vm.repository.first as BlackListDao
        CoroutinesRoom.execute(dao.database, true, BlackListDaoCallable(1, dao, number))
    } catch (t: Throwable) {
        t.printStackTrace()
    }
}
