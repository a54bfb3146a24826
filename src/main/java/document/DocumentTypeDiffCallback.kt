/*
 * Lets ListAdapter match rows by DocumentType id and rebind a row only when its type or selected
 * flag differs, using data-class equality.
 */
package document

import androidx.recyclerview.widget.DiffUtil

object DocumentTypeDiffCallback : DiffUtil.ItemCallback<DocumentTypeItem>() {

  override fun areItemsTheSame(oldItem: DocumentTypeItem, newItem: DocumentTypeItem) =
      oldItem.type.id == newItem.type.id

  override fun areContentsTheSame(oldItem: DocumentTypeItem, newItem: DocumentTypeItem) =
      oldItem == newItem
}
