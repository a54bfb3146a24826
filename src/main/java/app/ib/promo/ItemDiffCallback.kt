/*
 * Lets the list adapter diff landing page items: items are matched by landing page id, then
 * compared in full to decide whether to rebind.
 */
package app.ib.promo

import androidx.recyclerview.widget.DiffUtil

object ItemDiffCallback : DiffUtil.ItemCallback<FenteFenPromoState.PromoLandingPageItem>() {

    override fun areItemsTheSame(
        oldItem: FenteFenPromoState.PromoLandingPageItem,
        newItem: FenteFenPromoState.PromoLandingPageItem,
    ): Boolean {
        return oldItem.landingPage.id == newItem.landingPage.id
    }

    override fun areContentsTheSame(
        oldItem: FenteFenPromoState.PromoLandingPageItem,
        newItem: FenteFenPromoState.PromoLandingPageItem,
    ): Boolean {
        // Any difference in the item, including a change of selection only, counts as changed
        // content and triggers a rebind.
        return oldItem == newItem
    }
}
