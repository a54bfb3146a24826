/*
 * Copies an AccountState with isInProgress cleared and every other field kept.
 */
package dashboard.account

class ResetStateFunction(arity: Int) : kotlin.jvm.internal.Lambda<dashboard.account.AccountState>(arity),
    Function1<dashboard.account.AccountState, dashboard.account.AccountState> {

    override fun invoke(it: dashboard.account.AccountState): dashboard.account.AccountState {
        return it.copy(isInProgress = false)
    }

    companion object {
        /**
         * A shared instance that the account continuations pass to setState.
         */
        val RESET_INSTANCE = ResetStateFunction(1);
    }
}
