/*
 * Projects a state onto its confirmButtonEnabled flag alone, as a mapping function.
 */
package addbalance

object ConfirmButtonEnabledSelector : (AddBalanceState) -> Boolean {

    override fun invoke(addBalanceState: AddBalanceState): Boolean {
        return addBalanceState.confirmButtonEnabled
    }
}
