package app.signin

import app.account.model.User
import app.mapper2.AccountResponseMapper
import com.bravenor.data.remote.entity.response.user.AccountResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow

class UserCollector(
    private val collector: FlowCollector<User?>,
    private val userSessionFactory: UserSessionFactory
) : FlowCollector<AccountResponse?> {
    override suspend fun emit(response: AccountResponse?) {
        // Emits null unless both the current me-response snapshot and this response are non-null.
        // Later me-response changes do not cause a new emission.
        val optionalUser = userSessionFactory.userContainer.meResponseFlow.asStateFlow().value?.let { me ->
            response?.let {
                AccountResponseMapper.toAccount(response = response, meResponse = me)
            }
        }
        collector.emit(optionalUser)
    }
}
