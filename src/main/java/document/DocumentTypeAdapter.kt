/*
 * Shows DocumentTypeItem rows as a radio button and a label each, and lets
 * DocumentTypeDiffCallback decide which rows change between lists. A click reaches the adapter as
 * a position, which it maps back to the DocumentType handed to onClick.
 */
package document

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding2.RowDocumentTypeBinding
import com.bravenor.R
import com.bravenor.domain.model.document.DocumentType

class DocumentTypeAdapter(
  private val onClick: (DocumentType) -> Unit
) : ListAdapter<DocumentTypeItem, DocumentTypeViewHolder>(DocumentTypeDiffCallback) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
      DocumentTypeViewHolder(
        binding = RowDocumentTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onClick = { position -> onClick(getItem(position).type) }
      )

  override fun onBindViewHolder(holder: DocumentTypeViewHolder, position: Int) {
    val item = getItem(position)
    // Both the radio button and the label are set on every bind, so a recycled row never keeps the
    // previous item's check state or text.
    holder.binding.radio.isChecked = item.isSelected
    holder.binding.label.text = item.type.name

    // Fixed view ids for the known document types
    when (item.type.id) {
      1L -> holder.itemView.id = R.id.rowReceiveEmailCommunication
      4L -> holder.itemView.id = R.id.rowPassport
      11L -> holder.itemView.id = R.id.rowIdentityCard
      12L -> holder.itemView.id = R.id.rowDrivingLicense
    }
  }
}
