package app.leverage

import trading.mapping.toTradingAccount

internal fun ChangeLeverageViewModel.getTradingAccount(uid: String) {
    // Null when no account matches the id, or when the use case returns null.
    tradingAccount = getTradingAccountByIdUseCase(uid)?.toTradingAccount()
}
