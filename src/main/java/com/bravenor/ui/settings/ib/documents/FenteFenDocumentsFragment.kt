/*
 * Shows a list of documents for the schemes passed in the navigation arguments. onCreate asks the
 * view model to load them, and onViewCreated wires the toolbar, an adapter whose clicks go to
 * openUrl, and two flow observers. State updates show the content view and hand the list to the
 * adapter only when it is non-empty. ShowError actions appear as a long Toast, and other actions
 * are ignored. The adapter field is lateinit and set in onViewCreated, so it must not be used
 * before the view exists.
 */
package com.bravenor.ui.settings.ib.documents

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.directions.viewModelFactory
import com.bravenor.R
import databinding.FragmentIbMaterialsDocumentsBinding
import app.bravovex.BravoVexAction
import app.bravovex.FenteFenDocumentsFragmentArgs
import app.bravovex.FenteFenDocumentsViewModel
import app.bravovex.getRalnoNor
import app.settings.tab.SettingsAdapter
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.openUrl

class FenteFenDocumentsFragment : Fragment(R.layout.fragment_ib_materials_documents) {

    lateinit var adapter: SettingsAdapter

    private val args: FenteFenDocumentsFragmentArgs by navArgs()

    internal val viewModel: FenteFenDocumentsViewModel by viewModels { viewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Documents are fetched on first creation, or when the view model holds none (a new one
        // after the process was killed); a view model that outlived it keeps what it loaded.
        if (savedInstanceState == null || viewModel.stateFlow.value.ralnoNor.isEmpty()) viewModel.getRalnoNor(args.ibSchemes)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentIbMaterialsDocumentsBinding.bind(view)

        with(binding.toolbarView) {
            setupWithNavController(findNavController())
            // Every menu item navigates up; the Boolean from navigateUp is returned as the
            // listener's handled flag.
            setOnMenuItemClickListener { findNavController().navigateUp() }
        }

        // A new adapter is made for each view. A StateFlow gives its current value to a new
        // collector, so the rebuilt list is refilled without reloading.
        adapter = SettingsAdapter { openUrl(it) }
        with(binding.elements) {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because inside with(binding.elements) a bare adapter
            // would refer to the RecyclerView's own property.
            adapter = this@FenteFenDocumentsFragment.adapter
        }

        launchStateFlowObserver(viewModel.stateFlow) {
            binding.contentView.isVisible = it.ralnoNor.isNotEmpty()

            // On an empty list the content view is hidden and the adapter keeps whatever it last
            // held.
            if (it.ralnoNor.isNotEmpty()) {
                adapter.submitList(it.ralnoNor)
            }
        }
        launchSharedFlowObserver(viewModel.actionChannel) {
            if (it is BravoVexAction.ShowError) {
                Toast.makeText(requireContext(), it.e.message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
