/*
 * Single-argument callback whose tag decides both how the argument is read and what the captured
 * object is. Some tags build a new state object from captured data (filter, notification details,
 * transfer overview). Others react to back presses, dialog actions or clicks and return Unit. The
 * argument is often cast only to assert its type, and its value goes unused. A tag with no branch
 * throws IllegalStateException.
 */
package app.cybero

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResult
import app.transfer.overview2.TransferOverviewState
import app.ui.forms.CybeRoFilterState
import notification.details.NotificationDetailsState
import campaignlist.CampaignListAdapter
import com.bravenor.domain.model.notification.Notification
import com.bravenor.domain.model.transfer.TransferTransactionItem
import com.bravenor.ui.selranex.reports.clients.CybeRoFragment
import com.bravenor.ui.selranex.reports.clients.filter.CybeRoFilterViewModel
import com.bravenor.ui.selranex.reports.clients.filter.PredefinedCommissionAmount
import com.bravenor.ui.selranex.reports.clients.filter.PredefinedVolumeAmount
import com.bravenor.ui.payment.success.PaymentSuccessFragment
import com.bravenor.ui.register.document.intro.DocumentIntroFragment
import com.bravenor.ui.register.document.intro.DocumentIntroFragmentDirections
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment
import com.bravenor.ui.settings.telrania.downloadPdfDialog.DownloadTelraNiaPdfSheetDialog
import formats.DateFormats
import ui.util.navigateWhenResumed
import w8benpdf.DownloadTelraNiaPdfAction
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Lambda

internal class DialogAndActionCallbackLambda(
    private val tag: Int,
    private val dst0: Any,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(viewState: Any?): Any? = when (tag) {
        0 -> {
            // The string is only type-checked. The URL that is sent comes from the view model, and
            // nothing is sent while referralUrl is null.
            viewState as String
            with((dst0 as CybeRoFragment).viewModel) {
                val url = referralUrl
                if (url != null) {
                    sendAction(CybeRoAction.ShareReferralUrl(url))
                }
            }
            Unit
        }

        1 -> {
            viewState as CybeRoFilterState
            val viewModel = dst0 as CybeRoFilterViewModel
            val nrOfFilterItems = viewModel.filters.nrOfFilterItems
            val isVolumeFromValid = viewModel.minVolumeValid
            val isVolumeToValid = viewModel.maxVolumeValid
            val isCommissionFromValid = viewModel.minCommissionValid
            val isCommissionToValid = viewModel.maxCommissionValid
            // Both custom flags compare the selected ids against the CUSTOM entries of the
            // predefined amount enums.
            val isCustomVolume = viewModel.filters.volumeId == PredefinedVolumeAmount.CUSTOM.id
            val isCustomCommission = viewModel.filters.commissionId == PredefinedCommissionAmount.CUSTOM.id
            // Apply is enabled only when all four bounds are valid; for example, a valid volume
            // range with an invalid maximum commission disables it.
            val isApplyEnabled = viewModel.maxCommissionValid && viewModel.minCommissionValid &&
                    viewModel.maxVolumeValid && viewModel.minVolumeValid
            CybeRoFilterState(
                nrOfFilterItems,
                isVolumeFromValid,
                isVolumeToValid,
                isCommissionFromValid,
                isCommissionToValid,
                isCustomVolume,
                isCustomCommission,
                isApplyEnabled,
            )
        }

        2 -> {
            viewState as OnBackPressedCallback
            val fragment = dst0 as DocumentIntroFragment
            // The dialog receives a fixed request code, a title resolved from a string resource
            // and two button resource ids.
            val title = fragment.getString(2131953165)
            fragment.navigateWhenResumed(
                DocumentIntroFragmentDirections.toDialog(
                    requestCode = "dialog_rc_cancel_flow",
                    title = title,
                    primaryButtonRes = 2131952216,
                    secondaryButtonRes = 2131952215,
                ),
            )
            Unit
        }

        3 -> {
            viewState as OnBackPressedCallback
            (dst0 as DocumentOverviewFragment).viewModel.sendUploadStatus()
            Unit
        }

        4 -> {
            val action = viewState as DownloadTelraNiaPdfAction
            val dialog = dst0 as DownloadTelraNiaPdfSheetDialog
            // Dismiss only closes the sheet. OpenWeb first publishes an empty result under
            // rq_key_open_web, so a listener registered for that key receives it, and then closes
            // the sheet. Other actions do nothing.
            if (action is DownloadTelraNiaPdfAction.Dismiss) {
                dialog.dismiss()
            } else if (action is DownloadTelraNiaPdfAction.OpenWeb) {
                dialog.setFragmentResult("rq_key_open_web", Bundle.EMPTY)
                dialog.dismiss()
            }
            Unit
        }

        5 -> {
            viewState as NotificationDetailsState
            val notification = dst0 as Notification
            val title = notification.title
            val startDateTime = notification.startDateTime
            // The start time is formatted in UTC with the shared date-time pattern, so the shown
            // time does not depend on the device zone.
            val dateTime = DateTimeFormatter.ofPattern(DateFormats.DATE_TIME_PATTERN).withZone(ZoneId.of("UTC")).format(startDateTime)
            val text = notification.text
            val ctaText = notification.ctaText
            val ctaVisible = notification.isCtaVisible()
            NotificationDetailsState(title, dateTime, text, ctaText, ctaVisible)
        }

        7 -> {
            val id = viewState as String
            (dst0 as CampaignListAdapter).onCampaignClicked?.invoke(id)
            Unit
        }

        8 -> {
            viewState as OnBackPressedCallback
            (dst0 as PaymentSuccessFragment).navigateByStatus()
            Unit
        }

        9 -> {
            val state = viewState as TransferOverviewState
            val transaction = dst0 as TransferTransactionItem
            // copy keeps every other field of the incoming state and overwrites the from and to
            // targets, amounts, currencies and exchange rate from the transaction. Each currency
            // is taken from its own target.
            state.copy(
                transferFrom = transaction.fromTarget,
                transferFromAmount = transaction.fromAmount,
                transferFromCurrency = transaction.fromTarget.currency,
                transferTo = transaction.toTarget,
                transferToAmount = transaction.toAmount,
                transferToCurrency = transaction.toTarget.currency,
                exchangeRate = transaction.exchangeRate,
            )
        }
        else -> error("unknown kind")

    }
}
