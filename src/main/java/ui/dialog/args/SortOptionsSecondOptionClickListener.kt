/*
 * Handles a click on the second sort option. It posts OptionSelected(3) under the dialog's
 * requestCode to the navigation back stack, then updates the given binding so that option 2
 * descending shows as selected and option 1 as deselected.
 */
package ui.dialog.args

import androidx.navigation.fragment.findNavController
import app.model.ContestSortOption
import app.ui.binding2.SortOptionsDialogBinding
import com.bravenor.ui.general.dialogs.SortOptionsDialog
import android.view.View
import ui.util.setBackStackResult

class SortOptionsSecondOptionClickListener(
    @JvmField val dialog: SortOptionsDialog,
    @JvmField val secondOption: SortOptionsDialogBinding,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.apply {
            val firstOption = ContestSortOption.OPTION_1_ASC
            // The posted value is fixed at 3 and does not depend on the clicked view, which is
            // only passed in and may be null.
            findNavController().setBackStackResult(
                key = args.requestCode,
                value = SortOptionsDialog.SortOption.OptionSelected(3)
            )
            // Both calls receive the same binding, held in secondOption, and run only after the
            // result has been posted.
            selectSortOption2Desc(secondOption)
            deselectSortOption1(secondOption)
        }
    }
}
