package ui.selranex.reports

import register.lead.step3.LeadStep3State
import register.lead.step3.LeadStep3ViewModel
import com.google.android.material.datepicker.MaterialDatePicker
import com.bravenor.ui.payment.paymentagentconfirm.PaymentAgentConfirmationFragment
import java.time.format.DateTimeFormatter.ISO_LOCAL_DATE
import ui.util.toZonedDateTime

class StateDispatchLambda(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any {
    /**
     * kind picks the handler. p1 and target must match that branch's casts.
     */
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> { val selection = p1 as MaterialDatePicker<Long>
            val f = target as BrisaRenPageFragment
            val selectedMillis = selection.selection

            if (selectedMillis != null) {
                val endDate = selectedMillis.toZonedDateTime()

                f.viewModel.apply {
                    val start = startDate
                    // This mirrors the start-date handler: end is invalid only when both dates are
                    // known and start is after end. The start flag is reset to true so that only
                    // the edited field shows an error.
                    isEndDateValid = start == null || endDate == null || start.isBefore(endDate) || start.isEqual(endDate)
                    isStartDateValid = true

                    this.endDate = endDate
                    customEndDate = endDate

                    setState { copy(selectedEndDate = endDate?.format(ISO_LOCAL_DATE).orEmpty()) }

                    selectPeriod(DateRange.CUSTOM)
                }
            }
            Unit }
        // A missing wallet or currency gives an empty code, not null.
        3 -> (target as LeadStep3ViewModel).let { vm -> (p1 as LeadStep3State).copy(walletCurrency = vm.selectedWallet?.currency?.currencyCode ?: "", isIbSelectable = vm.isIbSelectable()) }
        else -> { val vm = (target as PaymentAgentConfirmationFragment).viewModel
            // The field is set before updateState, so the copied state reads the new value.
            vm.isAgreementAccepted = p1 as Boolean
            vm.setState { copy(isAgreementAccepted = vm.isAgreementAccepted) }
            Unit }
    }
}
