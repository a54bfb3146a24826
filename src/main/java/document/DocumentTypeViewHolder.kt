/*
 * Holds one row's binding and sends clicks on either the whole row or its radio button to onClick,
 * with the holder's position at click time.
 */
package document

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RowDocumentTypeBinding

class DocumentTypeViewHolder(
  val binding: RowDocumentTypeBinding,
  onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
  init {
    binding.root.setOnClickListener { onClick(bindingAdapterPosition) }
    binding.radio.setOnClickListener(DocumentTypeClickListener(onClick, this))
  }
}
