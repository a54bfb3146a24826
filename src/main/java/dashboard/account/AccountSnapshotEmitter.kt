/*
 * Opens the add-balance screen for one account. The bound AccountViewModel's fetched accounts are
 * searched by id. The match's id, platform id, name, currency code and balance text go into a
 * NavigationEvent.AddBalanceScreen, which is sent through sendAction.
 */
package dashboard.account

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import trading.product.findById

class AccountSnapshotEmitter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Any?> {
    override fun invoke(accountId: String) {
        val viewModel = this.receiver as AccountViewModel
        val account = viewModel.fetchedAccounts.findById(accountId)
        // Nothing is sent when the account is not among the fetched ones.
        if (account != null) {
            val currency = account.currency.currencyCode
            // toPlainString avoids exponent notation, so a balance of 1E+3 is passed as "1000"
            // rather than in scientific form.
            val balanceText = account.balance.toPlainString()
            val accountPlatformId = account.platformId
            val name = account.name
            val action = NavigationEvent.AddBalanceScreen(
                tradingAccountId = accountId,
                tradingPlatformId = accountPlatformId,
                accountName = name,
                currency = currency,
                balance = balanceText
            )
            viewModel.sendAction(action)
        }
    }
}
