/*
 * Adds each phone number of a picked contact to the black list and skips numbers already present.
 * Each new number is inserted in the database through the DAO callable. The updated list and a
 * per-number duplicate flag are then posted to the view model's LiveData. A null contact uri
 * returns early, and any thrown error is logged and ends the import.
 */
package app.blacklist

import android.content.Context
import android.net.Uri
import androidx.room.CoroutinesRoom
import com.torretia.whocalledme.number.announcer.ui.main.mivirex.backlist.BlackListVM
import dao.BlackListDao
import dao.BlackListDaoCallable
import com.torretia.whocalledme.number.announcer.data.model.ItemBlackList as BlackListEntry
import contacts.AnalyticsService

internal suspend fun contactImport(vm: BlackListVM, context: Context, contactUri: Uri?) {
    try {
        val list: ArrayList<BlackListEntry> = vm.currentList() ?: ArrayList()
        val numbers = AnalyticsService.getPhoneNumbers(context, contactUri ?: return)
        for (number in numbers) {
            val isExist = list.any { it.number == number }
            if (!isExist) {
                val entry = BlackListEntry(0L, number)
                val dao = vm.repository.first as BlackListDao
                // the generated id is stored back on the new entry
                entry.id = (CoroutinesRoom.execute(
                    dao.database, true, BlackListDaoCallable(0, dao, entry)
                ) as Number).toLong()
                list.add(entry)
                vm.blackList.postValue(list)
            }
            vm.isNumberExist.postValue(isExist)
        }
    } catch (t: Throwable) {
        t.printStackTrace()
    }
}
