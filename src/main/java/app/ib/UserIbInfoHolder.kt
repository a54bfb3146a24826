package app.ib

import app.account.state.AccountFlowHolder

/**
 * Holds the [AccountFlowHolder] that contains the user's IB info.
 */
class UserIbInfoHolder(userIbInfoContainer: AccountFlowHolder) {

    /**
     * The holder only wraps the container; it adds no state of its own.
     */
    val container: AccountFlowHolder = userIbInfoContainer

}
