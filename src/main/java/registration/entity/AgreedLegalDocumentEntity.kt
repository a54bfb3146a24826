/*
 * Room row linking a document id to a userId, with optional opened and agreed strings.
 */
package registration.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "agreed_legal_doc_info")
data class AgreedLegalDocumentEntity(
    @PrimaryKey
    val documentId: String,
    val userId: String,
    val openedOn: String?,
    val agreedOn: String?
)
