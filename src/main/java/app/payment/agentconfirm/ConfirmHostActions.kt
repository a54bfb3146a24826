/*
 * Runs one of three fragment callbacks, chosen by classId. Id 0 asks to navigate to regulator
 * information for the loaded provider. Id 1 opens the trading-type choice dialog for the available
 * leverages. Any other id asks the transaction history screen to show its rate info dialog. Each
 * branch casts target to one fragment class, so a wrong pairing throws ClassCastException. invoke
 * always returns Unit.
 */
package app.payment.agentconfirm

import kotlin.jvm.internal.Lambda
import androidx.fragment.app.Fragment
import com.bravenor.ui.dashboard.account.addaccount.AddAccountEvent
import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import com.bravenor.ui.history.TransactionHistoryFragment
import com.bravenor.ui.payment.paymentagentconfirm.ConfirmationEffect
import com.bravenor.ui.payment.paymentagentconfirm.PaymentAgentConfirmationFragment
import app.history.ui.TransactionHistoryAction
import trading.product.TradingAccountType

// Several small fragment callbacks sharing one class; classId picks the callback.
class ConfirmHostActions(val classId: Int, val target: Fragment) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                val viewModel = (target as PaymentAgentConfirmationFragment).viewModel
                val provider = viewModel.provider
                if (provider != null) {
                    viewModel.sendAction(ConfirmationEffect.NavigateToRegulatorInformation(provider))
                }
            }
            1 -> {
                val viewModel = (target as AddAccountFragment).viewModel
                val leverages = viewModel.leverages
                if (leverages != null) {
                    // Position of the currently selected leverage, or -1 when it is not in the list
                    val index = leverages.indexOfFirst { it.id == viewModel.selectedLeverage?.id }
                    // At runtime leverages must be an ArrayList, or the cast throws. For example,
                    // leverage ids [3, 5, 7] with selected id 5 give index 1, and a selection with
                    // no matching id gives -1.
                    viewModel.sendAction(
                        AddAccountEvent.NavigateToTradingTypeChoiceDialog(leverages as ArrayList<TradingAccountType>, index)
                    )
                }
            }
            else -> {
                val viewModel = (target as TransactionHistoryFragment).viewModel
                viewModel.sendAction(TransactionHistoryAction.ShowRateInfoDialog)
            }
        }
        return Unit
    }
}
