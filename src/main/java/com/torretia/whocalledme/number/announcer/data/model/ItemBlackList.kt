package com.torretia.whocalledme.number.announcer.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of `black_list`: a number whose calls are blocked. */
@Entity(tableName = "black_list")
data class ItemBlackList(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var number: String
)
