/*
 * Lists the document types passed in the navigation arguments and marks the one whose id equals
 * selectedTypeId. Tapping a type records its id and navigates to the country step with the same
 * step counters and category. The selected id survives recreation through the saved state bundle.
 * The adapter is built in onViewCreated, so submitDocumentTypes must not run before that.
 */
package com.bravenor.ui.register.document.type

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravenor.R
import com.bravenor.databinding.FragmentDocumentTypeBinding
import document.DocumentTypeAdapter
import document.DocumentTypeFragmentArgs
import document.DocumentTypeItem
import document.overview.callbacks.getDescriptionRes

internal class DocumentTypeFragment :
    Fragment(R.layout.fragment_document_type) {

    lateinit var adapter: DocumentTypeAdapter

    internal var selectedTypeId: Long = 0
    internal val args by navArgs<DocumentTypeFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation there is no saved bundle, so the id falls back to 0.
        selectedTypeId = savedInstanceState?.getLong(KEY_SELECTED_TYPE_ID) ?: 0
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(KEY_SELECTED_TYPE_ID, selectedTypeId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentDocumentTypeBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        // The toolbar title comes from the description resource of the category passed in the
        // arguments.
        binding.toolbar.setTitle(getDescriptionRes(args.documentCategory))

        // The id is stored before navigating, so when this screen's view is rebuilt on return,
        // submitDocumentTypes marks the tapped type; the country step starts with no country
        // picked.
        adapter = DocumentTypeAdapter(
            onClick = { documentType ->
                selectedTypeId = documentType.id

                val action =
                    DocumentTypeDirections.country(
                        args.totalSteps,
                        args.currentStep,
                        args.documentCategory,
                        documentType,
                        selectedCountryId = null
                    )

                Navigation.findNavController(requireView()).navigate(action)
            }
        )

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified name is needed because inside with, a bare adapter would resolve to
            // the RecyclerView's own adapter property.
            adapter = this@DocumentTypeFragment.adapter
        }

        submitDocumentTypes()
    }

    /**
     * Rebuilds the whole list from the arguments on each call; for types with ids 1 and 3 and
     * selectedTypeId 3, only the second item is selected.
     */
    internal fun submitDocumentTypes() {
        adapter.submitList(
            args.documentTypes.map { documentType ->
                DocumentTypeItem(
                    type = documentType,
                    isSelected = documentType.id == selectedTypeId
                )
            }
        )
    }
}

private const val KEY_SELECTED_TYPE_ID = "selectedTypeId"
