/*
 * Run with a StateObserverScope, kind 0 registers one observer per slice of MisaLioState, each
 * pairing a mapState flow with the code that writes that slice into the registration form binding;
 * any other kind registers nothing. Most writers are collector classes chosen by a kind number and
 * given the binding, some also the fragment, while four text fields and the TIN error are written
 * by inline lambdas.
 */
package misalio

import app.bindings.LeadStep6ViewCollector
import app.ib.promolink.UiStateCollector
import app.ib.promolink.ViewStateCollector
import app.ui.binding.KycDocumentObserver
import app.ui.binding.ViewStateObserver
import app.ui.binding2.RegistrationFormBinding
import app.ui.forms.FilterStateObserver
import app.ui.bindings.ViewUpdater
import app.ui.bindings.ViewUpdater2
import app.ui.register.FlowCollector
import com.bravenor.ui.misalio.MisaLioFragment
import kotlinx.coroutines.flow.filterNotNull
import ui.selranex.reports.ViewStateConsumer
import ui.util.StateObserverScope
import ui.util.setTextIfChanged
import app.bindings.ViewStateCollector as TextStateCollector

/**
 * Registers the state observers of a screen; [kind] 0 is the KYC update form, each view updated
 * from its own slice of the state.
 */
class StateObserverLauncher(
    private val kind: Int,
    private val fragment: MisaLioFragment,
    private val binding: RegistrationFormBinding,
) : (StateObserverScope) -> Unit {

    override fun invoke(scope: StateObserverScope) {
        when (kind) {
            0 -> {
                // Progress and the next button's enabled flag come first, then the error slices of
                // phone, address line, street number, city and state.
                scope.observe(scope.mapState(MisaLioState::isInProgress), ViewStateCollector(2, binding))
                scope.observe(scope.mapState(MisaLioState::isNextButtonEnabled), ViewUpdater2(3, binding))
                scope.observe(scope.mapState(MisaLioState::phoneNumberError), ViewStateBinder(0, binding, fragment))
                scope.observe(scope.mapState(addressLineErrorSelector), ViewStateConsumer(2, fragment, binding))
                scope.observe(scope.mapState(streetNumberErrorSelector), FlowCollector(1, fragment, binding))
                scope.observe(scope.mapState(addressCityErrorSelector), KycLeadViewStateCollector(0, fragment, binding))
                scope.observe(scope.mapState(addressStateErrorSelector), FormViewStateCollector(0, fragment, binding))
                // Phone, address line, street number and city texts go straight to their fields
                // through setTextIfChanged.
                scope.observe(scope.mapState(phoneNumberSelector)) { binding.phoneNumberEditText.setTextIfChanged(it) }
                scope.observe(scope.mapState(MisaLioState::addressLine)) { binding.addressLineValueView.setTextIfChanged(it) }
                scope.observe(scope.mapState(MisaLioState::streetNumber)) { binding.streetNumberValueView.setTextIfChanged(it) }
                scope.observe(scope.mapState(MisaLioState::addressCity)) { binding.cityValueView.setTextIfChanged(it) }
                // filterNotNull keeps a null country from reaching ViewUpdater, so the view keeps
                // the last country it showed.
                scope.observe(scope.mapState(countryOfResidenceSelector).filterNotNull(), ViewUpdater(1, binding))
                scope.observe(scope.mapState(MisaLioState::addressState), TextStateCollector(1, binding))
                scope.observe(scope.mapState(tinNumberSelector), LeadStep6ViewCollector(1, binding))
                scope.observe(scope.mapState(tinSegmentVisibleSelector), FilterStateObserver(1, fragment, binding))
                // with(fragment) lets showLayoutError and getString resolve on the fragment; the
                // message is one of the fragment's string resources.
                scope.observe(scope.mapState(tinNumberErrorSelector)) { isError -> with(fragment) { binding.tinLabelView.showLayoutError(isError, getString(2131953251)) } }
                // The postal code text is set only when it differs, so typing is not disturbed.
                scope.observe(scope.mapState { state: MisaLioState -> state.addressPostalCode.orEmpty() }, ViewUpdateAction(0, binding))
                scope.observe(scope.mapState(FirstProofOfAddressVisibleSelector), ViewStateObserver(1, binding))
                // Both proof-of-address documents pass through filterNotNull, so an absent
                // document leaves its view as it was last drawn.
                scope.observe(scope.mapState(FirstProofOfAddressSelector).filterNotNull(), KycDocumentObserver(1, fragment, binding))
                scope.observe(scope.mapState(SecondProofOfAddressSelector).filterNotNull(), UiStateCollector(2, fragment, binding))
                // AddProofButtonVisibleSelector drives only the add-proof button's visibility,
                // through ViewVisibilityBinder.
                scope.observe(scope.mapState(AddProofButtonVisibleSelector), ViewVisibilityBinder(0, binding))
            }
        }
    }
}
