/*
 * Room row in table formsKeys keyed by id; prevKey maps to column prevkey.
 */
package app.paging.keys

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "formsKeys")
data class FormsKeys(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "prevkey")
    val prevKey: Int?,
    val nextKey: Int?
)
