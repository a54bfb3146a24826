/*
 * Binds landing page items to card views in the grid, and ListAdapter with ItemDiffCallback works
 * out which cards change when a new list is submitted. Each card shows the page name and an image
 * that Glide loads and center-crops. A selected item also shows a divider and a second icon. A
 * click on a card passes the item to the callback given to the constructor.
 */
package app.ib.promo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import app.ui.binding2.CardDetailBinding

class LandingPageAdapter(
    private val onItemSelected: (FenteFenPromoState.PromoLandingPageItem) -> Unit,
) : ListAdapter<FenteFenPromoState.PromoLandingPageItem, LandingPageViewHolder>(
    ItemDiffCallback,
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandingPageViewHolder {
        // The item is looked up from the clicked position when the click happens, not when the
        // view is bound, so a click always reports the item currently at that position.
        return LandingPageViewHolder(
            binding = CardDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onSelected = { position -> onItemSelected(getItem(position)) },
        )
    }

    override fun onBindViewHolder(holder: LandingPageViewHolder, position: Int) {
        val item = getItem(position)

        with(holder.binding) {
            // Both views are set on every bind, because recycled holders may still show the
            // selection of the item they displayed before.
            dividerView.isVisible = item.isSelected
            secondIcon.isVisible = item.isSelected
            titleText.text = item.landingPage.name
            // CenterCrop fills the icon bounds and crops the overflow, so images of any aspect
            // ratio fit the same card size.
            val options = RequestOptions().transform(CenterCrop())
            Glide.with(firstIcon)
                .load(item.landingPage.imagePath)
                .apply(options)
                .into(firstIcon)
        }
    }
}
