package dashboard.account

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TradeClickListener(
    val onTradeClicked: (Int) -> Unit,
    val viewHolder: AccountViewHolder,
) : View.OnClickListener {
    /**
     * The holder position is read at click time, not when the listener is created.
     */
    override fun onClick(view: View) {
        val position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) onTradeClicked(position)
    }
}
