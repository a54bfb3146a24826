/*
 * A flow collector maps a Boolean, picked by type code, onto a loading indicator or a button. Most
 * branches switch a progress view between VISIBLE and GONE. Type 3 passes the flag to
 * ChangeLanguageFragment.setLoadingState, and type 4 enables the payment submit button. Any type
 * not listed falls to the FragmentAddDemoAccountBinding branch, so the target must then be that
 * binding.
 */
package calnorix

import android.view.View
import app.ui.binding2.AmountPaymentBinding
import databinding.FragmentIbRegistrationBinding
import app.ui.binding2.CheckoutFormBinding
import app.ui.binding2.ComposeProgressBinding
import app.ui.binding2.FragmentAddDemoAccountBinding
import app.language.settings.ChangeLanguageFragment
import kotlinx.coroutines.flow.FlowCollector

internal class VisibilityConsumer(private val type: Int, private val target: Any) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> (target as FragmentIbRegistrationBinding).loadingView
                .visibility = if (value as Boolean) View.VISIBLE else View.GONE

            1 -> (target as ComposeProgressBinding).progressLayout
                .visibility = if (value as Boolean) View.VISIBLE else View.GONE

            2 -> (target as CheckoutFormBinding).progressLayout
                .visibility = if (value as Boolean) View.VISIBLE else View.GONE

            3 -> (target as ChangeLanguageFragment).setLoadingState(value as Boolean)

            // Type 4 changes the enabled flag, not visibility, unlike the other branches.
            4 -> (target as AmountPaymentBinding).submitButton
                .isEnabled = value as Boolean

            else -> (target as FragmentAddDemoAccountBinding).progress
                .visibility = if (value as Boolean) View.VISIBLE else View.GONE
        }
    }
}
