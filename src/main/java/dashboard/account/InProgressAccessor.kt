/*
 * Returns the isInProgress flag of an account state, unchanged.
 */
package dashboard.account

object InProgressAccessor : ((AccountState) -> Boolean) {
    override fun invoke(state: AccountState): Boolean {
        return state.isInProgress
    }
}
