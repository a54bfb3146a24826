/*
 * Sends each value from a collected flow to one fixed UI target, chosen by an integer code. Codes
 * 0 to 5 cast the target to a particular binding and set its text, visibility, enablement or
 * payment provider. Any other code treats the target as a fragment and posts a loading state to
 * its shared view model.
 */
package notification.details

import app.selranex.ui.SetLoadingState
import app.ui.binding2.AccountFormBinding
import app.ui.binding2.ButtonTripleTextBinding
import app.ui.binding2.PasswordHolder
import app.ui.binding2.PaymentFormBinding
import app.ui.binding2.PaymentSummaryBinding
import app.ui.binding2.RecyclerFormBinding
import android.view.View
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.ui.settings.ib.loyalty.SolvoViaProgramFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies each collected value to [target]; [kind] selects which view or view model gets it.
 */
class StateBinder(
    private val kind: Int,
    private val target: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // kind and target must agree: a target or value of the wrong type makes the cast throw
        // ClassCastException. A null value where a Boolean is expected also throws.
        when (kind) {
            0 -> (target as ButtonTripleTextBinding).titleText.text = value as String?
            1 -> (target as PasswordHolder).validationRulesRecyclerView.visibility =
                if (value as Boolean) View.VISIBLE else View.GONE
            // true shows the view; false uses GONE, so the view takes no layout space.
            2 -> (target as RecyclerFormBinding).recyclerView.visibility =
                if (value as Boolean) View.VISIBLE else View.GONE
            3 -> (target as PaymentFormBinding).submitButton.isEnabled = value as Boolean
            4 -> (target as AccountFormBinding).walletLabelView.visibility =
                if (value as Boolean) View.VISIBLE else View.GONE
            5 -> (target as PaymentSummaryBinding).providerView.paymentProvider = value as PaymentProvider
            else -> (target as SolvoViaProgramFragment).sharedViewModel.setState(SetLoadingState(value as Boolean))
        }
    }
}
