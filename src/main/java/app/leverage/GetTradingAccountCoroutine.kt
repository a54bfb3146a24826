/*
 * Looks up an account by id and stores its mapped form, or null when absent.
 */
package app.leverage

import trading.mapping.toTradingAccount

internal fun AccountLeverageViewModel.getTradingAccount(uid: String) {
    selectedAccount = getTradingAccountByIdUseCase(uid)?.toTradingAccount()
}
