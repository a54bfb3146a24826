/*
 * Drives the third lead registration form screen: it binds the form layout, fills the contact and
 * address fields from the navigation argument's user, and passes clicks, text edits and focus
 * changes to the view model or to helper watchers and handlers. Results come back three ways:
 * alert-sheet results observed per request key, fragment results for country picks and the primary
 * and secondary buttons, and the view model's state flow and action channel. Most registrations
 * end with the view lifecycle, but the two country result keys are cleared by hand in
 * onDestroyView. setFieldError keeps one required-field message for each address or email field in
 * the fieldError properties.
 */
package com.bravenor.ui.register.lead.step3

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bravenor.R
import com.bravenor.ui.general.dialogs.buildAlertSheet
import com.bravenor.ui.general.dialogs.createAlertSheet
import app.ui.binding2.FormScreenBinding
import app.ui.directions.viewModelFactory
import app.ui.forms.CityAddressTextWatcher
import app.ui.forms.ClientSearchAndPhoneWatcher
import app.ui.forms.MultiFieldTextWatcher
import lead.NoOpBundleListener
import register.lead.step3.FragmentResultHandler
import register.lead.step3.LeadStep3ActionHandler
import register.lead.step3.LeadStep3FragmentArgs
import register.lead.step3.LeadStep3MultiActionFocusHandler
import register.lead.step3.LeadStep3MultiActionHandler
import register.lead.step3.LeadStep3WalletChoiceHandler
import register.lead.step3.LeadStep3SheetDismissHandler
import register.lead.step3.LeadStep3SheetResultHandler
import register.lead.step3.LeadStep3SheetSubmitHandler
import register.lead.step3.LeadStep3SingleChoiceHandler
import register.lead.step3.LeadStep3ViewModel
import leadstep.PrimaryButtonHandler
import leadstep.SelectedCountryListener
import app.ui.listeners.StateObserverRegistrar
import ui.util.getStringRes
import ui.util.launchSharedFlowObserver
import ui.util.launchStateObserver
import ui.util.clearFragmentResultListeners
import ui.util.setClickActionAndDisableMovement
import app.settings.telrania.FormEmailOrAddressWatcher
import app.settings.telrania.FormFieldTextWatcher
import app.settings.telrania.FormTextWatcher
import app.settings.telrania.SecondaryFieldWatcher

/**
 * Passing the layout id to Fragment lets the base class inflate form_screen, so onViewCreated only
 * binds the view that already exists.
 */
class LeadStep3Fragment : Fragment(R.layout.form_screen) {

    /**
     * Read lazily from the fragment arguments; its user both fills the fields and is passed to the
     * view model's init.
     */
    val args: LeadStep3FragmentArgs by navArgs()
    /**
     * Scoped to the fragment rather than its view, so it outlives onDestroyView, and each new view
     * calls init on the same instance again.
     */
    val stepViewModel: LeadStep3ViewModel by viewModels { viewModelFactory() }

