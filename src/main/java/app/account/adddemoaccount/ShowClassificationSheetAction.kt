package app.account.adddemoaccount

import com.bravenor.ui.dashboard.account.adddemoaccount.AddDemoAccountFragment

internal class ShowClassificationSheetAction(
    private val fragment: AddDemoAccountFragment
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = fragment.viewModel
        // Throws if any account type or its labelRes is null.
        val labels = viewModel.accountTypes.map { it?.labelRes!! }
        val selectedIndex = viewModel.accountTypes
            .indexOfFirst { it === viewModel.selectedAccountType }
        viewModel.sendAction(
            AddDemoAccountAction.NavigateToClassificationChoiceDialog(
                selectedIndex = selectedIndex,
                items = labels
            )
        )
    }
}
