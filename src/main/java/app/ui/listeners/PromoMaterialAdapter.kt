/*
 * Shows IbPromoMaterial items as cards in a RecyclerView. Updates are diffed by
 * PromoMaterialDiffCallback. onCreateViewHolder inflates the card layout, checks that each
 * required child exists, and records the layout's default card and button colours the first time
 * it runs. onBindViewHolder then colours each row by its category, sets the button text from the
 * size, and loads the image. A button click travels through PromoClickListener kind 0 and
 * PromoActionFunction kind 0, which turn the holder position back into a material for
 * onCopyClicked.
 */
package app.ui.listeners

import com.bravenor.R
import android.view.ViewGroup
import android.content.res.ColorStateList
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.ListAdapter
import androidx.core.content.ContextCompat
import app.ui.binding2.CardButtonBinding
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.bravenor.domain.model.ib.promo.IbPromoMaterial
import com.bravenor.domain.model.ib.promo.IbPromoMaterialCategory
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater

/**
 * `onCopyClicked` receives the material whose copy button was tapped.
 */
class PromoMaterialAdapter(
    val onCopyClicked: (IbPromoMaterial) -> Unit,
) : ListAdapter<IbPromoMaterial, PromoMaterialViewHolder>(PromoMaterialDiffCallback) {
    /**
     * Shared by all holders. It is captured from the first inflated card before any row is bound,
     * so it holds the layout's colour rather than a LOGO colour.
     */
    private var defaultCardColor: ColorStateList? = null
    /**
     * This is the default colour of the button's background tint list. It stays null when the
     * button has no tint list, and then non-LOGO rows leave the button colour as it is.
     */
    private var defaultButtonColor: Int? = null

    override fun onBindViewHolder(
        holder: PromoMaterialViewHolder,
        position: Int,
    ) {
        val material = getItem(position)
        val binding = holder.binding

        // LOGO items get their own card and button colours. Other items get the layout's default
        // colours back, so a recycled view does not keep the LOGO colours.
        if (material.category == IbPromoMaterialCategory.LOGO) {
            binding.secondCard.setCardBackgroundColor(
                ContextCompat.getColor(holder.itemView.context, R.color.promo_logo_card_background),
            )
            binding.actionButton.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.promo_logo_action_button_background,
                ),
            )
        } else {
            // If no default was captured, `?.let` skips the reset.
            defaultCardColor?.let { binding.secondCard.setCardBackgroundColor(it) }
            defaultButtonColor?.let { binding.actionButton.setBackgroundColor(it) }
        }

        // The label is built from a string resource with the size's name filled in.
        binding.actionButton.text = holder.itemView.context.getString(R.string.ibpromo_rowtext_copy_html, material.size.name)
        // Glide ties the request to the ImageView, so binding a recycled row starts a new load
        // into the same view.
        Glide.with(binding.iconImage).load(material.imagePath).fitCenter().into(binding.iconImage)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PromoMaterialViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(2131493197, parent, false)
        // Binds the inflated card layout; every required child view must be present.
        var missingId = 2131296542
        // Before each lookup, `missingId` is set to the id being checked. If a lookup fails, the
        // exception below names the first child that is absent. The root itself is cast to
        // MaterialCardView.
        if (ViewBindings.findChildViewById<Guideline>(view, 2131296542) != null) {
            val card = view as MaterialCardView
            missingId = 2131296774
            val button = ViewBindings.findChildViewById<Button>(view, 2131296774)
            if (button != null) {
                missingId = 2131297018
                if (ViewBindings.findChildViewById<Guideline>(view, 2131297018) != null) {
                    missingId = 2131297340
                    val image = ViewBindings.findChildViewById<ImageView>(view, 2131297340)
                    if (image != null) {
                        missingId = 2131298265
                        if (ViewBindings.findChildViewById<Guideline>(view, 2131298265) != null) {
                            missingId = 2131298408
                            if (ViewBindings.findChildViewById<Guideline>(view, 2131298408) != null) {
                                // Only the first created card sets the defaults. Later holders
                                // reuse them.
                                if (defaultCardColor == null) {
                                    defaultCardColor = card.cardBackgroundColor
                                    defaultButtonColor = button.backgroundTintList?.defaultColor
                                }
                                // The root card fills both of the binding's first two parameters.
                                val binding = CardButtonBinding(card, card, button, image)
                                // Wraps this adapter in kind 0, so a click's position is resolved
                                // against currentList.
                                return PromoMaterialViewHolder(binding, PromoActionFunction(0, this))
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child lookup returns null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
