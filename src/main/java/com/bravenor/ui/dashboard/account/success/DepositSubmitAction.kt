package com.bravenor.ui.dashboard.account.success

import app.campaign.success.AccountSuccessAction
import app.campaign.success.TradingAccountComparator

/**
 * Deposits into the wallet of the chosen currency for the first trading account that has
 * campaigns. Nothing is sent when either lookup fails, so tapping the button then does nothing.
 */
class DepositSubmitAction(private val fragment: CreateCampaignAccountSuccessFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val wallet = viewModel.wallets
            .find { it.currency.currencyCode == fragment.args.currencyCode }
        val account = viewModel.tradingAccounts
            .sortedWith(TradingAccountComparator())
            .find { it.campaigns.isNotEmpty() }
        if (wallet != null && account != null) {
            viewModel.sendAction(AccountSuccessAction.NavigateToDeposit(wallet, account))
        }
    }
}
