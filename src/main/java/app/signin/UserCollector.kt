/*
 * Converts each account response into a user through toAccount, paired with the session factory's
 * current update state.
 */
package app.signin

import app.account.model.User
import app.mapper2.toAccount
import com.bravenor.data.remote.entity.response.user.AccountResponse
import kotlinx.coroutines.flow.FlowCollector

class UserCollector(
    private val collector: FlowCollector<User?>,
    private val userSessionFactory: UserSessionFactory
) : FlowCollector<AccountResponse?> {
    override suspend fun emit(response: AccountResponse?) {
        // The state is read at each emission, not observed; a null state or a null response emits
        // null.
        val optionalUser = userSessionFactory.userContainer.updateState.value?.let { me ->
            response?.let {
                response.toAccount(me)
            }
        }
        collector.emit(optionalUser)
    }
}
