/*
 * Drives a registration form screen: the fragment binds a layout by resource id, wires toolbar
 * navigation, an info sheet, field hints and per-widget listener objects that each receive this
 * fragment, then collects the view model's state flow and action channel and registers fragment
 * result listeners. Only after all of that does it ask the view model to set up its first step
 * from the navigation argument. The shared state is the Glide request manager assigned in
 * onViewCreated and read by bindDocumentSection, plus the lazily created view model and arguments.
 */
package com.bravenor.ui.misalio

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.material.textfield.TextInputLayout
import com.bravenor.domain.model.document.Document
import com.bravenor.ui.general.dialogs.createAlertSheet
import app.ui.binding2.ItemCardBinding
import app.ui.binding2.RegistrationFormBinding
import app.ui.listeners.PromoValueSetterLambda
import app.cybero.SecondaryClickHandler
import app.jalnonor.filter.ViewClickHandler
import app.jalnonor.filter.FragmentClickListener
import app.jalnonor.filter.DialogClickListener
import app.jalnonor.filter.FragmentActionClickListener as IbFragmentActionClickListener
import app.jalnonor.filter.ActionClickListener as IbActionClickListener
import app.ui.bindings.ActionClickListener as BindingActionClickListener
import app.ui.bindings.FragmentActionClickListener as BindingFragmentActionClickListener
import misalio.MisaLioFragmentArgs
import misalio.MisaLioViewModel
import misalio.NavigationClickListener
import app.settings.telrania.NoOpResultListener
import misalio.ResultListener
import misalio.DocumentResultListener
import misalio.TinInfoLinkHandler
import misalio.ActionCallback
import misalio.AddressLineWatcher
import misalio.StreetNumberWatcher
import misalio.CityWatcher
import misalio.StateWatcher
import misalio.PostalCodeWatcher
import misalio.PhoneNumberWatcher
import misalio.TinWatcher
import misalio.TinFocusListener
import misalio.ToolbarMenuListener
import misalio.ActionClickListener
import misalio.MisaLioActionHandler
import misalio.LoadAddressDocumentTypes
import misalio.StateObserverLauncher
import util.bindDocumentViews
import util.collectLatestOnLifecycle
import util.collectOnLifecycle
import util.hintWithNeedAsterisk
import util.loadDocumentImage
import util.setListeningKeys
import util.setOnLayoutClickListener
import util.setTextWithLink
import app.ui.directions.viewModelFactory

/**
 * Passing a layout resource id to the Fragment constructor makes the base class inflate that
 * layout, so onViewCreated gets the inflated root and RegistrationFormBinding.bind expects its
 * views there.
 */
class MisaLioFragment : Fragment(2131492975) {

    /**
     * Created lazily with viewModelFactory on first access and scoped to this fragment, so it
     * survives view recreation; setupObservers is the first code here to touch it.
     */
    val viewModel by viewModels<MisaLioViewModel> { viewModelFactory() }
    /**
     * Lazily read from the fragment's arguments; kycFlow is only read at the end of onViewCreated.
     */
    private val navArgs by navArgs<MisaLioFragmentArgs>()

    /**
     * Assigned at the start of onViewCreated; calling bindDocumentSection before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var glide: RequestManager

    /**
     * Public and mutable, null until assigned; no code in this file writes or reads it.
     */
    var countryId: String? = null

    override fun onStart() {
        super.onStart()
        // Runs on every start, passing only the two country keys; the document create key is not
        // included here.
        setListeningKeys(
            REQUEST_KEY_SELECTED_COUNTRY_ID,
            REQUEST_KEY_DISMISS_COUNTRIES
        )
    }

