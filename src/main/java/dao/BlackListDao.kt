package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import com.torretia.whocalledme.number.announcer.data.model.ItemBlackList

/** The DAO of `black_list`; its callers run Room queries on [database] themselves. */
@Dao
abstract class BlackListDao(@JvmField val database: RoomDatabase) {
    /**
     * REPLACE: an entry whose id already exists overwrites that row, and id 0 gets a new id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entry: ItemBlackList): Long

    /**
     * Returns the count of rows removed; every row with the number goes. A null number matches
     * nothing, since "= NULL" is never true in SQL.
     */
    @Query("DELETE FROM black_list WHERE number = :number")
    abstract fun delete(number: String?): Int
}
