package app.settings.tab

import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog.SingleChoiceResult
import com.bravenor.ui.settings.SettingsTabFragment

/**
 * Handles night mode choice selection changes.
 * Passes the selected option index to the view model.
 */
internal class ChoiceSelectionHandler(
    private val fragment: SettingsTabFragment
) : (SingleChoiceResult) -> Unit {

    /**
     * Only a checked result changes the night mode; any other result is ignored.
     */
    override fun invoke(result: SingleChoiceResult) {
        when (result) {
            is SingleChoiceResult.SingleChoiceChecked -> {
                // The index is passed as given, so it must match the order of the options shown.
                fragment.viewModel.setNewNightMode(result.selectedIndex)
            }

            else -> Unit
        }
    }
}
