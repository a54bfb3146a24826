package app.ib

import app.account.state.AccountFlowHolder
import com.bravenor.domain.model.ib.UserIbInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds the [AccountFlowHolder] that contains the user's IB info.
 */
class UserIbInfoHolder(userIbInfoContainer: AccountFlowHolder) {

    /**
     * The holder only wraps the container; it adds no state of its own.
     */
    val container: AccountFlowHolder = userIbInfoContainer

    /**
     * The user's IB info as it changes, mapped from the stored entity; null while none is stored.
     */
    operator fun invoke(): Flow<UserIbInfo?> = flow {
        container.stateFlow.collect(UserIbInfoCollector(this))
    }
}
