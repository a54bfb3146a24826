package ui.selranex.reports

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.bravenor.R
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog.SingleChoiceResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Lets the user pick the reports period; the options keep DateRange's order, so the picked
 * position is read back as a DateRange index.
 */
class DateRangeSelectorDialogFragment(private val fragment: BrisaRenPageFragment? = null) : DialogFragment() {
    // Recreated by the system (a rotation, a restored process) it has no page to pick for: it closes,
    // and the Period box opens it again.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (fragment == null) {
            showsDialog = false
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.ib_period)
            .setSingleChoiceItems(fragment!!.dateRangeOptions.toTypedArray(), fragment.viewModel.period.ordinal) { dialog, index ->
                // The period, the state's index (which shows or hides the custom dates) and the fetch.
                DateRangeSelectedLambda(fragment)(SingleChoiceResult.SingleChoiceChecked(index))
                dialog.dismiss()
            }
            .create()
}
