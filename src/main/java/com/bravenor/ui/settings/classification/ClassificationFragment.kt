/*
 * Shows a classification questionnaire screen backed by a fragment-scoped view model.
 * onViewCreated wires the toolbar to navigation, attaches click listeners, builds the question
 * list adapter whose callbacks call into the view model, then starts observers for the view
 * model's state and one-off actions before initializing it. Dialog results are accepted only
 * between onStart and onStop and are forwarded to the view model together with its document URI.
 * showTestResult replaces the application container with the error view, and showInfoDialog opens
 * a dialog built from a question item.
 */
package com.bravenor.ui.settings.classification

import classification.adapter.QuestionState
import dashboard.account.AccountItemClickListener
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import app.toolbar.BaseToolbarFragment
import callbacks.ActivityResultHandler
import ui.settings.classification.ClassificationAction
import classification.ClassificationAdapterCallback
import ui.settings.classification.ClassificationActionHandler
import com.bravenor.ui.settings.classification.ClassificationViewModel
import classification.adapter.ClassificationTestAdapter
import com.bravenor.R
import app.ui.binding2.ClassificationBinding
import classification.ClassificationTestStatus
import app.ui.directions.viewModelFactory
import ui.reset.IbFragmentClickListener
import links.LinkClickListener
import app.account.model.ClassificationFormState
import app.register.nci.FragmentClickListener as NciFragmentClickListener
import app.register.nci.ViewClickListener
import quadaza.StateObserverBinder
import recoverycodes.RecoveryCodesClickListener
import references.ShowInfoDialogReference
import apptest.ToggleClickListener
import pritelin.FragmentClickListener
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.clearFragmentResultListener
import ui.util.launchSharedFlowObserver
import ui.util.launchStateObserver
import ui.util.navigateWhenResumed
import ui.util.setPlaceholderText
import java.util.Locale

class ClassificationFragment : BaseToolbarFragment(R.layout.fragment_classification) {

    var primaryFlag = false
    var secondaryFlag = false
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ClassificationTestAdapter

    /**
     * Created lazily through the given factory and kept for this fragment's lifetime, so it
     * outlives view recreation.
     */
    val viewModel: ClassificationViewModel by viewModels { viewModelFactory(this) }

