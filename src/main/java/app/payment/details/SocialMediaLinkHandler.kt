/*
 * A function reference with two behaviours picked by kind. Kind 0 opens a SocialMedia appLink with
 * an ACTION_VIEW intent from a PaymentDetailsBaseFragment receiver. Any other kind passes a String
 * link to the onTransferClicked method of an AccountViewModel receiver.
 */
package app.payment.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.bravenor.domain.model.paymentprovider.SocialMedia
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import dashboard.account.AccountViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import ui.util.showErrorSnackbar

class SocialMediaLinkHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    descriptor: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    descriptor,
    flags
),
    Function1<Any?, Any?> {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val appLink = (p0 as SocialMedia).appLink
                val fragment = this.receiver as PaymentDetailsBaseFragment
                // Uri.parse does not validate appLink, so a link that no activity can view
                // surfaces below as ActivityNotFoundException and is shown as an error snackbar.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appLink))
                try {
                    fragment.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    fragment.showErrorSnackbar(e)
                }
            }
            else -> {
                val link = p0 as String
                (this.receiver as AccountViewModel).onTransferClicked(link)
            }
        }
    }
}
