/*
 * Runs a document upload form with two lists, both backed by DocumentUploadAdapter, that share a
 * remove handler but have their own category, photo and upload handlers. Dialog and
 * document-creation results arrive as fragment results; their listeners exist only between
 * onResume and onPause. State from the view model redraws the bound views. A Document returned
 * from the back stack goes to onDocumentUploaded. Once all observers are in place, the view model
 * is started with the required documents from the navigation arguments.
 */
package com.bravenor.ui.register.document.overview

import ui.clicks.ActionLambda
import documentupload.DocumentUploadAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.bravenor.domain.model.document.Document
import jalnonor.CallbackLambda
import clicks.PrimaryActionClickListener
import clicks.SkipSectionClickListener
import app.ui.binding2.StepFormBinding
import app.cybero.ContextualActionFunction
import app.cybero.DialogAndActionCallbackLambda
import app.ui.directions.ActivityFinder
import document.overview.callbacks.DialogResultHandler
import document.overview.callbacks.DialogResultRouter
import document.overview.callbacks.DocumentOverviewActionHandler
import document.overview.callbacks.DocumentOverviewFragmentArgs
import document.overview.callbacks.DocumentOverviewResultListener
import document.overview.callbacks.DocumentUploadViewModel
import document.overview.callbacks.NciChangeResultListener
import document.overview.callbacks.ToolbarMenuClickListener
import listeners.SecondaryActionClickListener
import app.ui.forms.ObserverRegistration
import app.ui.listeners.PromoActionFunction
import app.ui.listeners.PromoValueSetterLambda
import app.readdocument.DocumentClickListener
import document.intro.DocumentResultListener
import upload.UploadClickLambda
import uploadclick.UploadClickFunction
import ui.util.getNavEntryKey
import ui.util.launchSharedFlowObserver
import ui.util.launchStateObserver
import document.overview.callbacks.viewCreatedCoroutine
import ui.util.clearFragmentResultListeners

class DocumentOverviewFragment : Fragment(2131492948) {

    /**
     * Both adapters are assigned in onViewCreated; reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sectionAdapter: DocumentUploadAdapter
    lateinit var documentAdapter: DocumentUploadAdapter

    private val navArgs: DocumentOverviewFragmentArgs by navArgs()

    val viewModel: DocumentUploadViewModel by viewModels { ActivityFinder.viewModelFactory(this) }

    /**
     * The five keys cleared here are the same five registered in onResume.
     */
    override fun onPause() {
        super.onPause()
        // Drops the fragment result listeners registered in onResume
        clearFragmentResultListeners(
            "rq_key_on_primary_btn_clicked",
            "rq_key_on_secondary_btn_clicked",
            "rq_key_on_dismissed",
            "rq_key_nci_change",
            "rq_key_document_create_result"
        )
    }

    /**
     * setFragmentResultListener replaces any listener already set for a key, so registering again
     * on each resume does not stack handlers.
     */
    override fun onResume() {
        super.onResume()
        setFragmentResultListener("rq_key_nci_change", NciChangeResultListener(this))
        setFragmentResultListener("rq_key_on_primary_btn_clicked", DocumentOverviewResultListener(this))
        setFragmentResultListener("rq_key_on_secondary_btn_clicked", DialogResultHandler(0, this))
        setFragmentResultListener("rq_key_on_dismissed", DialogResultRouter(0, this))
        setFragmentResultListener("rq_key_document_create_result", DocumentResultListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = StepFormBinding.bind(view)
        // Bound to viewLifecycleOwner, so this back handler is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = DialogAndActionCallbackLambda(3, this)::invoke
        )
        val toolbarView = binding.toolbarView
        toolbarView.setupWithNavController(findNavController())
        // setupWithNavController installs an up-navigation click handler; setting the listener
        // afterwards replaces it, so this order must be kept.
        toolbarView.setNavigationOnClickListener(DocumentClickListener(2, this))
        toolbarView.setOnMenuItemClickListener(ToolbarMenuClickListener(0, this))

        // The section list and the document list differ only in their category, photo and upload
        // handlers.
        val sections = DocumentUploadAdapter()
        sections.setOnCategoryClick(ActionLambda(3, this))
        sections.setOnPhotoClick(PromoValueSetterLambda(2, this))
        sections.setOnRemoveClick(ContextualActionFunction(1, this))
        sections.setOnUploadClick(UploadClickLambda(1, this))
        sectionAdapter = sections

        val documents = DocumentUploadAdapter()
        documents.setOnCategoryClick(CallbackLambda(1, this))
        documents.setOnPhotoClick(PromoActionFunction(4, this))
        documents.setOnRemoveClick(ContextualActionFunction(1, this))
        documents.setOnUploadClick(UploadClickFunction(1, this))
        documentAdapter = documents

        binding.sectionRecycler.adapter = sectionAdapter
        binding.documentRecycler.adapter = documentAdapter
        binding.buttonSkipSection.setOnClickListener(SkipSectionClickListener(2, this))
        binding.primaryAction.setOnClickListener(PrimaryActionClickListener(1, this))
        binding.secondaryAction.setOnClickListener(SecondaryActionClickListener(1, this))

        // ObserverRegistration holds the binding, so each state emission updates this view's
        // widgets.
        launchStateObserver(viewModel.stateFlow, ObserverRegistration(1, binding, this))

        val navController = findNavController()
        // The Document result is observed with viewLifecycleOwner, so deliveries stop when the
        // view is destroyed.
        navController.getNavEntryKey<Document>(2131296934, "DocumentCreateFragment.result")
            .observe(viewLifecycleOwner, viewModel::onDocumentUploaded)

        launchSharedFlowObserver(this, viewModel.actionChannel, DocumentOverviewActionHandler(this))
        // This runs on every onViewCreated, including when the view is recreated, after the state,
        // result and action observers are attached.
        viewModel.viewCreatedCoroutine(navArgs.requiredDocuments)
    }

    companion object {}
}
