/*
 * Projects a state onto its showAmountError flag alone, as a mapping function.
 */
package addbalance

object ShowAmountErrorSelector : (AddBalanceState) -> Boolean {

    override fun invoke(addBalanceState: AddBalanceState): Boolean {
        return addBalanceState.showAmountError
    }
}
