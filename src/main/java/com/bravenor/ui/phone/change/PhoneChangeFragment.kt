/*
 * Screen where the user enters a new phone number and country code to change their phone. On first
 * creation it seeds the view model from the navigation arguments. After that, each view event is
 * forwarded to the view model, and every state emission redraws the whole form. One-shot actions
 * from the action channel go to PhoneChangeActionHandler, and the country picker reports back
 * through a fragment result keyed by REQUEST_CODE_COUNTRY.
 */
package com.bravenor.ui.phone.change

import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.bravenor.R
import app.ui.binding2.InputFormBinding
import app.ui.directions.ActivityFinder
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.setClickActionAndDisableMovement
import app.phonechange.PhoneChangeActionHandler
import app.phonechange.PhoneChangeFragmentArgs
import app.phonechange.PhoneChangeViewModel
import app.phonechange.SubmitPhoneNumberJob
import app.phonechange.applyState
import kotlinx.coroutines.launch

class PhoneChangeFragment : Fragment(R.layout.fragment_phone_input) {
    companion object {
        /**
         * These are the result keys registered in onViewCreated. The country picker has to post
         * its result under this exact string for onCountryResult to run.
         */
        private const val REQUEST_CODE_COUNTRY = "rq_key_selected_country_id"
        private const val REQUEST_DISMISS = "rq_key_dismiss_countries"
    }
    internal val navArgs by navArgs<PhoneChangeFragmentArgs>()
    /**
     * The view model is scoped to this fragment, so the same instance survives configuration
     * changes. Its factory comes from ActivityFinder.
     */
    internal val viewModel by viewModels<PhoneChangeViewModel> { ActivityFinder.viewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only initialise on first creation, not after a configuration change
        if (savedInstanceState == null) {
            viewModel.init(navArgs.leadUser, navArgs.token, navArgs.verificationId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = InputFormBinding.bind(view)

        with(binding) {
            toolbarView.setupWithNavController(findNavController())
            toolbarView.setNavigationOnClickListener { viewModel.onDismissClick() }
            toolbarView.setOnMenuItemClickListener { viewModel.onDismissClick(); true }
            // Registers a listener that does nothing, so results posted under this key are
            // consumed without any effect.
            setFragmentResultListener(REQUEST_DISMISS) { _, _ -> }
            setFragmentResultListener(REQUEST_CODE_COUNTRY, ::onCountryResult)
            textInputLayoutPhone.hint = getString(R.string.new_phone)
            countryLabelView.hint = getString(R.string.country)
            countryLabelView.setClickActionAndDisableMovement { viewModel.onSelectCountryClick() }
            // Every edit is reported to the view model as a plain string, including edits made by
            // setText in the state observer below. A null Editable becomes an empty string.
            numberView.addTextChangedListener { viewModel.onPhoneTextChange(it?.toString().orEmpty()) }
            buttonPhone.setOnClickListener { viewModel.onSendClick() }

            // The observer rewrites every field on each emission, so the view model's state is the
            // only source of what the form shows.
            launchStateFlowObserver(viewModel.stateFlow) {
                buttonPhone.isEnabled = it.isSendButtonEnable
                buttonPhone.text = getString(it.sendButtonText)
                countryLabelView.editText?.setText(it.countryCode)
                numberView.setText(it.phoneText)
                // Moves the cursor to the end of the rewritten text, so typing continues after the
                // last digit instead of at the start.
                numberView.setSelection(it.phoneText.length)
                progressLayout.applyState(it.progressLayoutState)
                // When error is null, the helper text and its enabled flag keep whatever the last
                // non-null error set.
                if (it.error != null) {
                    textInputLayoutPhone.helperText = it.error.text(requireContext())
                    textInputLayoutPhone.isHelperTextEnabled = it.isErrorEnabled
                }

            }

            // One-shot events are handed to PhoneChangeActionHandler, which is given this fragment
            // to act on.
            launchSharedFlowObserver(viewModel.actionChannel, PhoneChangeActionHandler(this@PhoneChangeFragment))
        }
    }

    fun submitChange() {
        // The job runs in the view model's scope, not the view's, so the submission carries on
        // after the view is destroyed and stops only when the view model is cleared.
        viewModel.viewModelScope.launch { SubmitPhoneNumberJob(viewModel)() }
    }

    /**
     * The request key is ignored, and the whole result bundle is passed to the view model to read.
     */
    private fun onCountryResult(bucket: String, args: Bundle) {
        viewModel.onSelectCountryResult(args)
    }
}
