package bravinor

import I2.S_2

import android.view.View

import app.ui.directions.DialogDirections

import com.bravenor.ui.payment.view.PaymentAgentView

import ui.util.navigateSafely

/**
 * The payment agent kind of ItemClickListener, moved here unchanged: nothing constructs it and it
 * names DialogDirections.showDialog, a destination absent from the tree's navigation (another
 * version of the payment agent view), so this file stays out of the build.
 */
class ItemClickListenerLeftOut(val type: Int, val owner: Any, val value: Any?) : View.OnClickListener {
  override final fun onClick(view: View) {
    when(type) {
      else -> {
        val agentView = owner as PaymentAgentView
        val navController = S_2.a(agentView)
        // The value is cast to String here and passed as the dialog argument.
        navigateSafely(navController, DialogDirections.showDialog(value as String))
      }
    }
  }
}
