package app.ib.promo

/** Asks to show the IB code choice with the current code preselected. */
class ActionSupplier(
    val fragment: IbPromoMaterialsFragment,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.promoViewModel
        // Yields -1 if the current code is null or not among the names.
        val preselectedItemIndex = viewModel.categoryNames.indexOf(viewModel.selectedCode)
        viewModel.sendAction(
            NavigationAction.NavigateToIbProgramsDialog(
                viewModel.categoryNames,
                preselectedItemIndex,
            ),
        )
    }
}
