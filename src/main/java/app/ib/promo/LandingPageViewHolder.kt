package app.ib.promo

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CardDetailBinding

class LandingPageViewHolder(
    val binding: CardDetailBinding,
    onSelected: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The listener is attached once per holder, not on each bind, and bindingAdapterPosition is read on every
        // click.
        binding.secondCard.setOnClickListener {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onSelected(position)
        }
    }
}
