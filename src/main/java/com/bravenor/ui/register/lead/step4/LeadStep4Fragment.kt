/*
 * Runs step 4 of the lead registration, where the user gives nationalities, an identity number, a
 * TIN or a reason for lacking one, a politically exposed flag and a referral code. Every view
 * event is passed straight to LeadStep4ViewModel, which owns all logic. The view model's stateFlow
 * comes back through applyFieldState, the two list adapters and selector-based observers. Its
 * actionChannel goes to LeadStep4ActionHandler. The view model must be initialized from the
 * navigation arguments before the listeners are wired, and the adapter fields and result listeners
 * live only as long as the view.
 */
package com.bravenor.ui.register.lead.step4

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputLayout
import com.bravenor.R
import app.register.lead.TinCompanyIdFocusListener
import app.jalnonor.filter.FragmentClickListener
import com.bravenor.ui.general.dialogs.showAlertSheet
import com.bravenor.databinding.FragmentLeadStep4Binding
import app.register.lead.IdFieldType as IdType
import app.register.lead.LeadStep4FragmentArgs
import app.register.lead.NationalityAdapter
import app.register.lead.TinReasonAdapter
import app.register.lead.FragmentBindingObserver
import app.register.lead.TinReasonsAvailableSelector
import ui.util.launchStateObserver
import ui.util.clearFragmentResultListeners
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.setClickActionAndDisableMovement
import ui.util.getStringRes
import app.ui.directions.viewModelFactory

class LeadStep4Fragment : Fragment(R.layout.fragment_lead_step_4) {

    /**
     * Set in onViewCreated and nulled in onDestroyView, so the safe calls in the state collector
     * skip list updates whenever no view exists.
     */
    private var nationalityAdapter: NationalityAdapter? = null
    /**
     * Has the same lifecycle as nationalityAdapter, but it is not private, so code outside this
     * class can read it.
     */
    var tinReasonAdapter: TinReasonAdapter? = null

    /**
     * Supplies the lead user, the in-progress user and the token that are handed to the view
     * model's initialize call.
     */
    internal val navArgs by navArgs<LeadStep4FragmentArgs>()

    /**
     * Scoped to this fragment and built by viewModelFactory(this). It therefore outlives the view,
     * which is why listeners below are tied to viewLifecycleOwner.
     */
    val viewModel by viewModels<LeadStep4ViewModel> { viewModelFactory(this) }

