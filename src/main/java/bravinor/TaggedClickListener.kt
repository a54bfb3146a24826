package bravinor

import android.view.View

import com.bravenor.domain.model.wallet.Wallet

// Shared click listener; [type] selects what is done with [owner] and [value].
class TaggedClickListener(val type: Int, val owner: Any, val value: Any?) : View.OnClickListener {
  /**
   * Owner and value types depend on type; a wrong pairing throws ClassCastException on click.
   */
  override final fun onClick(view: View) {
    when(type) {
      0 -> {
        val holder = owner as WalletViewHolder
        val wallet = value as Wallet
        val onNameClick = holder.onNameClick ?: return
        // Only the wallet name is passed, not the whole wallet.
        onNameClick.invoke(wallet.name)
      }
    }
  }
}
