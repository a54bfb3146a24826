/*
 * Handles two click kinds: kind 0 asks a DocumentsViewHolder to add a document of the question's
 * supported type, and any other kind selects sort option 1 ascending in a SortOptionsDialog. In
 * the dialog case, OptionSelected(0) is posted to the back stack before the dialog's views are
 * switched. This pairs with kind 1 of ItemClickListener, which posts OptionSelected(1) for the
 * descending choice.
 */
package classification.adapter

import android.view.View
import app.model.ContestSortOption
import app.ui.binding2.SortOptionsDialogBinding
import com.bravenor.ui.general.dialogs.SortOptionsDialog
import androidx.navigation.fragment.NavHostFragment
import ui.util.setBackStackResult

class OptionClickListener(
    val kind: Int,
    val owner: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kind 0 expects a DocumentsViewHolder owner and a QuestionState.Question payload; any
        // other kind expects a SortOptionsDialog and a SortOptionsDialogBinding, and a mismatch
        // throws ClassCastException.
        when (kind) {
            0 -> {
                val viewHolder = owner as DocumentsViewHolder
                val questionState = payload as QuestionState.Question
                // The Question's supportedType tells the callback which photo type to add.
                viewHolder.onAddDocumentClicked(
                    viewHolder.bindingAdapterPosition,
                    questionState.supportedType
                )
            }

            else -> {
                val dialog = owner as SortOptionsDialog
                val binding = payload as SortOptionsDialogBinding

                val navController = NavHostFragment.findNavController(dialog)
                val resultKey = dialog.args.requestCode
                val sortOption = ContestSortOption.OPTION_1_ASC
                navController.setBackStackResult(
                    resultKey,
                    SortOptionsDialog.SortOption.OptionSelected(0)
                )
                dialog.selectSortOption1Asc(binding)
                dialog.deselectSortOption2(binding)
            }
        }
    }
}
