/*
 * Dispatches clicks to one of several behaviours. Each instance stores an integer that picks the
 * behaviour and an untyped handler object. onClick casts the handler to the type that branch
 * expects and then calls into it, usually through its view model. The id and handler must be
 * paired correctly when the listener is created, because a mismatched handler only fails with a
 * ClassCastException when the view is clicked.
 */
package app.ui.handlers

import android.view.View
import app.settings.tab.SettingsAction
import w8benpdf.DownloadTelraNiaPdfAction
import app.account.adddemoaccount.AddDemoAccountAction
import com.bravenor.common.LegalEntity
import com.bravenor.ui.dashboard.account.adddemoaccount.AddDemoAccountFragment
import com.bravenor.ui.misalio.uploadaddress.KycUploadAddressFragment
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import com.bravenor.ui.payment.success.PaymentSuccessFragment
import com.bravenor.ui.payment.transfer.ExchangeRateView
import com.bravenor.ui.settings.SettingsListFragment
import com.bravenor.ui.settings.SettingsTabFragment
import com.bravenor.ui.settings.telrania.downloadPdfDialog.DownloadTelraNiaPdfSheetDialog

class ClickActionListener(private val actionType: Int, private val handler: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> with(handler as KycUploadAddressFragment) {
                viewModel.sendAction(NavigationEvent.NavigateToProofOfAddressInfoView)
            }
            1 -> (handler as DownloadTelraNiaPdfSheetDialog).viewModel.run {
                action(DownloadTelraNiaPdfAction.GoToEmail)
            }
            // The handler must be a function that takes the view, and v!! throws if the click
            // arrives with a null view.
            2 -> (handler as Function1<View, Unit>).invoke(v!!)
            3 -> (handler as PaymentDetailsBaseFragment).getViewModel().refreshPaymentDetails(suppressError = true)
            4 -> (handler as SettingsListFragment).viewModel.let {
                // The warning is sent only when the user is an EU legal entity and the state's
                // country id is "POL". A null user or any other country gets the notice.
                if (it.user?.legalEntity == LegalEntity.EU && it.stateFlow.value.userCountryId == "POL")
                    it.sendAction(SettingsAction.ShowSettingsWarning)
                else
                    it.sendAction(SettingsAction.ShowSettingsNotice)
            }
            5 -> (handler as SettingsTabFragment).viewModel.loadBrisaRenQuestions()
            6 -> (handler as AddDemoAccountFragment).viewModel.sendAction(AddDemoAccountAction.NavigateToDynamicLeverageInfoDialog)
            7 -> (handler as PaymentSuccessFragment).navigateByStatus()
            else -> (handler as ExchangeRateView).run {
                infoClickListener?.invoke()
            }
        }
    }
}
