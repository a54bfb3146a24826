/*
 * Drives the add-phone form: it binds the view, connects the toolbar to navigation, takes the
 * country picker's result, and sends typed text and confirm clicks to the view model. Each state
 * emission re-renders the form, and one-off actions go to PhoneAddActionHandler. A chosen country
 * returns through a fragment result, updates selectedCountry, and reaches the screen again as a
 * new state.
 */
package com.bravenor.ui.phone.add

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.phone.add.FenteFenViewModel
import app.phone.add.NoOpFragmentResultListener
import app.phone.add.PhoneAddActionHandler
import app.phone.add.PhoneAddAction
import app.phone.add.PhoneNumberTextWatcher
import app.phone.add.onConfirmButtonClicked
import app.ui.binding2.DropdownFormBinding
import app.ui.directions.viewModelFactory
import ui.util.getStringRes
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.setClickActionAndDisableMovement

class PhoneAddFragment : Fragment(2131493014) {

    internal val viewModel: FenteFenViewModel by viewModels(factoryProducer = { viewModelFactory(this) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = DropdownFormBinding.bind(view)

        binding.toolbarView.setupWithNavController(findNavController())

        setFragmentResultListener(
            requestKey = "rq_key_dismiss_countries",
            listener = NoOpFragmentResultListener
        )

        // The picker must put the chosen id under "key_selected_country_id" in the result bundle,
        // because onFragmentResult reads that key.
        setFragmentResultListener(
            requestKey = "rq_key_selected_country_id",
            listener = this::onFragmentResult
        )

        with(binding) {
            countryLabelView.hint = getStringRes(2131952209, this@PhoneAddFragment)
            phoneNumberDropdownLayout.hint = getStringRes(2131952227, this@PhoneAddFragment)

            countryLabelView.setClickActionAndDisableMovement(this@PhoneAddFragment::launchSelectCountries)

            numberView.addTextChangedListener(PhoneNumberTextWatcher(this@PhoneAddFragment))

            addPhoneButton.setOnClickListener {
                verify(binding)
            }
        }

        launchStateFlowObserver(viewModel.stateFlow) {
            binding.render(this)
        }

        launchSharedFlowObserver(viewModel.actionChannel, PhoneAddActionHandler(this))
    }

    // The country picker answers with the chosen country's id.
    private fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Either early return leaves the current selection unchanged and skips updateViewState.
        // For example, an id of "x" with no country "x" in countryList makes firstOrNull give
        // null, so nothing changes.
        val countryId = bundle.getString("key_selected_country_id") ?: return
        viewModel.selectedCountry = viewModel.countryList.firstOrNull { it.id == countryId } ?: return
        viewModel.updateViewState()
    }

    private fun launchSelectCountries() = viewModel.sendAction(PhoneAddAction.NavigateToCountry)

    // The number is added as primary only when the verification box is shown and ticked.
    private fun verify(binding: DropdownFormBinding) {
        // A hidden verify box counts as unconfirmed even if its checkbox is ticked.
        val verificationConfirmed = binding.verifyView.isVisible && binding.checkbox.binding.checkBox.isChecked
        // The call runs in the view model's scope, so it keeps going after this fragment's view is
        // gone.
        viewModel.viewModelScope.launch {
            viewModel.onConfirmButtonClicked(binding.numberView.text.toString(), verificationConfirmed)
        }
    }

    private fun DropdownFormBinding.render(fragment: PhoneAddFragment) {
        // Reads the current stateFlow value instead of taking the state as a parameter.
        val state = fragment.viewModel.stateFlow.value
        countryLabelView.editText?.setText(state.countryCode)
        progressLayout.isVisible = state.isInProgress
        verifyView.isVisible = state.isVerifyVisible
        // When no error resource is returned, the error is set to null, which clears any earlier
        // message.
        phoneNumberDropdownLayout.error = state.phoneNumberError.getErrorMessageRes()?.let { fragment.getString(it) }
        // The button stays disabled while work is in progress, even when the state allows
        // confirming.
        addPhoneButton.isEnabled = state.isConfirmEnabled && !state.isInProgress
    }

    companion object {}
}
