/*
 * Holds the card for adding a wallet; tapping its content area runs the callback given at
 * construction.
 */
package dashboard.wallet.list

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CardItemBinding

class AddViewHolder(
    binding: CardItemBinding,
    onAddClicked: () -> Unit,
) : RecyclerView.ViewHolder(binding.rootCard) {

    init {
        binding.contentCard.setOnClickListener {
            onAddClicked.invoke()
        }
    }
}
