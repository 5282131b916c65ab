/*
 * Declares the two language-table operations Room implements: inserting a list, replacing rows
 * with the same id, and reading every row.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torretia.whocalledme.number.announcer.data.model.LanguageUI

/** The DAO of `language_table`. */
@Dao
interface LanguageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(languages: List<LanguageUI>)

    @Query("SELECT * FROM language_table")
    fun getAll(): List<LanguageUI>
}