    var fieldError1: String? = null
    var fieldError2: String? = null
    var fieldError3: String? = null
    var fieldError4: String? = null
    var fieldError5: String? = null
    var fieldError6: String? = null
    var helperText: CharSequence? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Both country request keys go with the view; onViewCreated registers them again.
        clearFragmentResultListeners(SELECTED_COUNTRY_REQUEST_KEY, DISMISS_COUNTRIES_REQUEST_KEY)
    }

    /**
     * Runs again for every new view, so each registration below is made once per view:
     * lifecycle-bound ones end with viewLifecycleOwner, the two country keys are cleared in
     * onDestroyView, and registering the same request key again replaces the earlier listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FormScreenBinding.bind(view)

        // Register the back callback in the view lifecycle
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back moves up the nav graph, like the toolbar arrow does; the callback is bound to
            // viewLifecycleOwner, so it is removed with the view and does not pile up across
            // recreations.
            findNavController().navigateUp()
        }

        // Handle single choice dialog result for language
        findNavController().buildAlertSheet(R.id.alert_sheet_com, DIALOG_REQUEST_KEY_COM_LANGUAGE).observe(
            viewLifecycleOwner,
            LeadStep3SingleChoiceHandler(this),
        )

        // Handle single choice dialog result for wallet id
        findNavController().buildAlertSheet(R.id.alert_sheet_com, DIALOG_REQUEST_KEY_WALLET).observe(
            viewLifecycleOwner,
            LeadStep3WalletChoiceHandler(this),
        )

        // Handle already converted lead dialog result
        findNavController().createAlertSheet(R.id.alert_sheet_com, DIALOG_REQUEST_KEY_LEAD_ALREADY_CONVERTED).observe(
            viewLifecycleOwner,
            LeadStep3SheetResultHandler(this),
        )

        // Handle already verified lead dialog result
        findNavController().createAlertSheet(R.id.alert_sheet_com, DIALOG_REQUEST_KEY_LEAD_ALREADY_VERIFIED).observe(
            viewLifecycleOwner,
            LeadStep3MultiActionHandler(this, binding),
        )

        // Handle already awaiting verification lead dialog result
        findNavController().createAlertSheet(
            R.id.alert_sheet_com,
            DIALOG_REQUEST_KEY_LEAD_ALREADY_AWAITING_VERIFICATION,
        ).observe(
            viewLifecycleOwner,
            LeadStep3MultiActionFocusHandler(this, binding),
        )

        // Handle unavailable lead for company dialog result
        findNavController().createAlertSheet(R.id.alert_sheet_com, DIALOG_REQUEST_KEY_UNAVAILABLE_FOR_COMPANY).observe(
            viewLifecycleOwner,
            LeadStep3SheetDismissHandler(this),
        )

        // Handle overwrite lead dialog result
        findNavController().createAlertSheet(R.id.alert_sheet_com, DIALOG_REQUEST_KEY_OVERWRITE_LEAD).observe(
            viewLifecycleOwner,
            LeadStep3SheetSubmitHandler(this, binding),
        )

        binding.stepBar.updateSteps(6, 3)

        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // Any menu item goes to onCloseClicked, and returning true marks the click as handled.
        binding.toolbar.setOnMenuItemClickListener {
            stepViewModel.onCloseClicked()
            true
        }

        with(binding) {
            countryLayoutView.hint = getStringRes(R.string.profile_settings_legal_information_residential_address_hint)
            phoneNumberLayout.hint = getStringRes(R.string.profile_settings_legal_information_tax_number_hint)
            emailLayout.hint = getStringRes(R.string.profile_trading_demo_account_email_hint)
            languageLayoutView.hint =
                getStringRes(R.string.lead_generation_create_step_3_language_hint)
            walletLayoutView.hint =
                getStringRes(R.string.lead_generation_create_step_3_wallet_id_hint)
            addressLineLayout.hint =
                getStringRes(R.string.lead_generation_create_step_3_address_line_hint)
            streetNumberLayout.hint =
                getStringRes(R.string.lead_generation_create_step_3_street_number_hint)
            cityLayout.hint = getStringRes(R.string.lead_generation_create_step_3_city_hint)
            stateLayout.hint = getStringRes(R.string.lead_generation_create_step_3_state_hint)
            postalCodeLayout.hint =
                getStringRes(R.string.lead_generation_create_step_3_postal_code_hint)

            // The country, language and wallet fields work as pickers; a tap only calls the
            // matching view model method.
            countryLayoutView.setClickActionAndDisableMovement(
                onClick = { stepViewModel.onCountryClicked() },
            )
            languageLayoutView.setClickActionAndDisableMovement(
                onClick = { stepViewModel.onLanguageClicked() },
            )
            walletLayoutView.setClickActionAndDisableMovement(
                onClick = { stepViewModel.onWalletClicked() },
            )

            // Watchers are attached before the fields are filled further down, so each setText
            // there already runs its watcher once with the argument's value.
            phoneNumberField.addTextChangedListener(ClientSearchAndPhoneWatcher(1, this@LeadStep3Fragment))

            emailField.addTextChangedListener(FormEmailOrAddressWatcher(1, this@LeadStep3Fragment))

            addressLineField.addTextChangedListener(CityAddressTextWatcher(2, this@LeadStep3Fragment))

            streetNumberField.addTextChangedListener(MultiFieldTextWatcher(3, this@LeadStep3Fragment))

            cityField.addTextChangedListener(FormFieldTextWatcher(2, this@LeadStep3Fragment))

            stateField.addTextChangedListener(FormTextWatcher(2, this@LeadStep3Fragment))

            postalCodeField.addTextChangedListener(SecondaryFieldWatcher(1, this@LeadStep3Fragment))

            phoneCountryCodeTextView.setOnClickListener { stepViewModel.onPhoneCountryClicked() }
            taxResidenceCountryDropdown.setOnClickListener { stepViewModel.onTaxResidenceCountryClicked() }
            buttonLayout.button.setOnClickListener { stepViewModel.onSubmitClicked() }

            // Done on the keyboard clears focus, and that fires the postal code focus listener
            // below, so a blank postal code gets its error at that moment. Returning true uses up
            // the action, while any other action returns false and keeps the default handling.
            postalCodeField.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    postalCodeField.clearFocus()
                    true
                } else {
                    false
                }
            }

            // Errors depend on focus: losing focus with null or blank text stores the required
            // message, and gaining focus clears it. For example, leaving an empty address line
            // sets fieldError1, and tapping back into it resets the slot to null.
            addressLineField.setOnFocusChangeListener { _, hasFocus ->
                setFieldError(binding, !hasFocus && addressLineField.text.isNullOrBlank(), addressLineField)
            }

            streetNumberField.setOnFocusChangeListener { _, hasFocus ->
                setFieldError(binding, !hasFocus && streetNumberField.text.isNullOrBlank(), streetNumberField)
            }

            verificationToggle.setOnClickListener { stepViewModel.editVerificationLevel() }

            cityField.setOnFocusChangeListener { _, hasFocus ->
                setFieldError(binding, !hasFocus && cityField.text.isNullOrBlank(), cityField)
            }

            stateField.setOnFocusChangeListener { _, hasFocus ->
                setFieldError(binding, !hasFocus && stateField.text.isNullOrBlank(), stateField)
            }

            postalCodeField.setOnFocusChangeListener { _, hasFocus ->
                setFieldError(binding, !hasFocus && postalCodeField.text.isNullOrBlank(), postalCodeField)
            }

            // Email follows the same blank-on-blur rule; only emptiness is checked here, not the
            // address format.
            emailField.setOnFocusChangeListener { _, hasFocus ->
                setFieldError(binding, !hasFocus && emailField.text.isNullOrBlank(), emailField)
            }
        }

        // Assign initial value to the phone view in the form
        binding.phoneNumberField.setText(args.user.phoneNumber)

        // Assign initial value to the email view in the form
        binding.emailField.setText(args.user.email)

        // Assign initial value to the address view in the form
        binding.addressLineField.setText(args.user.address)

        // Assign initial value to the street number view in the form
        binding.streetNumberField.setText(args.user.streetNumber)

        // Assign initial value to the city view in the form
        binding.cityField.setText(args.user.city)

        // Assign initial value to the state view in the form
        binding.stateField.setText(args.user.state)

        // Assign initial value to the postal code view in the form
        binding.postalCodeField.setText(args.user.postalCode)

        // Both observers start after the fields hold args.user's values, and each is given the
        // binding and this fragment.
        launchStateObserver(stepViewModel.stateFlow, StateObserverRegistrar(3, binding, this))
        launchSharedFlowObserver(stepViewModel.actionChannel, LeadStep3ActionHandler(this, binding))

        // Dismissing the country list still gets a listener, though it does nothing; this key and
        // the selected-country key are the two cleared in onDestroyView.
        setFragmentResultListener(
            DISMISS_COUNTRIES_REQUEST_KEY,
            NoOpBundleListener,
        )
        setFragmentResultListener(
            SELECTED_COUNTRY_REQUEST_KEY,
            SelectedCountryListener(this),
        )
        // The button keys are not cleared in onDestroyView; the next onViewCreated registers them
        // again under the same keys.
        setFragmentResultListener(PRIMARY_BTN_REQUEST_KEY, PrimaryButtonHandler(this))
        setFragmentResultListener(SECONDARY_BTN_REQUEST_KEY, FragmentResultHandler(0, this))

        // init runs last, after the fields are filled and every observer and result listener is in
        // place, and it gets the same user that filled the fields.
        stepViewModel.init(args.user)
    }

    // Stores the error text of the given field, or clears it when there is no error
    fun setFieldError(binding: FormScreenBinding, showError: Boolean, view: TextView) {
        // when checks the given view against each binding field in turn; a view that is not one of
        // these six matches no branch and leaves every slot as it was. Only the slot is written,
        // and nothing here shows the message on screen.
        when (view) {
            binding.addressLineField -> fieldError1 =
                if (showError) getString(R.string.lead_generation_validation_required) else null
            binding.streetNumberField -> fieldError2 =
                if (showError) getString(R.string.lead_generation_validation_required) else null
            binding.cityField -> fieldError3 =
                if (showError) getString(R.string.lead_generation_validation_required) else null
            binding.stateField -> fieldError4 =
                if (showError) getString(R.string.lead_generation_validation_required) else null
            binding.postalCodeField -> fieldError5 =
                if (showError) getString(R.string.lead_generation_validation_required) else null
            binding.emailField -> fieldError6 =
                if (showError) getString(R.string.lead_generation_validation_required) else null
        }
    }

    /**
     * Each key must match the key the dialog or sheet sends its result under; a result sent under
     * any other key never reaches these listeners or observers.
     */
    companion object {
        private const val SELECTED_COUNTRY_REQUEST_KEY = "rq_key_selected_country_id"
        private const val DISMISS_COUNTRIES_REQUEST_KEY = "rq_key_dismiss_countries"
        private const val PRIMARY_BTN_REQUEST_KEY = "rq_key_on_primary_btn_clicked"
        private const val SECONDARY_BTN_REQUEST_KEY = "rq_key_on_secondary_btn_clicked"
        private const val DIALOG_REQUEST_KEY_COM_LANGUAGE = "dialog_rc_com_language"
        private const val DIALOG_REQUEST_KEY_WALLET = "dialog_rc_wallet"
        private const val DIALOG_REQUEST_KEY_LEAD_ALREADY_CONVERTED = "dialog_rc_lead_already_converted"
        private const val DIALOG_REQUEST_KEY_LEAD_ALREADY_VERIFIED = "dialog_rc_lead_already_verified"
        private const val DIALOG_REQUEST_KEY_LEAD_ALREADY_AWAITING_VERIFICATION =
            "dialog_rc_lead_already_awaiting_verification"
        private const val DIALOG_REQUEST_KEY_UNAVAILABLE_FOR_COMPANY = "dialog_rc_unavailable_for_company"
        private const val DIALOG_REQUEST_KEY_OVERWRITE_LEAD = "dialog_rc_overwrite_lead"
    }
}
