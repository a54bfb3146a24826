/*
 * A function reference whose receiver must be a PaymentDetailsBaseFragment. Invoking it with a
 * link starts an email intent built from that link. If no app can handle the intent, it shows a
 * confirm dialog instead, titled with the fragment's title text.
 */
package app.payment.details

import android.content.ActivityNotFoundException
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import com.bravenor.ui.settings.closeaccount.CloseAccountDialogFactory
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import ui.util.createEmailIntent
import ui.util.navigateWhenResumed

class OpenLinkHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    descriptor: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    descriptor,
    flags
),
    Function1<String, Any?> {

    override fun invoke(p0: String) {
        val link = p0
        val fragment = receiver as PaymentDetailsBaseFragment
        try {
            fragment.startActivity(createEmailIntent(link))
        } catch (e: ActivityNotFoundException) {
            fragment.apply {
                navigateWhenResumed(
                    CloseAccountDialogFactory.createConfirmDialog(
                        getTitleText(),
                        getString(2131952972),
                    ),
                )
            }
        }
    }
}
