/*
 * Shows the user's address from the navigation args, two proof-of-address cards and two action
 * buttons, and forwards every click to KycUploadAddressViewModel. The screen is drawn from the
 * view model's state flow: each emission toggles the progress overlay, rebinds both cards through
 * bindDocument and sets which buttons are enabled. One-off actions from actionChannel go to
 * UploadAddressActionHandler. Results from document creation arrive under a fragment result key
 * and are passed to onDocumentUploadResult. The view model is initialised from the args only after
 * all listeners and observers are set up.
 */
package com.bravenor.ui.misalio.uploadaddress

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bravenor.R
import com.bravenor.domain.model.document.Document
import app.ui.binding2.ItemCardBinding
import app.ui.binding2.ToolbarScreenBinding
import app.ui.directions.viewModelFactory
import app.ui.handlers.KycUploadAddressFragmentArgs
import app.ui.handlers.KycUploadAddressViewModel
import app.ui.handlers.UploadAddressActionHandler
import androidx.core.view.isVisible
import ui.util.DocumentUtils
import ui.util.getStringRes
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver

class KycUploadAddressFragment : Fragment(R.layout.screen_toolbar) {

    /**
     * Scoped to this fragment and built by viewModelFactory(this); not private, so other code in
     * the module can reach it.
     */
    val viewModel by viewModels<KycUploadAddressViewModel> { viewModelFactory(this) }

    private val args: KycUploadAddressFragmentArgs by navArgs()

    /**
     * Assigned at the start of onViewCreated and read inside bindDocument, so no card may be bound
     * before that assignment.
     */
    private lateinit var glide: RequestManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        glide = Glide.with(this)

        val binding = ToolbarScreenBinding.bind(view)

        binding.scanAddressText.run {
            hint = getStringRes(R.string.change_address_hint_scanned, this@KycUploadAddressFragment)
        }

        binding.scanIdText.run {
            hint = getStringRes(R.string.change_address_hint_passport, this@KycUploadAddressFragment)
        }

        binding.zipCodeTitleText.run {
            hint = getStringRes(R.string.change_address_hint_zip_code, this@KycUploadAddressFragment)
        }
        binding.cityTitleText.run {
            hint = getStringRes(R.string.change_address_hint_city, this@KycUploadAddressFragment)
        }


        // The address lines are filled once from the args and are not part of the observed state,
        // so later state emissions never change them.
        with(args.userInfo) {
            binding.street.text = street
            binding.city.text = city
            binding.state.text = state
            binding.zipCode.text = zipCode
        }


        // Only the first card wires its details-section action button to document selection; the
        // second card has remove and show handlers only.
        binding.firstSelector.run {
            titleText.text = getStringRes(
                R.string.kyc_add_documents_upload_address_card_title,
                this@KycUploadAddressFragment
            )
            detailsSection.actionButton.setOnClickListener {
                viewModel.onChooseDocuments()
            }
            removeButton.setOnClickListener {
                viewModel.onDeleteFirstDocument()
            }
            titleText.setOnClickListener {
                viewModel.onShowFirstDocument()
            }
        }

        binding.secondSelector.run {
            titleText.text = getStringRes(
                R.string.kyc_add_documents_upload_address_card_title,
                this@KycUploadAddressFragment
            )
            removeButton.setOnClickListener {
                viewModel.onDeleteSecondDocument()
            }
            titleText.setOnClickListener {
                viewModel.onShowSecondDocument()
            }
        }

        binding.firstButton.setOnClickListener { viewModel.onVerifyAddressClicked() }

        binding.secondButton.setOnClickListener { viewModel.onChangeAddressClicked() }

        // Every emission redraws the whole screen; for example, a null secondProofOfAddress shows
        // that card's upload prompt and hides its remove button.
        launchStateFlowObserver(viewModel.stateFlow) { state ->
            binding.progressLayout.isVisible = state.isInProgress

            bindDocument(binding.firstSelector, state.firstProofOfAddress)
            bindDocument(binding.secondSelector, state.secondProofOfAddress)

            binding.firstButton.isEnabled = state.isConfirmButtonEnabled
            // Enablement comes from the view model property, not from the state object, so it only
            // refreshes when the state flow emits again.
            binding.secondSelector.removeButton.isEnabled = viewModel.isUploadCompleted
            binding.firstSelector.removeButton.isEnabled = viewModel.isUploadCompleted
        }

        // Swallows the back press on this screen
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }
        // The key must match the one used by the screen that posts the created-document result.
        setFragmentResultListener("rq_key_document_create_result") { _, bundle ->
            viewModel.onDocumentUploadResult(bundle)
        }

        launchSharedFlowObserver(viewModel.actionChannel, UploadAddressActionHandler(this))


        // Runs on every onViewCreated, including after the view is recreated, and passes both
        // documents and userInfo from the args.
        args.let {
            viewModel.initialize(it.document, it.additionalDocument, it.userInfo)
        }
    }

    /**
     * Module-visible wrapper around the private bindDocument extension.
     */
    internal fun displayDocuments(binding: ItemCardBinding, document: Document?) = bindDocument(binding, document)

    companion object {
        // Declared as a fragment extension so it can use glide. With a null document, the remove
        // button and type label are hidden and the details section (upload prompt) is shown; with
        // a document that has a front photo, remove is shown, details are hidden and both photo
        // views are bound.
        private fun KycUploadAddressFragment.bindDocument(
            binding: ItemCardBinding,
            document: Document?,
        ) {
            binding.removeButton.visibility = if (document != null) View.VISIBLE else View.GONE

            binding.documentTypeView.run {
                visibility = if (document?.type == null) View.GONE else View.VISIBLE
                text = document?.type?.name ?: ""
            }

            // This is always the inverse of the remove button's visibility for the same document.
            binding.detailsSection.root.visibility = if (document != null) View.GONE else View.VISIBLE

            val firstDocumentBinding = binding.frontDocumentView // front document photo
            val secondDocumentBinding = binding.backDocumentView   // back document photo

            DocumentUtils.setDocumentVisibility(
                frontDocumentLayout = firstDocumentBinding,
                backDocumentLayout = secondDocumentBinding,
                documentPhoto = document?.front
            )

            // Both photos are bound only inside this branch, so a document with a back photo but
            // no front gets no photo bound here.
            if (document?.front != null) {
                DocumentUtils.bindDocumentPhoto(
                    glide = glide,
                    documentLayout = firstDocumentBinding,
                    documentPhoto = document.front
                )

                DocumentUtils.bindDocumentPhoto(
                    glide = glide,
                    documentLayout = secondDocumentBinding,
                    documentPhoto = document.back
                )
            }
        }
    }
}
