/*
 * Room row for one nationality of a userId, flagged if it is the primary one.
 */
package registration.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "nationality_info")
data class NationalityEntity(
    @PrimaryKey
    val nationalityId: String,
    val userId: String,
    val nationalityName: String,
    val isPrimary: Boolean
)
