/*
 * Moves the adapter's single selected row to the clicked holder, redraws the new and old rows,
 * then reports the click position.
 */
package deposit.provider

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ItemClickListener(
    private val adapter: PaymentProviderAdapter,
    private val holder: PaymentProviderAdapter.PaymentProviderViewHolder,
    private val onClicked: (Int) -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val previousItem = adapter.selectedPosition
        adapter.selectedPosition = holder.bindingAdapterPosition
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
        // The old row is redrawn only when something was selected, so it loses its selected look.
        if (previousItem != RecyclerView.NO_POSITION) adapter.notifyItemChanged(previousItem)
        onClicked(holder.bindingAdapterPosition)
    }
}
