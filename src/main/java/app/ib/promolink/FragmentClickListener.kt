/*
 * Handles clicks for five fragment types, with kind choosing the cast and the view-model work.
 * Kind 0 starts short-URL generation for a promo link. Kind 1 moves the second proof-of-address
 * document into the first slot. Kind 2 sends a go-to-email action, and kind 3 revalidates a
 * payment amount and restarts state collection. Any other kind refreshes a settings list. A single
 * listener instance keeps stateJob across clicks, so kind 3 can cancel its previous collection.
 */
package app.ib.promolink

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.bravenor.ui.misalio.uploadaddress.KycUploadAddressFragment
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import com.bravenor.ui.settings.SettingsListFragment
import com.bravenor.ui.settings.ib.materials.promo.link.FenteFenPromoLinkFragment
import com.bravenor.ui.settings.telrania.downloadPdfDialog.DownloadTelraNiaPdfSheetDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import w8benpdf.DownloadTelraNiaPdfAction

/** Click listener on a fragment whose behaviour is selected by [kind]. */
class FragmentClickListener(val kind: Int, val fragment: Fragment) : View.OnClickListener {
    private var stateJob: Job? = null
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val f = fragment as FenteFenPromoLinkFragment
                val vm = f.viewModel
                // Two separate setState calls run in order. The first marks progress, and the
                // second disables short-URL generation before the ids are checked.
                vm.setState { copy(isInProgress = true) }
                vm.setState { copy(isGenerateShortUrlEnabled = false) }
                val promoId = vm.promoId
                val landingPage = vm.landingPage
                if (promoId != null && landingPage != null) {
                    // A fixed domain is used when there is no legal entity or it has no domain.
                    val domain = vm.legalEntity?.domain ?: "https://secure.broker.example"
                    vm.viewModelScope.launch {
                        vm.generateShortUrl(landingPage, domain, true, promoId)
                    }
                }
            }

            1 -> {
                val f = fragment as KycUploadAddressFragment
                val vm = f.viewModel
                val document = vm.secondDocument
                // A null second document leaves both slots null. Otherwise the first slot gets a
                // copy and the second slot is cleared.
                vm.firstDocument = document?.copy()
                vm.secondDocument = null
                // State is read back from the view-model fields after both are reassigned. For
                // example, second=D gives a first-slot state of copy(D) and a second-slot state of
                // null.
                vm.setState { copy(firstProofOfAddress = vm.firstDocument) }
                vm.setState { copy(secondProofOfAddress = vm.secondDocument) }
            }

            2 -> {
                val f = fragment as DownloadTelraNiaPdfSheetDialog
                val viewModel = f.viewModel
                viewModel.action(DownloadTelraNiaPdfAction.GoToEmail)
            }

            3 -> {
                val f = fragment as PaymentDetailsBaseFragment
                val vm = f.getViewModel()
                vm.updateAmountError()
                // The previous job is cancelled first, so this listener runs at most one stateFlow
                // collection at a time.
                stateJob?.cancel()
                stateJob = vm.viewModelScope.launch { vm.stateFlow.collect() }
            }

            else -> {
                val f = fragment as SettingsListFragment
                f.viewModel.refreshState()
            }
        }
    }
}
