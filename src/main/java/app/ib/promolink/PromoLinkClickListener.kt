/*
 * Kind 0 copies the promo HTML text from the binding to the clipboard. Any other kind passes the
 * wallet row to the holder's withdraw callback, and does nothing when that callback is null.
 * Arguments are cast only on click, so a wrong type fails only then.
 */
package app.ib.promolink

import android.view.View
import binding.IbMaterialsPromoLinkBinding
import com.bravenor.ui.settings.ib.materials.promo.link.FenteFenPromoLinkFragment
import ui.util.copyResourceToClipboard
import app.wallet.WalletListRow
import dashboard.wallet.list.WalletViewHolder

/** Click listener whose behaviour is selected by [kind]. */
class PromoLinkClickListener(
    val kind: Int,
    val target: Any,
    val data: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as FenteFenPromoLinkFragment
                val binding = data as IbMaterialsPromoLinkBinding
                fragment.copyResourceToClipboard(binding.promoHtmlText.text.toString(), 2131952207, 2131952380)
            }

            else -> {
                val holder = target as WalletViewHolder
                val item = data as WalletListRow.WalletData
                holder.onWithdrawClick?.invoke(item)
            }
        }
    }
}
