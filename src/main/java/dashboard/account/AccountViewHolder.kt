/*
 * Holds one account card in a RecyclerView: the constructor wires each button to a listener once,
 * and bindTo refreshes texts and visibilities for every account bound to the holder. The listeners
 * whose code appears here, AccountItemClickListener with kind 0 and TradeClickListener, read this
 * holder's position when clicked. Because of that, a recycled holder reports the item it currently
 * shows, not the one it was created for. bindTo assigns each visibility in both directions, so
 * nothing carries over from a previously bound account.
 */
package dashboard.account

import ui.util.AppFormatters
import android.content.Context
import android.content.res.Resources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ralnonor.ActionClickListener
import app.ui.binding2.AccountBinding
import app.ui.bindings.PreferencesActionClickListener
import app.ui.handlers.ViewClickHandler
import app.ui.listeners.PromoClickListener
import apptest.MixedClickListener
import apptest.ToggleClickListener
import walletlist.MultiClickListener
import walletlist.SwitchClickListener
import app.notification2.TransactionRowListener
import ui.clicks.MultiScreenClickListener

/**
 * onItemClicked is the only nullable callback and the only one kept as a property; the others are
 * used just in init.
 */
class AccountViewHolder(
    val binding: AccountBinding,
    onCardClicked: (Int) -> Unit,
    onCampaignInfoClicked: (Int) -> Unit,
    onDepositClicked: (Int) -> Unit,
    onTransferClicked: (Int) -> Unit,
    onLeverageEditClicked: (Int) -> Unit,
    onLeverageInfoClicked: (Int) -> Unit,
    onDynamicLeverageInfoClicked: (Int) -> Unit,
    onManagePasswordsClicked: (Int) -> Unit,
    onDemoPasswordClicked: (Int) -> Unit,
    onCampaignResultsClicked: (Int) -> Unit,
    onTradeClicked: (Int) -> Unit,
    onAddBalanceClicked: (Int) -> Unit,
    onUsernameCopyClicked: (Int) -> Unit,
    val onItemClicked: ((Int) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {
    val resources: Resources = itemView.resources
    val context: Context = itemView.context

    init {
        binding.cardView.setOnClickListener(
            TransactionRowListener(this, onCardClicked, 1))

        binding.campaignInfoButton.setOnClickListener(
            ActionClickListener(1, onCampaignInfoClicked, this))

        // Kind 0 makes the shared listener call onDepositClicked with this holder's adapter position.
        binding.depositButton.setOnClickListener(
            AccountItemClickListener(0, onDepositClicked, this))

        binding.transferButton.setOnClickListener(
            ToggleClickListener(1, onTransferClicked, this))

        // Reads bindingAdapterPosition at click time and ignores clicks made while the holder has
        // no position.
        binding.tradeButton.setOnClickListener(
            TradeClickListener(onTradeClicked, this))

        binding.leverageEditButton.setOnClickListener(
            PromoClickListener(2, onLeverageEditClicked, this))

        binding.leverageInfoButton.setOnClickListener(
            PreferencesActionClickListener(6, onLeverageInfoClicked))

        binding.dynamicLeverageInfoButton.setOnClickListener(
            MultiScreenClickListener(4, onDynamicLeverageInfoClicked))

        binding.managePasswordsButton.setOnClickListener(
            MultiClickListener(1, onManagePasswordsClicked, this))

        binding.demoPasswordButton.setOnClickListener(
            SwitchClickListener(1, onDemoPasswordClicked, this))

        // Campaign results and add balance take the same kind-0 path as the deposit button, each
        // with its own callback.
        binding.campaignResultsButton.setOnClickListener(
            AccountItemClickListener(0, onCampaignResultsClicked, this))

        binding.addBalanceButton.setOnClickListener(
            AccountItemClickListener(0, onAddBalanceClicked, this))

        binding.usernameCopyButton.setOnClickListener(
            MixedClickListener(2, onUsernameCopyClicked, this))

        // Receives only this holder and no callback.
        binding.expandButton.setOnClickListener(
            ViewClickHandler(4, this))
    }

    // Each card shows the account's name and balance. Demo and live accounts show different actions; campaign, leverage and copy buttons follow the account.
    fun bindTo(item: AccountState.AccountItem.AccountData) {
        val account = item.account
        with(binding) {
            nameView.text = account.name
            balanceView.text = AppFormatters.formatCurrency(account.balance, account.currency, null)
            // Demo and live buttons are mutually exclusive. With isDemoTradingAccount true,
            // deposit, transfer and manage passwords are hidden, while demo password and add
            // balance are shown; false reverses all five.
            depositButton.isVisible = !item.isDemoTradingAccount
            transferButton.isVisible = !item.isDemoTradingAccount
            managePasswordsButton.isVisible = !item.isDemoTradingAccount
            demoPasswordButton.isVisible = item.isDemoTradingAccount
            addBalanceButton.isVisible = item.isDemoTradingAccount
            // Both campaign buttons depend on the same check, so an empty campaigns list hides
            // both.
            campaignInfoButton.isVisible = account.campaigns.isNotEmpty()
            campaignResultsButton.isVisible = account.campaigns.isNotEmpty()
            leverageInfoButton.isVisible = item.isLeverageInfoVisible
            dynamicLeverageInfoButton.isVisible = account.isDynamicLeverage
            // A null externalId hides the copy button.
            usernameCopyButton.isVisible = account.externalId != null
            // Rotation is set outright, 180 when expanded and 0 otherwise, so a recycled holder
            // never keeps a previous item's angle.
            expandButton.rotation = if (item.isExpanded) 180f else 0f
        }
    }

    public companion object {}
}
