/*
 * Groups four shared state holders so that one object can pass the trading account, userIbInfo,
 * dashboard notification and user state together.
 */
package app.signin

import app.account.state.AccountFlowHolder
import app.account.state.AccountStateHolder
import app.account.state.ListStateHolder
import app.account.state.SingleStateHolder

class ContainerHolder(
    val tradingAccountContainer: SingleStateHolder,
    val userIbInfoContainer: AccountFlowHolder,
    val dashboardNotificationsContainer: ListStateHolder,
    val userContainer: AccountStateHolder
)
