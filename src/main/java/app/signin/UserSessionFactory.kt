/*
 * Builds an ObserveUserFlow over a read-only view of the holder's account state, passing this
 * factory in as the use case.
 */
package app.signin

import app.account.state.AccountStateHolder
import kotlinx.coroutines.flow.asStateFlow

class UserSessionFactory internal constructor(internal val userContainer: AccountStateHolder) {

    fun create() = ObserveUserFlow(userContainer.accountState.asStateFlow(), observeUserUseCase = this)
}
