package document

import android.view.View

/**
 * Forwards a radio click with the position of the holder (bindingAdapterPosition).
 */
class DocumentTypeClickListener(
  private val onClick: (Int) -> Unit,
  private val viewHolder: DocumentTypeViewHolder,
) : View.OnClickListener {
  override fun onClick(v: View) = onClick.invoke(viewHolder.bindingAdapterPosition)

}
