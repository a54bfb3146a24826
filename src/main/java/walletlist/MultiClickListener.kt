/*
 * Runs one click action, chosen by the integer kind given at construction, by casting owner and
 * target to the types that kind expects. A mismatch between kind and the passed objects throws
 * ClassCastException only when the click happens.
 */
package walletlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ib.loyalty.SolvoViaTierItem
import app.rewards.tiers.RewardTierAdapter
import app.settings.tab.SettingsAdapter
import com.bravenor.domain.model.wallet.Wallet
import dashboard.account.AccountViewHolder
import seldador.wallet.PaWalletItem
import dashboard.wallet.list.WalletViewHolder as WalletCardViewHolder

class MultiClickListener(private val kind: Int,private val owner: Any,private val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (owner as WalletViewHolder).onCardClicked?.invoke(target as PaWalletItem.WalletData)
            // The NO_POSITION check skips the click while the holder is detached or its item is
            // being removed.
            1 -> (target as AccountViewHolder).bindingAdapterPosition.let { if (it != RecyclerView.NO_POSITION) (owner as (Int) -> Unit).invoke(it) }
            // Unlike kind 1, this passes the position without checking for NO_POSITION.
            2 -> (owner as (Int) -> Unit).invoke((target as SettingsAdapter.SettingsViewHolder).bindingAdapterPosition)
            // Any kind other than 0 to 3 falls through to the tier branch.
            3 -> (owner as WalletCardViewHolder).onCurrencyChanged?.invoke((target as Wallet).name)
            else -> (owner as RewardTierAdapter.TierViewHolder).onGetPrizeClicked.invoke((target as SolvoViaTierItem).id)
        }
    }
}
