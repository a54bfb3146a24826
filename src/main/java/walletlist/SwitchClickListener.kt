/*
 * Dispatches a click to one of six actions, chosen by the integer kind, by casting owner and
 * target to that kind's expected types. Kinds 0 and 1 use the same owner and target types as in
 * MultiClickListener but fire the deposit callback instead of the card one. A wrong pairing of
 * kind and objects only fails with ClassCastException at click time.
 */
package walletlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ib.loyalty.SolvoViaTierItem
import app.pellatra.PaymentDetailsAdapter
import app.pellatra.PellaTraState
import app.rewards.tiers.RewardTierAdapter
import app.ui.paymentagent.PaymentAgentViewHolder
import app.wallet.WalletListRow
import com.bravenor.domain.model.paymentprovider.PaymentAgentProfile
import dashboard.account.AccountViewHolder
import seldador.wallet.PaWalletItem
import dashboard.wallet.list.WalletViewHolder as WalletCardViewHolder

class SwitchClickListener(private val kind: Int,private val owner: Any,private val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (owner as WalletViewHolder).onDepositClicked?.invoke(target as PaWalletItem.WalletData)
            // The click is dropped when the holder has no adapter position, for example
            // mid-removal.
            1 -> (target as AccountViewHolder).bindingAdapterPosition.let { if (it != RecyclerView.NO_POSITION) (owner as (Int) -> Unit).invoke(it) }
            // Only the profile's email is forwarded, not the whole profile.
            2 -> (owner as PaymentAgentViewHolder).onEmailClicked.invoke((target as PaymentAgentProfile).email)
            // Here the owner is the adapter itself, not a view holder.
            3 -> (owner as PaymentDetailsAdapter).onCopyClicked.invoke((target as PellaTraState.Item).value)
            // Unlike kind 0, this target is a WalletListRow.WalletData, not a
            // PaWalletItem.WalletData.
            4 -> (owner as WalletCardViewHolder).onTransferClick?.invoke((target as WalletListRow.WalletData))
            else -> (owner as RewardTierAdapter.TierViewHolder).onItemClicked.invoke((target as SolvoViaTierItem).id)
        }
    }
}
