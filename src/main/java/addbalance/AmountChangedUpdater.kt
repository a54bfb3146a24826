/*
 * Keeps isInProgress (mask 3) and replaces both other flags; confirm is enabled only for
 * non-empty, error-free text.
 */
package addbalance

class AmountChangedUpdater(
    private val amount: String,
    private val showAmountError: Boolean
) : (AddBalanceState) -> AddBalanceState {

    override fun invoke(addBalanceState: AddBalanceState): AddBalanceState {
        return AddBalanceState.copy(addBalanceState, false, showAmountError, amount.length > 0 && !showAmountError, 3)
    }
}
