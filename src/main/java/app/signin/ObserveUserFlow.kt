/*
 * Adapts a stream of account responses into a stream of users, wrapping each new collector in a
 * UserCollector that does the conversion per value.
 */
package app.signin

import app.account.model.User
import com.bravenor.data.remote.entity.response.user.AccountResponse
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveUserFlow(
    private val userFlow: StateFlow<AccountResponse?>,
    private val observeUserUseCase: UserSessionFactory
) : Flow<User?> {
    override suspend fun collect(collector: FlowCollector<User?>) {
        userFlow.collect(UserCollector(collector, observeUserUseCase))
    }
}
