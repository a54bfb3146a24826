/*
 * Projects a state onto its isInProgress flag alone, as a mapping function.
 */
package addbalance

object InProgressSelector : (AddBalanceState) -> Boolean {

    override fun invoke(addBalanceState: AddBalanceState): Boolean {
        return addBalanceState.isInProgress
    }
}