    /**
     * Order matters: glide must exist before any state can reach bindDocumentSection, and
     * setupInitialStep runs last, after observers and result listeners are in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        glide = Glide.with(this)
        val binding = RegistrationFormBinding.bind(view)
        binding.toolbarView.apply {
            // Lets the navigation controller drive the toolbar's title and up button for the
            // current destination.
            setupWithNavController(this@MisaLioFragment.findNavController())
            setOnMenuItemClickListener(ToolbarMenuListener(this@MisaLioFragment))
        }
        setupTinInfoModal()
        setupViews(binding)
        setupObservers(binding)
        setupResultListeners()

        viewModel.setupInitialStep(navArgs.kycFlow)
    }

    private fun setupTinInfoModal() {
        val tinInfoModal = findNavController().createAlertSheet(
            2131297394,
            "dialog_kyc_tin_info"
        )
        // Observing with viewLifecycleOwner ties the subscription to the view's lifetime, so a
        // recreated view does not keep an observer from the old one.
        tinInfoModal.observe(viewLifecycleOwner, Observer(TinInfoLinkHandler(this)))
    }

    private fun setupViews(binding: RegistrationFormBinding) {
        binding.apply {
            // Each hint is built by hintWithNeedAsterisk from a string resource id and this
            // fragment; the same helper also sets countryTextView's text further down.
            addressLineLabelView.hint = hintWithNeedAsterisk(2131952192, this@MisaLioFragment)
            streetNumberLabelView.hint = hintWithNeedAsterisk(2131952195, this@MisaLioFragment)
            cityLabelView.hint = hintWithNeedAsterisk(2131952191, this@MisaLioFragment)
            stateLabelView.hint = hintWithNeedAsterisk(2131952194, this@MisaLioFragment)
            postalCodeLabelView.hint = hintWithNeedAsterisk(2131952193, this@MisaLioFragment)

            actionButton.setOnClickListener(SecondaryClickHandler(1, this@MisaLioFragment))
            // The tax card and the id document card expose the same three controls (retry button,
            // document container, remove button), and each control gets its own listener instance.
            taxCard.uploadDocumentLayout.retryConnectionButton.setOnClickListener(
                IbActionClickListener(1, this@MisaLioFragment)
            )
            taxCard.documentContainer.setOnClickListener(FragmentClickListener(1, this@MisaLioFragment))
            taxCard.removeButton.setOnClickListener(
                NavigationClickListener(0, this@MisaLioFragment)
            )
            idDocCard.uploadDocumentLayout.retryConnectionButton.setOnClickListener(
                DialogClickListener(2, this@MisaLioFragment)
            )
            idDocCard.documentContainer.setOnClickListener(
                IbFragmentActionClickListener(2, this@MisaLioFragment)
            )
            idDocCard.removeButton.setOnClickListener(
                BindingActionClickListener(2, this@MisaLioFragment)
            )

            countryCodeLabelView.hint = hintWithNeedAsterisk(2131952209, this@MisaLioFragment)
            numberLabelView.hint = hintWithNeedAsterisk(2131952227, this@MisaLioFragment)

            countryCodeLabelView.setOnLayoutClickListener(ActionCallback(0, this@MisaLioFragment))

            // listeners
            phoneNumberEditText.addTextChangedListener(PhoneNumberWatcher(this@MisaLioFragment))
            // numberValueView gets both this focus listener, which also receives the whole
            // binding, and a TinWatcher below, so focus changes and text edits are handled
            // separately.
            numberValueView.setOnFocusChangeListener(
                TinFocusListener(
                    this@MisaLioFragment,
                    numberValueView,
                    binding
                )
            )

            addressLineValueView.addTextChangedListener(
                AddressLineWatcher(this@MisaLioFragment)
            )
            streetNumberValueView.addTextChangedListener(StreetNumberWatcher(this@MisaLioFragment))

            cityValueView.addTextChangedListener(CityWatcher(this@MisaLioFragment))
            stateValueView.addTextChangedListener(StateWatcher(this@MisaLioFragment))
            postalCodeValueView.addTextChangedListener(PostalCodeWatcher(this@MisaLioFragment))
            numberValueView.addTextChangedListener(TinWatcher(this@MisaLioFragment))

            countryTextView.setOnClickListener(
                BindingFragmentActionClickListener(2, this@MisaLioFragment)
            )
            countryTextView.text = hintWithNeedAsterisk(2131952235, this@MisaLioFragment)

            // A new PromoValueSetterLambda is built on every check change and invoked at once with
            // the new checked state.
            declarationCheckBox.setOnCheckedChangeListener { _, isChecked -> PromoValueSetterLambda(1, this@MisaLioFragment)(isChecked) }

            // The text is composed from two string resource ids; the same view also gets a click
            // listener on the next line.
            taxIdentificationNumberTextView.setTextWithLink(2131952468, 2131952469)
            taxIdentificationNumberTextView.setOnClickListener(ViewClickHandler(2, this@MisaLioFragment))

            submitButton.setOnClickListener(ActionClickListener(0, this@MisaLioFragment))
        }
    }

    private fun setupObservers(binding: RegistrationFormBinding) {
        // The state flow is handled by StateObserverLauncher, which holds the binding; the action
        // channel goes to MisaLioActionHandler through collectLatestOnLifecycle.
        collectOnLifecycle(viewModel.stateFlow, StateObserverLauncher(0, this, binding))

        collectLatestOnLifecycle(viewModel.actionChannel, MisaLioActionHandler(this))
    }

    private fun setupResultListeners() {
        // One listener per request key; registering again for the same key replaces the earlier
        // listener. Dismissing the country picker is handled by NoOpResultListener.
        setFragmentResultListener(REQUEST_KEY_DISMISS_COUNTRIES, NoOpResultListener)
        setFragmentResultListener(REQUEST_KEY_SELECTED_COUNTRY_ID, ResultListener(0, this))
        setFragmentResultListener(
            requestKey = REQUEST_KEY_DOCUMENT_CREATE_RESULT,
            listener = DocumentResultListener(0, this)
        )
    }

    /**
     * Retries the load of document types, countries and the user after a failure.
     */
    fun onAction() {
        // Runs in viewModelScope, so the reload continues through view recreation and stops only
        // when the view model is cleared.
        viewModel.viewModelScope.launch { LoadAddressDocumentTypes(viewModel)() }
    }

