/*
 * Shows upload progress and, on failure, the failed items with retry and skip buttons. It watches
 * the view model's state flow to switch between the progress view and the failure list, and its
 * action flow to show a success dialog or return to the type step. Skip and AddItem both pop the
 * back stack down to document_type_child while keeping that destination.
 */
package com.bravenor.ui.register.document.upload

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravenor.R
import com.bravenor.databinding.FragmentRecyclerScreenBinding
import ui.util.AppFormatters
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import app.ui.directions.viewModelFactory

internal class DocumentUploadFragment : Fragment(R.layout.fragment_recycler_screen) {

    /**
     * The factory receives this fragment, and the view model is scoped to it.
     */
    internal val viewModel: DocumentUploadViewModel by viewModels { viewModelFactory(this) }

    private lateinit var adapter: DocumentUploadAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentRecyclerScreenBinding.bind(view)
        // Swallows back presses while this screen is shown
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {}
        adapter = DocumentUploadAdapter(DocumentItemCallback)
        // The layout is reversed, so the last item in the list is drawn at the top.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true)
        binding.recyclerView.adapter = adapter
        binding.retryButton.setOnClickListener {
            viewModel.retry()
        }
        binding.skipButton.setOnClickListener {
            findNavController().popBackStack(
                R.id.document_type_child,
                false
            )
        }
        // Idle and Uploaded leave the views as they were last set.
        launchStateFlowObserver(viewModel.stateFlow) { state ->
            when (state) {
                is UploadDocumentsState.Loading -> {
                    showLoading(binding)
                }
                is UploadDocumentsState.Idle -> Unit
                is UploadDocumentsState.Uploaded -> Unit
                is UploadDocumentsState.Done -> showLoading(binding)
                is UploadDocumentsState.UploadFailed -> {
                    binding.progressContainer.isVisible = false
                    binding.recyclerView.isVisible = true
                    binding.retryButton.isVisible = true
                    binding.skipButton.isVisible = true
                    // Sets the error text on each failure item in place, before the list reaches
                    // the adapter, using the fragment's context.
                    state.items.filterIsInstance<Item.Failure>()
                        .forEach { it.errorMessage = AppFormatters.throwableMessage(context, it.error, false) }
                    // The header is appended last, so the reversed layout shows it above the
                    // failures; a new header each time still matches the old one in
                    // DocumentItemCallback.
                    adapter.submitList(state.items.plus(Item.Header()))
                }
            }
        }
        launchSharedFlowObserver(viewModel.actionChannel) { action ->
            when (action) {
                is UploadActions.Success -> {
                    val supportFragmentManager = childFragmentManager
                    // The dialog is attached to this fragment's child manager, not the activity's,
                    // despite the variable name.
                    DocumentUploadSuccessDialogFragment.show(supportFragmentManager, action.prefilledDocument)
                }
                // Adding starts over at the document type, as skipping does.
                is UploadItem.AddItem -> findNavController().popBackStack(R.id.document_type_child, false)
            }
        }
    }

    /**
     * Shared by the Loading and Done states: only the progress container stays visible.
     */
    private fun showLoading(binding: FragmentRecyclerScreenBinding) {
        binding.progressContainer.isVisible = true
        binding.recyclerView.isVisible = false
        binding.retryButton.isVisible = false
        binding.skipButton.isVisible = false
    }
}
