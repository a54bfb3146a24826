/*
 * Handles clicks that need a value captured at bind time, which is held in payload beside the
 * owner. Each branch casts owner and payload to the types its kind expects. It then passes either
 * a field of the payload or an adapter position to a callback.
 */
package apptest

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.domain.model.paymentprovider.PaymentAgentProfile
import com.bravenor.domain.model.wallet.Wallet
import dashboard.account.AccountViewHolder
import walletlist.WalletViewHolder
import app.ui.paymentagent.PaymentAgentViewHolder

/** Click listener shared by several screens; [kind] selects the handler. */
class MixedClickListener(
    val kind: Int,
    val owner: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val self = owner as BrisaRenQuestionViewHolder
                self.onRemoveDocumentClicked(self.bindingAdapterPosition, payload as DocumentPhoto)
            }
            1 -> {
                val self = owner as WalletViewHolder
                // Nothing happens when onCurrencyChanged is null.
                self.onCurrencyChanged?.invoke((payload as Wallet).name)
            }
            // The position is read from the AccountViewHolder payload at click time. The callback
            // is skipped when the position is NO_POSITION, as happens when the item has been
            // removed but its view is still on screen.
            2 -> (payload as AccountViewHolder).bindingAdapterPosition.let { if (it != RecyclerView.NO_POSITION) (owner as (Int) -> Unit).invoke(it) }
            else -> {
                val self = owner as PaymentAgentViewHolder
                self.onCallButtonClicked((payload as PaymentAgentProfile).phone)
            }
        }
    }
}
