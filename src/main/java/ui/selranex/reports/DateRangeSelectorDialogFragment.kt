package ui.selranex.reports

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.bravenor.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Lets the user pick the reports period; the options keep DateRange's order, so the picked
 * position is read back as a DateRange index.
 */
class DateRangeSelectorDialogFragment(private val fragment: BrisaRenPageFragment) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.ib_period)
            .setSingleChoiceItems(fragment.dateRangeOptions.toTypedArray(), fragment.viewModel.period.ordinal) { dialog, index ->
                fragment.viewModel.period = DateRange.values()[index]
                fragment.viewModel.selectPeriod(fragment.viewModel.period)
                dialog.dismiss()
            }
            .create()
}