    /**
     * Retries loading the appropriateness test by submitting again.
     */
    fun onBrisaRenAction() = viewModel.submit()

    /**
     * Declared inside the fragment, so this extension can only be called in its scope. For
     * example, show true with "Required" sets that error and enables it, while show false clears
     * the text and disables the error area.
     */
    fun TextInputLayout.showLayoutError(show: Boolean, text: String): Unit = when {
        show -> {
            error = text
            isErrorEnabled = true
        }

        else -> {
            error = null
            isErrorEnabled = false
        }
    }

    /**
     * Given a null document with no upload running, the remove button and type label are hidden
     * and the upload layout is shown. A document whose type is null shows the remove button, hides
     * the label with empty text and hides the upload layout.
     */
    fun ItemCardBinding.bindDocumentSection(
        document: Document?,
        isUploadingInProgress: Boolean,
    ) {
        removeButton.visibility = if (isUploadingInProgress || document != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        documentTypeView.visibility = if (document?.type == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
        documentTypeView.text = document?.type?.name.orEmpty()

        uploadDocumentLayout.root.visibility = if (document == null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // bindDocumentViews is called even when document is null, while images are loaded only for
        // a non-null document through the fragment's glide.
        bindDocumentViews(frontDocumentView, backDocumentView, document?.front)
        if (document != null) {
            loadDocumentImage(glide, frontDocumentView, document.front)
            loadDocumentImage(glide, backDocumentView, document.back)
        }
    }

    companion object {
        /**
         * Request keys must match the keys used by whoever sets these fragment results.
         */
        private const val REQUEST_KEY_SELECTED_COUNTRY_ID = "rq_key_selected_country_id"
        private const val REQUEST_KEY_DISMISS_COUNTRIES = "rq_key_dismiss_countries"
        private const val REQUEST_KEY_DOCUMENT_CREATE_RESULT = "rq_key_document_create_result"
    }
}