    /**
     * Registered as a field initializer because registration has to happen before the fragment
     * reaches STARTED; the OpenDocument picker's result goes to ActivityResultHandler.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument(), ActivityResultHandler(this))

    override fun onStop() {
        super.onStop()
        // Must use the same key that onStart registers under, or that listener is never cleared.
        clearFragmentResultListener("rq_key_on_primary_btn_clicked")
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and cleared in onStop, so results for this key reach the view
        // model only while the fragment is started.
        setFragmentResultListener("rq_key_on_primary_btn_clicked") { _, bundle ->
            // Only the dialog opened with request code 13 is handled here
            when (bundle.getString("key_request_code")) {
                "13" -> viewModel.handleAction(ClassificationAction.OnDialogPrimaryButtonClicked(viewModel.documentUri))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ClassificationBinding.bind(view)
        NavigationUI.setupWithNavController(binding.toolbarView, findNavController())
        bindToolbar(binding.toolbarView, viewModel, "Screen=Classification")
        binding.nameLayout.setOnClickListener(AccountItemClickListener(1, this, binding))
        binding.checkButton.setOnClickListener(ToggleClickListener(2, this, binding))
        binding.classificationClickTestTextView.setOnClickListener(LinkClickListener(5, this))
        binding.classificationClickTestTextView.setPlaceholderText(2131953592, 2131953593)
        binding.correctTestOfferTextView.setOnClickListener(NciFragmentClickListener(7, this))
        binding.hintButton.setOnClickListener(IbFragmentClickListener(8, this))
        binding.primaryButton.setOnClickListener(FragmentClickListener(5, this))
        binding.retakeButton.setOnClickListener(ViewClickListener(3, this))
        binding.rnRSecondaryButton.setOnClickListener(RecoveryCodesClickListener(4, this))
        // The first argument wraps this fragment's showInfoDialog; the view model method
        // references handle selection toggling, validation, adding a document and removing a
        // photo, so list events reach the view model directly.
        adapter = ClassificationTestAdapter(
            ShowInfoDialogReference(
                1,
                this,
                ClassificationFragment::class.java,
                "showInfoDialog",
                "showInfoDialog(Lclassification/adapter/QuestionState;)V",
                0,
                1
            ),
            viewModel::toggleQuestionSelection,
            viewModel::onValidateData,
            viewModel::onAddDocumentClicked,
            viewModel::removePhoto,
            ClassificationAdapterCallback(this, binding)
        )
        binding.questionsRecyclerView.adapter = adapter
        // Observers start before initialize runs, so they are already active when initialization
        // begins changing state or sending actions.
        launchStateObserver(viewModel.stateFlow, StateObserverBinder(4, binding, this))
        launchSharedFlowObserver(this, viewModel.actionChannel, ClassificationActionHandler(this))
        viewModel.initialize(flowId = "3")
    }

    /**
     * Renders a finished test as the error view: title, subtitle and a description that names the
     * form state's label.
     */
    fun showTestResult(
        binding: ClassificationBinding,
        testStatus: ClassificationTestStatus,
        formState: ClassificationFormState
    ) {
        // Order matters: showApplicationContainer also sets errorView to GONE, so the error view
        // must be made visible after this call.
        showApplicationContainer(binding, false)
        binding.errorView.visibility = View.VISIBLE
        // Only DECLINED hides the retake option; DECLINED_RETAKE and every other status show it.
        binding.retakeButton.visibility =
            if (testStatus == ClassificationTestStatus.DECLINED) View.GONE else View.VISIBLE
        if (testStatus == ClassificationTestStatus.DECLINED_RETAKE) {
            val context = context
            // A null context means the fragment is detached, and the restyling is skipped.
            if (context != null) {
                binding.primaryButton.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, 2131099702))
                binding.primaryButton.setTextColor(ContextCompat.getColor(context, 2131099744))
            }
        }
        // Locale.ROOT keeps the upper-casing independent of the device locale, for example Turkish
        // dotted i.
        binding.titleView.text = getString(2131953613).uppercase(Locale.ROOT)
        binding.subtitleView.text = getString(2131953623)
        // The form state's label is upper-cased and passed as the format argument of the
        // description string.
        binding.descriptionView.text =
            resources.getString(2131953622, getString(formState.labelRes).uppercase(Locale.ROOT))
        val context = context
        if (context != null) {
            binding.titleView.setTextColor(ContextCompat.getColor(context, 2131100472))
        }
    }

    /** Shows the item's name with the tooltip of its (first) question. */
    fun showInfoDialog(item: QuestionState) {
        // For list-shaped items only the first question is used; an empty list or a Header gives
        // null.
        val question = when (item) {
            is QuestionState.Question -> item.question
            is QuestionState.Declaration -> item.question
            is QuestionState.CombinedQuestion -> item.questions.firstOrNull()
            is QuestionState.QuestionsList -> item.questions.firstOrNull()
            else -> null
        }
        // This when has no else, so a new QuestionState subtype must be added here before it
        // compiles, while the when above would silently yield null for it.
        val title = when (item) {
            is QuestionState.Header -> item.name
            is QuestionState.Question -> item.name
            is QuestionState.Declaration -> item.name
            is QuestionState.CombinedQuestion -> item.name
            is QuestionState.QuestionsList -> item.name
        }
        // A null question leaves the message null. Request code "14" differs from "13", the only
        // code the onStart result listener acts on.
        navigateWhenResumed(DialogFactoryHolder.create(requestCode = "14", title = title, message = question?.widgetTooltip))
    }

    companion object {
        /**
         * errorView is hidden for both values of isVisible.
         */
        fun showApplicationContainer(binding: ClassificationBinding, isVisible: Boolean) {
            binding.applicationContainerView.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.errorView.visibility = View.GONE
        }
    }
}
