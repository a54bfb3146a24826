package document

import android.view.View

/**
 * Forwards a radio click with the position returned by the holder's b().
 */
class DocumentTypeClickListener(
  private val onClick: (Int) -> Unit,
  private val viewHolder: DocumentTypeViewHolder,
) : View.OnClickListener {
  override fun onClick(v: View) = onClick.invoke(viewHolder.b())

}
