/*
 * Implements a one-argument function whose behaviour is chosen by kind, with target holding what
 * that branch needs. Some branches reduce state: they take the current state as the argument and
 * return a copy with fields recomputed. Others navigate or update a view model and return Unit.
 * Kind 0 links ContestViewHolder's click to ContestListAdapter by turning an adapter position into
 * a contest id and name. Any kind without its own branch runs the end-date picker branch under
 * else.
 */
package app.eldevex

import androidx.navigation.fragment.NavHostFragment
import app.password.ui.ChangePasswordState
import com.google.android.material.datepicker.MaterialDatePicker
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.domain.model.ib.DralaTor
import com.bravenor.ui.history.filter.HistoryFilterFragment
import com.bravenor.ui.selranex.reports.clients.filter.AppliedFilters
import com.bravenor.ui.payment.paymentwebview.DepositPaymentWebViewFragment
import com.bravenor.ui.payment.paymentwebview.PaymentWebViewDirections
import com.bravenor.ui.register.document.type.DocumentTypeDirections
import com.bravenor.ui.register.document.type.DocumentTypeFragment
import com.bravenor.ui.register.lead.step5.LeadStep5Fragment
import lead.LeadStep2State
import lead.LeadStep2ViewModel
import jalnonor.JalnoNorState
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import ui.util.navigateSafely
import ui.util.navigateWhenResumed
import ui.util.toZonedDateTime
import com.bravenor.ui.history.filter.HistoryFilterViewModel
import cyrerel.CyreRelState
import cyrerel.CyreRelItem

// One-argument callback shared by several screens; kind selects which callback runs on target.
class ContestLambda(val kind: Int, val target: Any) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The argument is the adapter position forwarded by ClickHandler kind 0.
                val intValue = (p1 as Number).toInt()
                val list = target as ContestListAdapter
                // peek reads the item without triggering a page load. It returns null for a
                // placeholder that has not loaded yet, and the click is then ignored.
                val contest = list.peek(intValue)
                if (contest != null) {
                    val id = contest.id
                    val name = contest.name
                    list.onViewResultsClicked.invoke(id, name)
                }
                return Unit
            }
            1 -> {
                val state = p1 as JalnoNorState
                val filters = target as AppliedFilters
                // The reset button is shown only when at least one filter is applied. For example,
                // 0 filters hides it and 2 filters shows it.
                return state.copy(
                    nrOfFilterItems = filters.nrOfFilterItems,
                    isResetButtonVisible = filters.nrOfFilterItems > 0,
                )
            }
            3 -> {
                val type = p1 as DocumentType
                val id = type.id
                val fragment = target as DocumentTypeFragment
                // The selection is recorded and submitDocumentTypes is called before navigating
                // away.
                fragment.selectedTypeId = id
                fragment.submitDocumentTypes()
                val args = fragment.args
                // Any category except ADDRESS and ADDITIONAL goes to the country step and carries
                // the selected country id. ADDRESS and ADDITIONAL go straight to document
                // creation, with the last two arguments null.
                if (args.documentCategory != DocumentCategory.ADDRESS && args.documentCategory != DocumentCategory.ADDITIONAL) {
                    val navController = NavHostFragment.findNavController(fragment)
                    navController.navigateSafely(
                        DocumentTypeDirections.Country(
                            args.totalSteps,
                            args.currentStep,
                            args.documentCategory,
                            type,
                            args.selectedCountryId,
                        ),
                    )
                } else {
                    val navController = NavHostFragment.findNavController(fragment)
                    navController.navigateSafely(
                        DocumentTypeDirections.DocumentCreate(
                            args.totalSteps,
                            args.currentStep,
                            args.documentCategory,
                            type,
                            null,
                            null,
                        ),
                    )
                }
                return Unit
            }
            4 -> {
                // The incoming state is only type-checked. A new state is built from the target
                // list, with progress cleared.
                p1 as CyreRelState
                val items = target as List<*>
                return CyreRelState(items = items as List<CyreRelItem>, isInProgress = false)
            }
            5 -> {
                val state = p1 as LeadStep2State
                // The Next button's enabled flag is recomputed from the view model's canSubmit
                // each time this reducer runs.
                return state.copy(
                    isNextButtonEnabled = with(LeadStep2ViewModel) { (target as LeadStep2ViewModel).canSubmit() },
                )
            }
            6 -> {
                val state = p1 as ChangePasswordState
                val exception = target as Exception
                // Only an ApiErrorException contributes its error. Any other exception sets
                // oldPasswordError to null.
                return state.copy(oldPasswordError = (exception as? ApiErrorException)?.error)
            }
            7 -> {
                (target as LeadStep5Fragment).viewModel.navigateToPreviousStep()
                return Unit
            }
            9 -> {
                val s = p1 as String
                val fragment = target as DepositPaymentWebViewFragment
                // The string argument is not read. Every call navigates to the payment failure
                // screen through navigateWhenResumed, passing the provider target and wallet flow
                // from the fragment's args, with false as the third value.
                navigateWhenResumed(
                    fragment,
                    PaymentWebViewDirections.PaymentFailure(fragment.args.providerTarget, fragment.args.walletFlow, false)
                )
                return Unit
            }
            10 -> {
                val category = p1 as DocumentCategory
                (target as Function1<DocumentCategory, Unit>).invoke(category)
                return Unit
            }
            else -> {
                val picker = p1 as MaterialDatePicker<*>
                val fragment = target as HistoryFilterFragment
                // A null selection means no date was picked, and the filters are then left
                // untouched.
                val selection = picker.selection as Long?
                if (selection != null) {
                    val viewModel = fragment.viewModel
                    val longValue = selection
                    val time = longValue.toZonedDateTime()
                    // The end date is validated against the current start date using the picked
                    // day, before the one-day shift below is applied.
                    viewModel.endDateValid = HistoryFilterViewModel.isDateRangeValid(viewModel.appliedFilters.startDate, time)
                    viewModel.startDateValid = true
                    // The stored end is one day after the picked date. For example, picking the
                    // 10th stores the 11th.
                    viewModel.appliedFilters.endDate = time.plusDays(1L)
                    // This runs last, so the filter state sees both validity flags and the new end
                    // date.
                    viewModel.updateFilterState()
                }
                return Unit
            }
        }
    }
}
