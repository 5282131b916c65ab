package com.torretia.whocalledme.number.announcer.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of `language_table`: one language of the app's language list. */
@Entity(tableName = "language_table")
data class LanguageUI(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var name: String? = null,
    var code: String? = null,
    var isSelected: Boolean = false
)
