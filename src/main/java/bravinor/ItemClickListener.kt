package bravinor

import android.view.View

import beldevan.WalletListItem

// Shared click listener; [type] selects what is done with [owner] and [value].
class ItemClickListener(val type: Int, val owner: Any, val value: Any?) : View.OnClickListener {
  /**
   * If the holder's details callback is null the click does nothing.
   */
  override final fun onClick(view: View) {
    when(type) {
      0 -> {
        val holder = owner as WalletViewHolder
        val item = value as WalletListItem.WalletData
        val onDetailsClick = holder.onDetailsClick ?: return
        onDetailsClick.invoke(item)
      }
    }
  }
}
