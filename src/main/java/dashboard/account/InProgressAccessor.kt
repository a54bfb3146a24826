package dashboard.account

/**
 * Reads the in-progress flag from the screen state, unchanged.
 */
object InProgressAccessor : ((AccountState) -> Boolean) {
    override fun invoke(p1: AccountState): Boolean {
        return p1.isInProgress
    }
}
