/*
 * Turns an integer kind and a captured target into one of nine callbacks behind a single
 * Function1, so each call site only supplies a kind and a target. Each branch casts the target and
 * the argument to the types it expects; a kind paired with the wrong objects fails with
 * ClassCastException. Some branches act on a fragment or its view model and return Unit. Others
 * are state reducers that return a copy of the incoming state with one field replaced. Any kind
 * not matched, 8 or above, copies a DralaTorResultState with the target string as contestName.
 */
package app.cybero

import androidx.paging.PagingData
import com.bravenor.domain.model.ib.promo.IbPromoMaterialCategory
import com.bravenor.ui.selranex.reports.clients.CybeRoFragment
import com.bravenor.ui.selranex.reports.clients.filter.AppliedFilters
import com.bravenor.ui.payment.aldetia.overview.PaTransferOverviewFragment
import pa.transfer.overview.PaTransferOverviewAction
import com.bravenor.ui.payment.aldetia.step1.PaTransferStep1Fragment
import solbeTec.PaTransferStep1Action
import com.bravenor.ui.settings.ib.materials.promo.intro.FenteFenPromoIntroFragment
import com.bravenor.ui.settings.ib.materials.promo.intro.FenteFenPromoIntroDirections
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import com.bravenor.ui.register.lead.step4.LeadStep4ViewModel
import app.notification.list.NotificationListState
import app.notification2.NotificationListItem
import app.register.lead.LeadStep4State
import app.dralator.DralaTorResultState
import ui.clicks.ActionTypes as Clicks
import ui.util.navigateWhenResumed

class ActionHandler(val kind: Int, val target: Any) : Function1<Any?, Any?> {
    override fun invoke(o: Any?) = when (kind) {
        0 -> {
            val fragment = target as CybeRoFragment
            // The filters are stored, the filter count is pushed into state, and only then is
            // refresh called, so refresh sees both updates.
            fragment.viewModel.let { viewModel ->
                viewModel.appliedFilters = (o as AppliedFilters)
                val nrOfFilterItems = o.nrOfFilterItems
                // IntCopyFunction is applied to the current state as receiver and the result is
                // cast back to CybeRoState.
                viewModel.setState { IntCopyFunction(nrOfFilterItems)(this) as CybeRoState }
                fragment.viewModel.refresh()
            }
            Unit
        }
        1 -> {
            val fragment = target as FenteFenPromoIntroFragment
            // A non-Clicks argument throws here; a Clicks value other than Close, Dismiss or Back
            // matches no branch and does nothing.
            o as Clicks
            when {
                o is Clicks.Close -> {
                    navigateWhenResumed(fragment, FenteFenPromoIntroDirections.actionClose())
                }
                o is Clicks.Dismiss -> {
                    // Dismiss opens the LOGO category, while Back opens BANNER.
                    fragment.navigateToPromoMaterials(IbPromoMaterialCategory.LOGO)
                }
                o is Clicks.Back -> {
                    fragment.navigateToPromoMaterials(IbPromoMaterialCategory.BANNER)
                }
            }
            Unit
        }
        // Reducer: the argument state is copied with its items replaced by the captured
        // PagingData.
        2 -> (o as NotificationListState).copy(items = (target as PagingData<NotificationListItem>))
        3 -> {
            (target as () -> Unit).invoke()
            Unit
        }
        // getRegistrationSteps is called with two nulls each time this reducer runs, and its
        // result replaces registrationPart1Steps.
        4 -> (o as LeadStep4State).copy(registrationPart1Steps = (target as LeadStep4ViewModel).getRegistrationStepsUseCase.getRegistrationSteps(null, null))
        5 -> {
            val fragment = target as PaTransferOverviewFragment
            // Kinds 5 and 6 each forward one fixed action to the fragment's view model.
            fragment.viewModel.sendAction(PaTransferOverviewAction.ShowCancelDialog)
            Unit
        }
        6 -> {
            val fragment = target as PaTransferStep1Fragment
            fragment.viewModel.sendAction(PaTransferStep1Action.Dismiss)
            Unit
        }
        7 -> {
            val fragment = target as PaymentDetailsBaseFragment
            fragment.getViewModel().let { viewModel ->
                viewModel.shouldRefresh = (o as Boolean)
                // shouldRefresh is set from the Boolean argument before updateAmountError runs.
                viewModel.updateAmountError()
            }
            Unit
        }
        else -> (o as DralaTorResultState).copy(contestName = (target as String))
    }
}
