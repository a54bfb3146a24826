/*
 * Opens an alert dialog explaining a payment provider's fee, filling the message with the
 * provider's method name and regulator. Navigation goes through the host NavController's
 * navigateSafely.
 */
package app.payment2

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ui.directions.DialogDirections
import ui.util.navigateSafely
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.R

fun Fragment.showPaymentProviderInfo(paymentProvider: PaymentProvider) {
    NavHostFragment.findNavController(this).navigateSafely(
            DialogDirections.alertDialog(
                    "100",
                    title = getString(R.string.payment_fee_info_title),
                    message = getString(R.string.payment_fee_info_txt, paymentProvider.methodName, paymentProvider.regulator))
    )
}
