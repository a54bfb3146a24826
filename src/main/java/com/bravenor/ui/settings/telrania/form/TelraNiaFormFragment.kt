/*
 * Runs a form screen backed by TelraNiaFormViewModel. onCreate hands the navigation arguments to
 * the view model and starts loading, and onViewCreated then wires each input to the view model.
 * Input flows one way, from dropdown taps, checkbox clicks and Submit into view model calls.
 * Values flow back through observers of stateFlow that write into the bound views, and one-off
 * actions arrive on actionChannel. Dialog and fragment results, such as a picked country, go to
 * handler objects that receive the binding and this fragment. showCountryPicker and updateError
 * are not private, and updateError also serves the state observer.
 */
package com.bravenor.ui.settings.telrania.form

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputLayout
import com.bravenor.R
import com.bravenor.ui.general.dialogs.getChoiceDialogResult
import com.bravenor.ui.settings.telrania.model.CountryInputFieldType
import app.ui.binding2.ProfileFormBinding
import app.toolbar.BaseToolbarFragment
import ui.util.formatResourceWithText
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.navigateWhenResumed
import ui.util.setFormattedText
import app.ui.directions.viewModelFactory
import androidx.lifecycle.lifecycleScope
import app.settings.telrania.CountrySelectionListener
import app.settings.telrania.FormEnabledSelector
import app.settings.telrania.SelectO
import app.settings.telrania.SelectSOrP
import app.settings.telrania.NameOfSignerSelector
import app.settings.telrania.SigningDateSelector
import app.settings.telrania.SignatureSelector
import androidx.core.view.descendants
import com.google.android.material.textfield.TextInputEditText
import ui.util.setTextIfChanged
import app.ui.bindings.FormViewUpdater
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import app.bindings.TinFormStateCollector
import app.cybero.UiStateObserver
import app.settings.telrania.ButtonStateCollector
import app.settings.telrania.ResidenceAddressCitySelector
import app.settings.telrania.ResidenceAddressStateSelector
import app.settings.telrania.ResidenceAddressStreetSelector
import app.settings.telrania.SelectAOrI
import app.settings.telrania.StateFieldSelector
import app.settings.telrania.TelraNiaFormState
import ui.selranex.reports.ViewUpdateConsumer
import ui.util.launchStateObserver
import app.settings.telrania.HelperTextFocusListener
import app.settings.telrania.NoOpResultListener
import app.settings.telrania.SingleChoiceResultHandler
import app.settings.telrania.TaxResidenceSelectionHandler
import app.settings.telrania.TelraNiaActionHandler
import app.settings.telrania.TelraNiaFormFragmentArgs
import app.settings.telrania.TelraNiaFormViewModel

/**
 * The layout is inflated through the BaseToolbarFragment constructor, and onCreate gives the view
 * model its form and starts loadForm before onViewCreated attaches any observer.
 */
class TelraNiaFormFragment : BaseToolbarFragment(R.layout.fragment_telrania_form) {

    /**
     * Read lazily from the fragment's arguments bundle, so it is only touched from onCreate and
     * onViewCreated onward.
     */
    private val args by navArgs<TelraNiaFormFragmentArgs>()
    /**
     * Scoped to this fragment and built by viewModelFactory with it, so it outlives a
     * configuration change but not the fragment itself.
     */
    internal val viewModel: TelraNiaFormViewModel by viewModels { viewModelFactory(this) }

    /**
     * Attached to the claim treaty checkbox, so each click passes its checked state to
     * setEditableFlag.
     */
    private val primaryToggleListener = { checked: Boolean ->
        viewModel.setEditableFlag(checked)
    }

