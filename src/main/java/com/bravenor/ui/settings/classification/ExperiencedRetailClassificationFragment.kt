/*
 * Hosts the experienced retail classification screen. Its toolbar and buttons send actions to a
 * fragment-scoped view model, and its recycler adapter is built from that view model's callbacks.
 * State and one-off actions are rendered by observer objects that receive the binding and this
 * fragment. A picked document Uri is handed to the view model for saving. A fragment result
 * listener, active only between onStart and onStop, turns the primary click of the read-files
 * dialog into a gallery navigation. The view model is initialized with the experienced retail flow
 * id only after the adapter and both observers are in place.
 */
package com.bravenor.ui.settings.classification

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.account.model.ClassificationFormState
import app.toolbar.BaseToolbarFragment
import app.ui.binding2.ActionRowBinding
import app.ui.directions.viewModelFactory
import classification.ClassificationTestStatus
import classification.adapter.ExperiencedRetailClassificationAdapter
import com.bravenor.R
import com.bravenor.ui.settings.classification.ClassificationConstants.Companion.CLASSIFICATION_EXPERIENCED_RETAIL_TYPE
import androidx.activity.result.contract.ActivityResultContracts
import beldevan.StateObserver
import androidx.fragment.app.clearFragmentResultListener
import ui.util.launchSharedFlowObserver
import ui.util.launchStateObserver
import ui.settings.classification.ClassificationAction
import com.bravenor.ui.settings.classification.ClassificationViewModel
import ui.settings.classification.ExperiencedRetailActionHandler
import ui.settings.classification.PostAdapterRefreshAction
import java.util.Locale

class ExperiencedRetailClassificationFragment : BaseToolbarFragment(R.layout.fragment_experienced_retail_classification) {

    val viewModel: ClassificationViewModel by viewModels { viewModelFactory(this) }

    /**
     * Nullable because it lives only as long as the view; set in onViewCreated and cleared in
     * onDestroyView.
     */
    internal var classificationAdapter: ExperiencedRetailClassificationAdapter? = null

    /**
     * The document picker result is cast defensively; a null or non-Uri result,
     * such as a cancelled pick, is ignored and nothing is saved.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        val uri = uri ?: return@registerForActivityResult
        viewModel.saveDocument(uri)
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and cleared in onStop, so dialog results are handled only while
        // the fragment is started; any request code other than REQUEST_CODE_READ_FILES_PERMISSION
        // is ignored.
        setFragmentResultListener(requestKeyOnPrimaryButtonClicked) { _, bundle ->
            when (bundle.getString("key_request_code")) {
                // Navigates with the loader type the view model holds at the moment the result
                // arrives.
                REQUEST_CODE_READ_FILES_PERMISSION ->
                    viewModel.sendAction(ClassificationAction.NavigateToGallery(viewModel.currentFileLoaderType))
            }
        }
    }

    override fun onStop() {
        super.onStop()
        clearFragmentResultListener(requestKeyOnPrimaryButtonClicked)
    }

    override fun onDestroyView() {
        // Dropped before super so the adapter and the callbacks it holds are not kept after the
        // view is destroyed.
        classificationAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ActionRowBinding.bind(view)

        binding.toolbar.setupWithNavController(findNavController())
        bindToolbar(binding.toolbar, viewModel, "Screen=Classification")

        binding.visibilityButton.setOnClickListener {
            viewModel.sendAction(ClassificationAction.NavigateToVisibilityInfo)
        }

        binding.primaryButton.setOnClickListener {
            viewModel.sendAction(ClassificationAction.OnNavigateToResubmittedForm)
        }

        binding.negativeButton.setOnClickListener {
            // Reads the description text at click time, so it submits whatever the view shows
            // then.
            viewModel.onSubmitFields(binding.descriptionView.text.toString())
        }

        binding.submitButton.setOnClickListener {
            viewModel.sendAction(ClassificationAction.OnValidateData)
        }

        binding.retakeButton.setOnClickListener {
            viewModel.sendAction(ClassificationAction.NavigateToTest)
        }

        // Each adapter callback goes straight to a view-model method; PostAdapterRefreshAction
        // receives this fragment and the binding.
        binding.recyclerView.adapter = ExperiencedRetailClassificationAdapter(
            viewModel::toggleQuestionSelection,
            viewModel::onValidateData,
            viewModel::onAddDocumentClicked,
            viewModel::removePhoto,
            PostAdapterRefreshAction(this, binding)
        ).also {
            classificationAdapter = it
        }

        // The state observer is numbered 1 and gets the binding and this fragment for rendering.
        launchStateObserver(viewModel.stateFlow, StateObserver(1, binding, this))

        launchSharedFlowObserver(viewModel.actionChannel, ExperiencedRetailActionHandler(this))

        // Called last, after the adapter and both observers are set up.
        viewModel.initialize(flowId = CLASSIFICATION_EXPERIENCED_RETAIL_TYPE)
    }

    fun bindClassificationState(
        binding: ActionRowBinding,
        state: ClassificationTestStatus,
        testItem: ClassificationFormState
    ) {
        with(binding) {
            // Hides both containers, then the next line shows the content container again, so
            // content ends visible and the application container hidden.
            setContentVisibility(binding, false)
            contentContainerView.visibility = View.VISIBLE
            // Retake is hidden only for DECLINED; every other status, including DECLINED_RETAKE,
            // shows it.
            retakeButton.isVisible = state != ClassificationTestStatus.DECLINED
            // Only DECLINED_RETAKE gives the submit button a yellow tint with black text.
            if (state == ClassificationTestStatus.DECLINED_RETAKE) {
                // Skipped when the fragment has no context, as when it is detached.
                context?.let {
                    val color = ColorStateList.valueOf(ContextCompat.getColor(it, R.color.yellow))
                    submitButton.apply {
                        backgroundTintList = color
                        setTextColor(ContextCompat.getColor(it, R.color.black))
                    }
                }
            }
            // Locale.ROOT keeps the uppercasing independent of the device locale, for example the
            // Turkish dotted i.
            titleView.text = getString(R.string.professional_trader_description).uppercase(Locale.ROOT)
            headerView.text = getString(R.string.status)

            // The form state's label is uppercased and inserted into the formatted description
            // string.
            descriptionView.text = resources.getString(
                R.string.keep_your_personal_information_up_to_date,
                getString(testItem.labelRes).uppercase(Locale.ROOT)
            )
            context?.let {
                titleView.setTextColor(ContextCompat.getColor(it, R.color.white))
            }
        }
    }

    /**
     * The flag affects only the application container; the content container is set to GONE
     * whatever the flag.
     */
    fun setContentVisibility(binding: ActionRowBinding, visibility: Boolean) {
        with(binding) {
            applicationContainerView.isVisible = visibility
            contentContainerView.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Key for the fragment result listener that is set in onStart and cleared in onStop.
         */
        private const val requestKeyOnPrimaryButtonClicked = "rq_key_on_primary_btn_clicked"
        /**
         * Compared against the "key_request_code" string in the result bundle.
         */
        private const val REQUEST_CODE_READ_FILES_PERMISSION = "12"
    }
}
