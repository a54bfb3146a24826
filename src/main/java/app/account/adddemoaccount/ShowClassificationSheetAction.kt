/*
 * Opens the classification sheet by sending a navigation action with each classification's label
 * resource and the current selection's index.
 */
package app.account.adddemoaccount

import com.bravenor.ui.dashboard.account.adddemoaccount.AddDemoAccountFragment

internal class ShowClassificationSheetAction(
    private val fragment: AddDemoAccountFragment
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // Throws if any classification or its labelRes is null.
        val labels = viewModel.classifications.map { it?.labelRes!! }
        // The match is by identity, so the index is -1 when nothing is selected or the selected
        // object isn't one of the listed instances.
        val selectedIndex = viewModel.classifications
            .indexOfFirst { it === viewModel.selectedClassification }
        viewModel.sendAction(
            AddDemoAccountAction.NavigateToClassificationChoiceDialog(
                selectedIndex = selectedIndex,
                items = labels
            )
        )
    }
}