    /**
     * Attached to the certify checkbox, so each click passes its checked state to setRetakeFlag.
     */
    private val secondaryToggleListener = { isChecked: Boolean ->
        viewModel.setRetakeFlag(isChecked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseToolbarFragment>.onCreate(savedInstanceState)
        // The type is read before the with block so the copy lambda in setState can capture it.
        val type = args.type
        with(viewModel) {
            form = args.form
            isRetake = args.isFormEnabled
            // setState applies a copy of the current state, so only formType changes and every
            // other field is kept.
            setState { copy(formType = type) }
            // Called last, once form, isRetake and formType are all set on the view model.
            loadForm()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to the view already inflated from the constructor's layout, so nothing is inflated
        // here.
        val binding = ProfileFormBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        bindToolbar(binding.toolbar, viewModel, "Screen=TELRANIA Form")

        // Registered with viewLifecycleOwner, so the callback is dropped with the view, and system
        // back goes to navigateBack instead of popping directly.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.navigateBack()
        }

        // Choice dialog results are read back under this destination's id, and each result key
        // gets its own handler.
        getChoiceDialogResult(R.id.telraNiaFormFragment, findNavController(), "dialog_rc_country_of_citizenship")
            .observe(viewLifecycleOwner, SingleChoiceResultHandler(binding, this))
        getChoiceDialogResult(R.id.telraNiaFormFragment, findNavController(), "dialog_rc_us_tin_type")
            .observe(viewLifecycleOwner, TaxResidenceSelectionHandler(this))

        // A dismissed country list needs no action, so its result goes to NoOpResultListener.
        setFragmentResultListener("rq_key_dismiss_countries", NoOpResultListener)
        setFragmentResultListener("rq_key_selected_country_id", CountrySelectionListener(binding, this))

        binding.ownerNameLayoutView.localizeHint()
        binding.ownerBirthDateLayoutView.localizeHint()
        binding.ownerCitizenshipView.localizeHint()
        // The citizenship field acts as a dropdown, and a tap goes to the view model instead of
        // opening a keyboard.
        binding.ownerCitizenshipView.setupAsDropdown { viewModel.onCountryOfCitizenshipClick() }
        val errorMessageSnippet = getString(R.string.w8_ben_required_field_error)
        // Each residence field gets the same required-field text in its focus listener, and its
        // hint is localized.
        listOf(
            binding.residenceAddressLine1LayoutView,
            binding.residenceAddressLine2LayoutView,
            binding.residenceAddressCityLayoutView,
            binding.residenceAddressStateLayoutView,
            binding.residenceAddressPostalCodeLayoutView,
        ).forEach { textInputLayout ->
            textInputLayout.attachFocusListener(errorMessageSnippet)
            textInputLayout.localizeHint()
        }

        val mailingAddressErrorMessageSnippet = getString(R.string.w8_ben_required_field_error)
        binding.mailingAddressCountryView.localizeHint()
        binding.mailingAddressCountryView.setupAsDropdown {
            viewModel.onCountryClick(CountryInputFieldType.MAILING_ADDRESS_COUNTRY)
        }
        listOf(
            binding.mailingAddressLine1LayoutView,
            binding.mailingAddressCityLayoutView,
            binding.mailingAddressStateLayoutView,
            binding.mailingAddressPostalCodeLayoutView
        ).forEach { textInputLayout ->
            textInputLayout.attachFocusListener(mailingAddressErrorMessageSnippet)
            textInputLayout.localizeHint()
        }

        val taxInfoErrorMessageSnippet = getString(R.string.w8_ben_required_field_error)
        binding.taxInfoResidenceCountryView.localizeHint()
        // Each country dropdown passes its own CountryInputFieldType, so a single onCountryClick
        // serves all three fields.
        binding.taxInfoResidenceCountryView.setupAsDropdown {
            viewModel.onCountryClick(CountryInputFieldType.TAX_RESIDENCE_COUNTRY)
        }
        binding.claimTreatyCountryView.localizeHint()
        binding.claimTreatyCountryView.setupAsDropdown {
            viewModel.onCountryClick(CountryInputFieldType.TAX_PAYEE_COUNTRY)
        }
        binding.claimTreatyCheckbox.setOnClickListener(primaryToggleListener)
        binding.taxInfoResidenceTinLayoutView.attachFocusListener(taxInfoErrorMessageSnippet)
        binding.taxInfoUsTinLayoutView.attachFocusListener(taxInfoErrorMessageSnippet)
        binding.taxInfoUsTinTypeView.setupAsDropdown { viewModel.onUsTinTypeClick() }

        val certifyCheckbox = binding.certifyCheckbox
        // The checkbox's label text is reformatted with formatResourceWithText and set back before
        // the click listener is attached.
        certifyCheckbox.setText(certifyCheckbox.context.formatResourceWithText(certifyCheckbox.binding.label.text))
        certifyCheckbox.setOnClickListener(secondaryToggleListener)

        for (placeholder in listOf(
            binding.certificationText2,
            binding.certificationText3,
            binding.certificationText4,
            binding.certificationText9,
            binding.certificationText10
        )) {
            placeholder.setFormattedText()
        }

        binding.signerNameLayoutView.localizeHint()
        binding.signingDateLayoutView.localizeHint()
        // With a null error text the signature's focus listener carries no required-field message,
        // and its error comes from updateError driven by isSignatureValid.
        binding.signatureLayoutView.attachFocusListener(null)
        binding.signatureLayoutView.localizeHint()
        binding.submitButton.setOnClickListener {
            viewModel.onSubmitClick()
        }

        // Runs on each state emission. isSubmitButtonVisible sets whether Submit is enabled, not
        // whether it is shown.
        launchStateFlowObserver(this, viewModel.stateFlow) { state ->
            binding.progressLayout.isVisible = state.isInProgress
            updateError(binding.signatureLayoutView, !state.isSignatureValid)
            binding.submitButton.isEnabled = state.isSubmitButtonVisible
        }
        // While the form is editable it shows, with its fields' watchers attached.
        viewLifecycleOwner.lifecycleScope.launch {
            // distinctUntilChanged lets FormViewUpdater run only when the selected value changes,
            // not on every state emission, and collection lasts as long as the view's lifecycle
            // scope.
            viewModel.stateFlow.map { FormEnabledSelector.INSTANCE(it) }.distinctUntilChanged().collect(FormViewUpdater(1, binding, this@TelraNiaFormFragment))
        }
        // The owner and residence the form is prefilled with show in their fields.
        launchStateObserver(viewModel.stateFlow) {
            // Each mapState picks one value from the state and observe writes it to a view, and
            // where filterNotNull is used a null value is skipped, so the field keeps its text.
            mapState { state: TelraNiaFormState -> state.ownerName }.observe(TinFormStateCollector(2, binding))
            mapState<TelraNiaFormState, Any?>(StateFieldSelector.ownerDateOfBirth).observe(ButtonStateCollector(binding, 1))
            mapState { state: TelraNiaFormState -> ResidenceAddressStreetSelector.invoke(state) }.filterNotNull().observe(ViewUpdateConsumer(5, binding))
            mapState { state: TelraNiaFormState -> ResidenceAddressCitySelector.invoke(state) }.filterNotNull().observe(UiStateObserver(4, binding))
            // This value is not filtered, so a null reaches setText.
            mapState { state: TelraNiaFormState -> ResidenceAddressStateSelector.invoke(state) }.observe { binding.eleventhInputEdit.setText(it) }
            mapState<TelraNiaFormState, Any?>(SelectAOrI.selectI).observe { binding.tenthInputEdit.setText(it as String?) }
            // So do the citizenship, the tax residence and the signing (a submitted form's answers).
            mapState { state: TelraNiaFormState -> state.ownerCountryOfCitizenship }.filterNotNull().observe { binding.ownerCitizenshipView.text = it }
            mapState { state: TelraNiaFormState -> SelectO.INSTANCE(state) }.filterNotNull().observe { binding.taxInfoResidenceCountryView.text = it }
            // editText is cast to TextInputEditText, so each of these layouts must hold one, or
            // the cast throws ClassCastException.
            mapState { state: TelraNiaFormState -> SelectSOrP(1, 1)(state) as String? }.filterNotNull().observe { (binding.taxInfoResidenceTinLayoutView.editText as TextInputEditText).setTextIfChanged(it) }
            mapState { state: TelraNiaFormState -> NameOfSignerSelector(state) }.filterNotNull().observe { (binding.signerNameLayoutView.editText as TextInputEditText).setTextIfChanged(it) }
            mapState { state: TelraNiaFormState -> SigningDateSelector(state) }.filterNotNull().observe { (binding.signingDateLayoutView.editText as TextInputEditText).setTextIfChanged(it) }
            mapState { state: TelraNiaFormState -> SignatureSelector(state) }.filterNotNull().observe { (binding.signatureLayoutView.editText as TextInputEditText).setTextIfChanged(it) }
        }
        // A submitted form shows as it was sent: its fields take no input, and it has no Submit.
        if (!args.isFormEnabled) {
            // descendants walks every nested view, so all children of formContainer are disabled,
            // including the dropdowns and checkboxes.
            binding.formContainer.descendants.forEach { it.isEnabled = false }
            binding.submitButton.isVisible = false
        }
        // One-off actions from the view model, such as navigation and pickers, are handled by
        // TelraNiaActionHandler.
        launchSharedFlowObserver(this, viewModel.actionChannel, TelraNiaActionHandler(this))
    }

    /**
     * Builds a CountryPicker.Country from type.id and title with fixed remaining arguments, and
     * navigates to it through navigateWhenResumed.
     */
    fun showCountryPicker(type: CountryInputFieldType, @StringRes title: Int) {
        navigateWhenResumed(
            CountryPicker.Country(
                type.id, title, R.drawable.ic_checkbox, 0, false, false, true
            )
        )
    }

    /**
     * Shows the required-field text when isError is true and clears it otherwise, and
     * isErrorEnabled follows, so a cleared error also gives back the space the error line took.
     */
    fun updateError(textInputLayout: TextInputLayout, isError: Boolean) {
        val error = if (isError) getString(R.string.w8_ben_required_field_error) else null
        textInputLayout.error = error
        textInputLayout.isErrorEnabled = error != null
    }

    /**
     * Does nothing when the layout has no EditText, since editText is called null-safely.
     */
    private fun TextInputLayout.attachFocusListener(errorText: String?) {
        editText?.setOnFocusChangeListener(HelperTextFocusListener(this, errorText))
    }

    // Re-formats the hint with the fragment's context (e.g. to mark the field as required)
    private fun TextInputLayout.localizeHint() {
        // A missing hint becomes an empty string before formatting, so formatResourceWithText
        // always receives a non-null value.
        hint = (hint ?: "").run { requireContext().formatResourceWithText(this) }
    }

    companion object {}
}
