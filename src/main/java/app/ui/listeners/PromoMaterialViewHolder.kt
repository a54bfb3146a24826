/*
 * Wraps a CardButtonBinding rooted at firstCard. On creation it wires the action button to pass
 * this holder's adapter position to onCopyClicked.
 */
package app.ui.listeners

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CardButtonBinding

class PromoMaterialViewHolder(
    val binding: CardButtonBinding,
    onCopyClicked: PromoActionFunction,
) : RecyclerView.ViewHolder(binding.firstCard) {
    init {
        binding.actionButton.setOnClickListener(PromoClickListener(0, onCopyClicked, this))
    }
}