    override fun onDestroyView() {
        super.onDestroyView()
        nationalityAdapter = null
        tinReasonAdapter = null
        // These keys must match the two listeners registered in onViewCreated, or a stale listener
        // would stay on the parent fragment manager.
        clearFragmentResultListeners(
            "request_key_selected_nationality_id",
            "request_key_nationality_dismiss"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets up the user either from the lead record or from the stored in-progress registration
        viewModel.initialize(navArgs.leadUser, navArgs.inProgressUser, navArgs.token)

        val binding = FragmentLeadStep4Binding.bind(view)
        binding.stepBar.updateSteps(6, 4)
        binding.toolbar.setNavigationOnClickListener { viewModel.onBackClicked() }
        // Returns true for every menu item, so any toolbar menu tap counts as close and is
        // consumed.
        binding.toolbar.setOnMenuItemClickListener {
            viewModel.onCloseClicked()
            true
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view. While it is
        // active, system back does not pop the stack itself; the view model decides what back
        // means.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBackClicked()
        }

        // The cancel confirmation comes back as a dialog result keyed to this destination; only a
        // confirmed result reaches the view model.
        // The cancel button of that dialog is its secondary one.
        val cancelFlowResult = findNavController().showAlertSheet(
            R.id.leadStep4Fragment,
            "dialog_rc_cancel_flow"
        )
        cancelFlowResult.observe(viewLifecycleOwner) {
            // A null result fails the comparison, so a dialog dismissed without a button does
            // nothing; only an explicit non-primary answer reaches onCancelFlowConfirmed.
            if (it?.isPrimary == false) viewModel.onCancelFlowConfirmed()
        }
        findNavController().showAlertSheet(R.id.leadStep4Fragment, "dialog_rc_tin_info")
            .observe(viewLifecycleOwner) { result ->
                viewModel.onTinInfoDialogResult(result)
            }

        // Both listeners sit on the parent fragment manager, and a picker result reaches them only
        // if it is set there under the same key.
        parentFragmentManager.setFragmentResultListener(
            "request_key_nationality_dismiss",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.onNationalityPickerDismissed()
        }
        parentFragmentManager.setFragmentResultListener(
            "request_key_selected_nationality_id",
            viewLifecycleOwner
        ) { _, bundle ->
            viewModel.onNationalitySelected(bundle)
        }

        with(binding.nationalityLayoutView) {
            hint = getStringRes(R.string.nationality, this@LeadStep4Fragment)
            // Taps on the nationality field are reported to the view model instead of being typed
            // into.
            setClickActionAndDisableMovement { viewModel.onNationalityFieldClicked() }
        }
        binding.nationalityAddView.setOnClickListener { viewModel.onAddNationalityClicked() }
        binding.nationalityListView.adapter =
            NationalityAdapter { viewModel.onNationalityItemDeleted(it) }.also { nationalityAdapter = it }

        // Runs after every text change, including ones made from code, so the view model sees each
        // intermediate value of the field.
        binding.nationalIdEditText.doAfterTextChanged { viewModel.onNationalIdChanged(it.toString()) }
        // Click listeners fire only on user taps, not when isChecked is set from code, so
        // redrawing the checkboxes from state does not loop back into onIdTypeSelected.
        binding.voterIdCheckBox.setOnClickListener { viewModel.onIdTypeSelected(IdType.VOTER_ID) }
        binding.voterIdEditText.doAfterTextChanged { viewModel.onVoterIdChanged(it.toString()) }
        binding.taxFileNumberCheckBox.setOnClickListener {
            viewModel.onIdTypeSelected(IdType.TAX_FILE_NUMBER)
        }
        binding.taxFileNumberEditText.doAfterTextChanged {
            viewModel.onTaxFileNumberChanged(it.toString())
        }
        binding.driversLicenceCheckBox.setOnClickListener {
            viewModel.onIdTypeSelected(IdType.DRIVERS_LICENCE_NUMBER)
        }
        binding.driversLicenceNumberEditText.doAfterTextChanged {
            viewModel.onDriversLicenceNumberChanged(it.toString())
        }

        binding.tinInfoView.text = getStringRes(R.string.tin_info, this@LeadStep4Fragment)
        binding.tinField.doAfterTextChanged { viewModel.onTinChanged(it.toString()) }
        binding.tinInfoView.setOnClickListener { viewModel.onTinInfoClicked() }
        binding.tinNotAvailableCheckbox.setOnClickListener { viewModel.onTinNotAvailableClicked() }
        binding.tinReasonsRecyclerView.adapter =
            TinReasonAdapter { id, items -> viewModel.onTinReasonSelected(id, items) }.also { tinReasonAdapter = it }

        binding.politicallyExposedInfoView.setOnClickListener {
            viewModel.onPoliticallyExposedPersonInfoClicked()
        }
        binding.politicallyExposedPersonCheckbox.setOnClickListener {
            viewModel.onPoliticallyExposedPersonClicked()
        }

        binding.referralCodeView.doAfterTextChanged {
            viewModel.onReferralCodeChanged(it.toString())
        }
        // Leaving the referral field checks the code typed there.
        binding.referralCodeView.onFocusChangeListener = TinCompanyIdFocusListener(this)
        binding.referralCodeInfoView.setOnClickListener { viewModel.onReferralCodeInfoClicked() }
        binding.referralCodeClearView.setOnClickListener { viewModel.onReferralCodeCleared() }
        // Next checks a required ID and the IB code before the user is saved.
        binding.submitLayout.button.setOnClickListener(FragmentClickListener(3, this))

        // Each emission re-applies every field's hint, helper text and error, so the state must
        // always carry the full picture rather than changes only.
        launchStateFlowObserver(viewModel.stateFlow) { state ->
            applyFieldState(binding.nationalIdLayoutView, state.nationalIdField)
            applyFieldState(binding.driversLicenceNumberLayoutView, state.driversLicenceNumberField)
            applyFieldState(binding.taxFileNumberLayoutView, state.taxFileNumberField)
            applyFieldState(binding.voterIdLayoutView, state.voterIdField)
            applyFieldState(binding.tinLayout, state.tinField)
            nationalityAdapter?.submitList(state.nationalities)
            tinReasonAdapter?.submitList(state.tinReasons)
            binding.submitLayout.button.isEnabled = state.isNextButtonEnabled
            // An IB code the backend doesn't know shows its error on the code's field.
            binding.thirdLayout.error = if (state.isInvalidReferralCodeErrorVisible) getString(R.string.lead_step_4_field_error) else null
        }
        // The reasons for having no TIN show only while the TIN is marked as not available.
        launchStateObserver(viewModel.stateFlow) {
            observe(mapState(TinReasonsAvailableSelector), FragmentBindingObserver(0, this@LeadStep4Fragment, binding))
            // The ID fields show where the country's registration fields have them: India's three to choose from, or one national ID.
            mapState(HasVoterIdStateFilter).observe { hasIndiaIds ->
                listOf(binding.voterIdCheckBox, binding.taxFileNumberCheckBox, binding.driversLicenceCheckBox).forEach { it.isVisible = hasIndiaIds }
                // When the three ID types apply, the layouts are left alone and their visibility
                // comes from the binders below; otherwise all three are hidden here.
                if (!hasIndiaIds) listOf(binding.voterIdLayoutView, binding.taxFileNumberLayoutView, binding.driversLicenceNumberLayoutView).forEach { it.isVisible = false }
            }
            mapState(VoterIdStateSelector).observeNotNull(VoterIdBinder(this@LeadStep4Fragment, binding))
            mapState(TaxFileNumberStateSelector).observeNotNull(TaxFileNumberBinder(this@LeadStep4Fragment, binding))
            mapState(DriversLicenceStateSelector).observeNotNull(DriversLicenceBinder(this@LeadStep4Fragment, binding))
            observe(mapState(NationalIdSelector), NationalIdBinder(this@LeadStep4Fragment, binding))
        }
        // One-off actions from the view model go to a handler that has both this fragment and the
        // binding.
        launchSharedFlowObserver(viewModel.actionChannel, LeadStep4ActionHandler(this, binding))
    }

    /**
     * The hint is replaced only when the state gives one. The message goes to exactly one slot:
     * with isError true and message "Required", error is "Required" and helper text is cleared;
     * with isError false, the same text becomes helper text and the error is removed.
     */
    fun applyFieldState(layout: TextInputLayout, fieldState: InputFieldState) {
        layout.hint = fieldState.hint ?: layout.hint
        layout.helperText = if (fieldState.isError) null else fieldState.message
        layout.error = if (fieldState.isError) fieldState.message else null
    }

    /**
     * Shows an ID field's label, and its helper text either as helper text or, when the field is
     * flagged, as the error.
     */
    fun bindIdField(layout: TextInputLayout, item: IdFieldItem) {
        // Unlike applyFieldState, the label overwrites the hint with whatever item.label holds,
        // with no fallback to the current hint.
        layout.hint = item.label
        layout.helperText = if (item.isErrorVisible) null else item.helperText
        layout.error = if (item.isErrorVisible) item.helperText else null
    }

    companion object {}
}
