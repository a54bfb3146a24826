/*
 * Runs one of five no-argument click actions chosen by id. Each action casts receiver to the type
 * its branch expects, then posts a navigation event to a view model, refreshes an adapter or calls
 * an optional callback. A receiver of the wrong type for its id fails with ClassCastException, and
 * only when invoke runs.
 */
package app.ui.listeners

import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import com.bravenor.ui.settings.ib.materials.promo.image.FenteFenPromoImageFragment
import kotlin.jvm.internal.Lambda
import app.payment.details.PaymentEffect
import register.lead.step3.LeadStep3Navigation
import app.notification.list.NotificationListFragment
import walletlist.WalletAdapter

internal class AddClickLambda(@JvmField public val id: Int, @JvmField public val receiver: Any) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Ids 0 to 3 have their own branches; any other value, including negatives, falls through
        // to the payment details branch.
        when (id) {
            0 -> {
                val fragment = receiver as FenteFenPromoImageFragment
                val viewModel = fragment.viewModel
                // indexOf gives -1 when materialType is not in types, and that -1 is passed on as
                // the selected index.
                val index = viewModel.types.indexOf(viewModel.materialType)
                val dialogEvent = PromoMaterialEvent.NavigateToTypeDialog(viewModel.types, index)
                viewModel.sendAction(dialogEvent)
            }

            1 -> {
                val fragment = receiver as NotificationListFragment
                fragment.notificationAdapter
                    .refresh()
            }

            2 -> {
                val adapter = receiver as WalletAdapter
                val onAddClicked = adapter.onAddClicked
                // With no callback set, the click does nothing.
                onAddClicked?.invoke()
            }

            3 -> {
                val fragment = receiver as LeadStep3Fragment
                val viewModel = fragment.stepViewModel
                val wallets = viewModel.wallets.map { wallet -> wallet.currency.currencyCode }
                // A null selectedWallet gives a null code; when the code is not found in wallets,
                // indexOf returns -1 and that index is sent.
                val wallet = viewModel.selectedWallet?.currency?.currencyCode
                val index = wallets.indexOf(wallet)
                val dialogEvent = LeadStep3Navigation.NavigateToWalletDialog(wallets, index)
                viewModel.sendAction(dialogEvent)
            }

            else -> {
                val fragment = receiver as PaymentDetailsBaseFragment
                val viewModel = fragment.getViewModel()
                val agent = viewModel.agent
                // Without an agent no event is sent.
                if (agent == null) return
                viewModel.sendAction(PaymentEffect.NavigateToWebsite(agent.powerOfAttorneyUrl))
            }
        }
    }
}
