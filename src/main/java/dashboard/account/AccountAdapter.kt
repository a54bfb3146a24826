/*
 * Shows account cards in a RecyclerView list, turning each account item into an inflated card and
 * sending taps on the card back to the screen that owns the adapter. The screen passes in one
 * callback per action. For each new view holder, the adapter wraps every callback in a lambda that
 * takes an adapter position, looks up the current item with getItem, and passes on only the fields
 * that action needs, such as the account id, name, platform id or campaign data. List changes go
 * through ListAdapter, and DiffCallback decides which rows are kept, moved or rebound.
 */
package dashboard.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.campaign.CampaignType
import com.bravenor.R
import app.ui.binding2.AccountBinding

/**
 * Most callbacks take the account id, but the demo password and campaign results callbacks take
 * the account name, and the trade callback takes the Int platform id. The details callback is
 * nullable, so a screen can turn off whole-card clicks.
 */
class AccountAdapter(
    private val onCampaignInfoClicked: (String, CampaignType, String) -> Unit,
    private val onDepositClicked: (String) -> Unit,
    private val onTransferClicked: (String) -> Unit,
    private val onLeverageEditClicked: (String) -> Unit,
    private val onLeverageInfoClicked: () -> Unit,
    private val onDynamicLeverageInfoClicked: () -> Unit,
    private val onManagePasswordsClicked: (String) -> Unit,
    private val onDemoPasswordClicked: (String) -> Unit,
    private val onCampaignResultsClicked: (String, CampaignType, String) -> Unit,
    private val onTradeClicked: (Int) -> Unit,
    private val onCardClicked: (String) -> Unit,
    private val onAddBalanceClicked: (String) -> Unit,
    private val onUsernameCopyClicked: (String) -> Unit,
    private val onAccountDetailsClicked: ((String, String, String) -> Unit)?,
) : ListAdapter<AccountState.AccountItem, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * DiffUtil runs these checks on a background thread when submitList is called, so they must
     * only read from the items.
     */
    class DiffCallback : DiffUtil.ItemCallback<AccountState.AccountItem>() {
        override fun areItemsTheSame(
            oldItem: AccountState.AccountItem,
            newItem: AccountState.AccountItem
        ): Boolean {
            // Only two AccountData items can match, and they match when their account ids are
            // equal. Any other pair of subtypes is reported as different, so DiffUtil removes the
            // old row and inserts a new one instead of rebinding it.
            return if (oldItem is AccountState.AccountItem.AccountData && newItem is AccountState.AccountItem.AccountData) {
                oldItem.account.id == newItem.account.id
            } else {
                false
            }
        }

        override fun areContentsTheSame(
            oldItem: AccountState.AccountItem,
            newItem: AccountState.AccountItem
        ): Boolean {
            // Reached only after areItemsTheSame returned true. It compares with equals, so
            // whether a change in one field causes a rebind depends on how AccountItem defines
            // equality.
            return oldItem == newItem
        }
    }

    /**
     * Every position returns the same layout id, so all rows share one view pool and
     * onCreateViewHolder can ignore viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.account_layout
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every item is expected to be AccountData: the cast throws if the list holds another
        // AccountItem subtype.
        if (holder is AccountViewHolder) {
            holder.bindTo(getItem(position) as AccountState.AccountItem.AccountData)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = AccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Holders are reused for different rows, so the lambdas keep only the position and read
        // the item when the click happens. Both campaign lambdas call campaigns.first(), which
        // throws on an empty list, so those clicks need at least one campaign. The username copy
        // does nothing when externalId is null.
        return AccountViewHolder(
            binding = binding,
            onCardClicked = { position ->
                val item = getItem(position) as AccountState.AccountItem.AccountData
                onCardClicked(item.account.id)
            },
            onCampaignInfoClicked = { position ->
                val item = getItem(position) as AccountState.AccountItem.AccountData
                val account = item.account
                onCampaignInfoClicked(
                    account.campaigns.first().name,
                    account.campaigns.first().type,
                    account.id
                )
            },
            onDepositClicked = { position ->
                val item = getItem(position) as AccountState.AccountItem.AccountData
                onDepositClicked(item.account.id)
            },
            onTransferClicked = { position ->
                val item = getItem(position) as AccountState.AccountItem.AccountData
                onTransferClicked(item.account.id)
            },
            onLeverageEditClicked = { position ->
                val item = getItem(position) as AccountState.AccountItem.AccountData
                onLeverageEditClicked(item.account.id)
            },
            onLeverageInfoClicked = {
                onLeverageInfoClicked.invoke()
            },
            onDynamicLeverageInfoClicked = {
                onDynamicLeverageInfoClicked()
            },
            onManagePasswordsClicked = { position ->
                val item = getItem(position) as AccountState.AccountItem.AccountData
                onManagePasswordsClicked(item.account.id)
            },
            onDemoPasswordClicked = { position ->
                val item = getItem(position) as AccountState.AccountItem.AccountData
                onDemoPasswordClicked(item.account.name)
            },
            onCampaignResultsClicked = { position ->
                val item = getItem(position) as AccountState.AccountItem.AccountData
                val account = item.account
                onCampaignResultsClicked(
                    account.name,
                    account.campaigns.first().type,
                    account.campaigns.first().id
                )
            },
            onTradeClicked = { position ->
                val item = getItem(position) as AccountState.AccountItem.AccountData
                onTradeClicked(item.account.platformId)
            },
            onAddBalanceClicked = { position ->
                val item = getItem(position) as AccountState.AccountItem.AccountData
                onAddBalanceClicked(item.account.id)
            },
            onUsernameCopyClicked = { position ->
                val item = getItem(position) as AccountState.AccountItem.AccountData
                item.account.externalId?.let { externalId ->
                    onUsernameCopyClicked(externalId)
                }
            },
            // Only wired up when the caller supplied a details callback
            onItemClicked = onAccountDetailsClicked?.let { onAccountDetailsClicked ->
                { position ->
                    val item = getItem(position) as AccountState.AccountItem.AccountData
                    // The arguments are passed in the order walletId, id, clientId. All three are
                    // Strings, so swapping two of them would still compile.
                    onAccountDetailsClicked(
                        item.account.walletId,
                        item.account.id,
                        item.account.clientId
                    )
                }
            },
        )
    }
}
