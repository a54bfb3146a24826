package bravinor

import I2.S_2

import android.view.View

import app.ui.directions.DialogDirections

import com.bravenor.ui.payment.view.PaymentAgentView

import beldevan.WalletListItem

import ui.util.navigateSafely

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
      else -> {
        val agentView = owner as PaymentAgentView
        val navController = S_2.a(agentView)
        // The value is cast to String here and passed as the dialog argument.
        navigateSafely(navController, DialogDirections.showDialog(value as String))
      }
    }
  }
}
