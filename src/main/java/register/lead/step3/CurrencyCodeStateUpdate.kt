package register.lead.step3

/**
 * State update lambda to set currency from selected wallet
 */
internal class CurrencyCodeStateUpdate(private val viewModel: LeadStep3ViewModel) : (LeadStep3State) -> LeadStep3State {
    /**
     * An empty string when there is no wallet or the wallet has no currency. Validity and the
     * existing user flag are recomputed.
     */
    override fun invoke(currentState: LeadStep3State) = currentState.copy(
        wallet = viewModel.selectedWallet?.currency?.currencyCode ?: "",
        isNextButtonEnabled = viewModel.isFormValid(),
        isInProgress = viewModel.hasMissingOptions(),
    )
}
