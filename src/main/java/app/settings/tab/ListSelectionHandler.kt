package app.settings.tab

import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog.SingleChoiceResult
import com.bravenor.ui.settings.SettingsTabFragment

/**
 * Handles saving the selected list item to the view model.
 * Triggered from Choice Dialog
 */
internal class ListSelectionHandler(private val fragment: SettingsTabFragment) :
    (SingleChoiceResult) -> Unit {
    /**
     * Results other than a checked choice leave the saved format unchanged.
     */
    override fun invoke(result: SingleChoiceResult) {
        when (result) {
            is SingleChoiceResult.SingleChoiceChecked -> {
                // The selected index is saved directly, so it must follow the dialog's option
                // order.
                fragment.viewModel.saveSelectedDateFormat(result.selectedIndex)
            }

            else -> Unit
        }
    }
}
