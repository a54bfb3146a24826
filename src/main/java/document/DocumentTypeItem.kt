/*
 * Pairs a DocumentType with whether its row shows as selected.
 */
package document

import com.bravenor.domain.model.document.DocumentType

data class DocumentTypeItem(
  val type: DocumentType,
  val isSelected: Boolean,
)
