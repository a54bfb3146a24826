package bravinor

import android.view.View

import classification.adapter.RadioAnswerViewHolder

import app.ui.countries.CountryListAdapter

import beldevan.WalletListItem

import ui.country.CountryItem

// Shared click listener; [type] selects what is done with [owner] and [value].
class MultiClickListener(val type: Int, val owner: Any, val value: Any?) : View.OnClickListener {
  /**
   * Owner and value types depend on type; a wrong pairing throws ClassCastException on click.
   */
  override final fun onClick(view: View) {
    when(type) {
      0 -> {
        val holder = owner as WalletViewHolder
        val item = value as WalletListItem.WalletData
        val onWithdrawClick = holder.onWithdrawClick ?: return
        onWithdrawClick.invoke(item)
      }
      2 -> {
        val adapter = owner as CountryListAdapter
        val item = value as CountryItem
        val onItemClick = adapter.onCountrySelected ?: return
        onItemClick.invoke(item)
      }
      else -> {
        // The owner here is the callback itself and receives the holder's adapter position.
        val onInfoClicked = owner as (Int) -> Unit
        val holder = value as RadioAnswerViewHolder
        onInfoClicked.invoke(holder.bindingAdapterPosition)
      }
    }
  }
}
