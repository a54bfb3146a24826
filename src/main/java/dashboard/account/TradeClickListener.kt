package dashboard.account

import android.view.View

class TradeClickListener(
    val onTradeClicked: (Int) -> Unit,
    val viewHolder: AccountViewHolder,
) : View.OnClickListener {
    /**
     * The holder position is read at click time, not when the listener is created.
     */
    override fun onClick(view: View) {
        onTradeClicked(viewHolder.bindingAdapterPosition)
    }
}
