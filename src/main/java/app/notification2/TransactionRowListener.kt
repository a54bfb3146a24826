/*
 * Sends a row click to the right callback for one of four holder kinds, casting both the holder
 * and the item by index. The caller must pair each index with matching types: 0 notification, 1
 * account, 2 wallet, and any other value question. A holder or item of the wrong class is only
 * detected when the click happens, when its cast throws.
 */
package app.notification2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.wallet.WalletListRow
import classification.adapter.QuestionState
import classification.adapter.QuestionViewHolder
import com.bravenor.domain.model.notification.Notification
import dashboard.account.AccountViewHolder
import dashboard.wallet.list.WalletViewHolder

// Shared click listener; index selects which holder and item types are expected
class TransactionRowListener(
    private val holder: RecyclerView.ViewHolder,
    private val item: Any?,
    private val index: Int
): View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val notificationHolder = holder as NotificationViewHolder
                val notification = item as Notification
                notificationHolder.onNotificationClickListener.invoke(notification)
            }

            1 -> {
                val accountHolder = holder as AccountViewHolder
                val onCardClicked = item as (Int) -> Unit
                // Clicks are ignored while the position is NO_POSITION.
                if (accountHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    onCardClicked.invoke(accountHolder.bindingAdapterPosition)
                }
            }

            2 -> {
                val walletHolder = holder as WalletViewHolder
                val walletEvent = item as WalletListRow.WalletData
                // Does nothing when the wallet holder has no click callback set.
                walletHolder.onWalletClick?.invoke(walletEvent)
            }

            else -> {
                val vh = holder as QuestionViewHolder
                val item = item as QuestionState.QuestionsList
                // Passes the holder's current adapter position together with the item's
                // supportedType.
                vh.onAddDocumentClicked(vh.bindingAdapterPosition, item.supportedType)
            }
        }
    }
}
