/*
 * Sends a view click to one of several callbacks, chosen by the integer kind. Owner and payload
 * are cast to the types that kind expects, so a mismatched owner or payload fails with
 * ClassCastException when the click happens.
 */
package documentupload

import android.view.View
import com.bravenor.domain.model.Nationality
import com.bravenor.domain.model.transfer.TransferTargetItem
import com.bravenor.ui.general.dialogs.SingleChoiceAdapter
import documents.DocumentItem
import classification.adapter.DocumentsViewHolder
import app.ui.nationality.NationalityAdapter
import com.bravenor.ui.payment.transfer.target.adapter.TransferTargetAdapter

// Click handler shared by several screens; kind selects which one runs.
class DocumentClickListener(
    val kind: Int,
    val owner: Any,
    val payload: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> { (owner as DocumentUploadAdapter).onRemoveClick?.invoke(payload as DocumentItem) }
            1 -> { (owner as NationalityAdapter).onNationalitySelected?.invoke(payload as Nationality) }
            // Kinds 2 and 3 pass the holder's adapter position at click time, which is -1 if the
            // holder is no longer bound.
            2 -> { (owner as (Any?) -> Unit).invoke((payload as DocumentsViewHolder).bindingAdapterPosition) }
            3 -> { (owner as (Any?) -> Unit).invoke((payload as SingleChoiceAdapter.SingleChoiceViewHolder).bindingAdapterPosition) }
            else -> { (owner as TransferTargetAdapter).onItemSelected?.invoke(payload as TransferTargetItem) }
        }
    }
}
