/*
 * Shows the photo upload guidelines screen and connects its toolbar and view-model actions. The
 * toolbar first gets navigation-controller handling, then a custom icon and a menu listener.
 * One-off actions from the view model's actionChannel go to a GuidelinesActionHandler built with
 * this fragment.
 */
package com.bravenor.ui.register.document.guidelines

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.bravenor.R
import com.bravenor.databinding.DocumentGuidelinesBinding
import raltevex.GuidelinesMenuListener
import guidelines.GuidelinesActionHandler
import guidelines.DocumentGuidelinesFragmentArgs
import guidelines.GuidelinesViewModel
import ui.util.launchSharedFlowObserver
import app.ui.directions.viewModelFactory

/**
 * A view that explains the rules you should follow when uploading your photos.
 */
class DocumentGuidelinesFragment :
    Fragment(R.layout.document_guidelines) {
    val navArgs: DocumentGuidelinesFragmentArgs by navArgs()
    val viewModel: GuidelinesViewModel by viewModels { viewModelFactory(this) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val binding = DocumentGuidelinesBinding.bind(view)

        // Must come before setNavigationIcon, because setupWithNavController sets the navigation
        // icon and makes its click navigate up. Called the other way round, it would overwrite the
        // custom icon.
        binding.toolbarView.setupWithNavController(findNavController())
        binding.toolbarView.setNavigationIcon(R.drawable.ic_info_24)
        binding.toolbarView.setOnMenuItemClickListener(
            GuidelinesMenuListener(this)
        )

        // Each action emitted on actionChannel is passed to the handler while the observer is
        // active.
        launchSharedFlowObserver(
            viewModel.actionChannel,
            GuidelinesActionHandler(this)
        )
    }
}
