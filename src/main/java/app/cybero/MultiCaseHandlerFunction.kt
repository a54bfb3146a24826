/*
 * Gathers many one-argument callbacks into one class. The kind value picks the branch, and target
 * holds the object that branch reads or changes. Some branches return a modified copy of a screen
 * state, some update a view model or navigate and return Unit, and kind 3 returns a Boolean. Every
 * branch casts p1 and target to fixed types, so a kind must be paired with matching arguments or
 * invoke throws ClassCastException.
 */
package app.cybero

import android.os.Bundle
import app.eldevex.ContestLambda
import app.password.ui.ChangePasswordState
import app.ui.directions.DialogDirections
import app.wallet.PaymentMethodType
import com.google.android.material.datepicker.MaterialDatePicker
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.ib.IbClient
import com.bravenor.ui.history.filter.HistoryFilterFragment
import com.bravenor.ui.history.filter.HistoryFilterViewModel
import com.bravenor.ui.selranex.reports.clients.filter.AppliedFilters
import com.bravenor.ui.selranex.reports.income.JalnoNorFragment
import jalnonor.JalnoNorState
import com.bravenor.ui.payment.paymentwebview.DepositPaymentWebViewFragment
import pelletix.PelleTixProgramState
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.KSerializer
import register.lead.step3.LeadStep3State
import register.lead.step3.LeadStep3ViewModel
import settings.twofactorauth.TwoFactorAuthSettingsConfirmationState
import settings.twofactorauth.TwoFactorAuthSettingsConfirmationViewModel
import ui.util.phoneCodeWithFlag
import ui.util.navigateWhenResumed
import ui.util.toZonedDateTime

class MultiCaseHandlerFunction(
    val kind: Int,
    val target: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * With no arguments, the instance uses kind 10 and a null target, so invoke returns null.
     */
    constructor() : this(10, null)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val state = p1 as CybeRoState
            // Shows the loaded client list from target and clears both the progress flag and the
            // no-clients flag.
            state.copy(
                isInProgress = false,
                items = target as List<IbClient>,
                isNoClients = false,
            )
        }
        1 -> {
            val state = p1 as PelleTixProgramState
            // Builds a fresh state from the URL alone; every other field takes its constructor
            // default, and nothing from the incoming state is kept.
            PelleTixProgramState(webPageUrl = target as String)
        }
        2 -> {
            val viewModel = p1 as AppliedFilters
            val fragment = target as JalnoNorFragment
            val viewModel2 = fragment.viewModel
            // The filters are stored before the state update and the fetch, so that getJalnoNor
            // runs with the new filters.
            viewModel2.appliedFilters = viewModel
            viewModel2.setState {
                ContestLambda(1, viewModel)(this) as JalnoNorState
            }
            fragment.viewModel.getJalnoNor()
            Unit
        }
        3 -> {
            val key = p1 as String
            val args = (target as Bundle)
            // Returns true only when the Bundle lacks the key. For example, with args holding only
            // "id", "id" gives false and "name" gives true.
            !args.containsKey(key)
        }
        5 -> {
            val state = p1 as TwoFactorAuthSettingsConfirmationState
            // Hides the invalid-password error and reads the confirm button state from the view
            // model when the copy is made.
            state.copy(
                isInvalidPasswordErrorVisible = false,
                isConfirmButtonEnabled = (target as TwoFactorAuthSettingsConfirmationViewModel)
                    .isConfirmEnabled,
            )
        }
        6 -> {
            val state = p1 as LeadStep3State
            val viewModel = target as LeadStep3ViewModel
            // Both values are computed at copy time from the view model's current country and form
            // contents.
            state.copy(
                countryCode = phoneCodeWithFlag(viewModel.selectedCountry),
                isNextButtonEnabled = viewModel.isFormValid(),
            )
        }
        7 -> {
            val exception = p1 as ChangePasswordState
            // Copies the error from the ApiErrorException in target into the new-password error
            // field.
            exception.copy(newPasswordError = (target as ApiErrorException).error)
        }
        9 -> {
            val code = p1 as String
            val fragment = target as DepositPaymentWebViewFragment
            val method = fragment.args.walletFlow
            // Chooses a destination by the ordinal of the wallet flow's payment method type. An
            // ordinal above 2 navigates nowhere.
            when (PaymentMethodType.fromValue(method).ordinal) {
                0 -> fragment.navigateWhenResumed(DialogDirections.Dashboard(false))
                1 -> fragment.navigateWhenResumed(DialogDirections.progressDialog())
                2 -> fragment.navigateWhenResumed(DialogDirections.blockingDialog())
            }
            Unit
        }
        10 -> {
            val values = p1 as List<*>
            // Returns target cast to a nullable serializer, which is null for the no-argument
            // constructor.
            target as KSerializer<*>?
        }
        else -> {
            // Handles kind 4, kind 8 and any kind above 10, treating p1 as a date picker whose
            // selection is the new start date.
            val picker = p1 as MaterialDatePicker<*>
            val fragment = target as HistoryFilterFragment
            val selected = picker.selection as Long?
            if (selected == null) return Unit
            val viewModel = fragment.viewModel
            val time = selected.toZonedDateTime()
            // Checks the new start time against the end date that is already applied, before the
            // start date itself is replaced.
            viewModel.startDateValid = HistoryFilterViewModel.isDateRangeValid(time, viewModel.appliedFilters.endDate)
            viewModel.endDateValid = true
            viewModel.appliedFilters.startDate = time
            // Called last, so the filter state is rebuilt from both validity flags and the new
            // start date.
            viewModel.updateFilterState()
            Unit
        }
    }
}
