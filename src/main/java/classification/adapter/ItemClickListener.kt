/*
 * Routes a view click to one of three actions chosen by kind, casting owner and payload to the
 * types that kind expects; a mismatch throws ClassCastException. Kind 0 removes a document photo
 * through a DocumentsViewHolder, kind 1 selects sort option 1 descending in a SortOptionsDialog,
 * and every other kind passes a phone number item to a PhoneViewHolder.
 */
package classification.adapter

import android.view.View
import app.model.ContestSortOption
import app.phone.list.PhoneViewHolder
import app.ui.binding2.SortOptionsDialogBinding
import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.ui.general.dialogs.SortOptionsDialog
import com.bravenor.ui.phone.PhoneListItem
import androidx.navigation.fragment.NavHostFragment
import ui.util.setBackStackResult

class ItemClickListener(
    val kind: Int,
    val owner: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewHolder = owner as DocumentsViewHolder
                val documentPhoto = payload as DocumentPhoto
                // The position is read at click time, so it follows the holder's current row.
                viewHolder.onRemoveDocumentClicked(
                    viewHolder.bindingAdapterPosition,
                    documentPhoto
                )
            }

            1 -> {
                val dialog = owner as SortOptionsDialog
                val binding = payload as SortOptionsDialogBinding

                val navController = NavHostFragment.findNavController(dialog)
                val resultKey = dialog.args.requestCode
                val sortOption = ContestSortOption.OPTION_1_ASC
                // Publishes OptionSelected(1) under the dialog's requestCode, so the caller can
                // read it from the back stack.
                navController.setBackStackResult(
                    resultKey,
                    SortOptionsDialog.SortOption.OptionSelected(1)
                )
                dialog.selectSortOption1Desc(binding)
                dialog.deselectSortOption2(binding)
            }

            else -> {
                val viewHolder = owner as PhoneViewHolder
                val phoneNumberItem = payload as PhoneListItem.PhoneNumber
                viewHolder.onClickListener(phoneNumberItem)
            }
        }
    }
}
