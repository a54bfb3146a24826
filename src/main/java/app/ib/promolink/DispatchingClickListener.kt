/*
 * Runs one of five unrelated click actions, chosen by kind. It casts the untyped target and data
 * to the pair that kind expects. Kind 0 copies the referral URL text, kind 1 forwards a
 * notification's CTA URL, kind 2 reports a campaign round, kind 3 fires a wallet deposit callback,
 * and any other kind removes a document photo. A wrong argument type throws ClassCastException
 * only when the view is clicked.
 */
package app.ib.promolink

import android.view.View
import binding.IbMaterialsPromoLinkBinding
import campaign.results.CampaignResultViewHolder
import campaign2.CampaignResultItem
import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.domain.model.notification.Notification
import com.bravenor.ui.settings.ib.materials.promo.link.FenteFenPromoLinkFragment
import app.notification2.NotificationViewHolder
import classification.adapter.QuestionViewHolder
import ui.util.copyResourceToClipboard
import app.wallet.WalletListRow
import dashboard.wallet.list.WalletViewHolder

/** Click listener whose behaviour is selected by [kind]. */
class DispatchingClickListener(
    val kind: Int,
    val target: Any,
    val data: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as FenteFenPromoLinkFragment
                val binding = data as IbMaterialsPromoLinkBinding
                fragment.copyResourceToClipboard(binding.referralUrlText.text.toString(), 2131952207, 2131952382)
            }

            1 -> {
                val notification = target as Notification
                val holder = data as NotificationViewHolder
                val ctaUrl = notification.ctaUrl
                // A notification without a CTA URL makes the click do nothing.
                if (ctaUrl != null) {
                    holder.onCtaButtonClickListener.invoke(ctaUrl)
                }
            }

            2 -> {
                val holder = target as CampaignResultViewHolder
                val item = data as CampaignResultItem
                holder.onItemClicked(item.round)
            }

            3 -> {
                val holder = target as WalletViewHolder
                val item = data as WalletListRow.WalletData
                holder.onDepositClick?.invoke(item)
            }

            else -> {
                val holder = target as QuestionViewHolder
                val document = data as DocumentPhoto
                // The position is read at click time, so it is the row's current adapter position,
                // and it can be RecyclerView.NO_POSITION (-1) if the row is no longer bound.
                holder.onRemoveDocumentClicked.invoke(holder.bindingAdapterPosition, document)
            }
        }
    }
}
