/*
 * Routes clicks by kind. Kind 0 reports the item's category to the upload adapter's
 * onCategoryClick, and any other kind calls owner as a function with the holder's adapter
 * position.
 */
package documentupload

import android.view.View
import com.bravenor.ui.general.dialogs.SingleChoiceAdapter
import documents.DocumentItem

// Click handler shared by several screens; kind selects which one runs.
class ViewClickListener(
    val kind: Int,
    val owner: Any,
    val payload: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> { (owner as DocumentUploadAdapter).onCategoryClick?.invoke((payload as DocumentItem).category) }
            else -> { (owner as (Any?) -> Unit).invoke((payload as SingleChoiceAdapter.SingleChoiceViewHolder).bindingAdapterPosition) }
        }
    }
}
