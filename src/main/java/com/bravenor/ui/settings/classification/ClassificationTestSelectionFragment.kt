/*
 * Shows a test-selection screen whose two buttons each get a click listener holding this fragment.
 * The toolbar is tied to the navigation controller, so its title and up button follow the current
 * destination.
 */
package com.bravenor.ui.settings.classification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.bravenor.R
import com.bravenor.databinding.ClassificationTestSelectionBinding
import app.register.lead.FragmentClickListener
import listeners.MultiplexClickListener

class ClassificationTestSelectionFragment : Fragment(R.layout.fragment_classification_test_selection) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ClassificationTestSelectionBinding.bind(view)
        binding.correctTestButton.setOnClickListener(FragmentClickListener(4, this))
        binding.apptitudeTestButton.setOnClickListener(MultiplexClickListener(6, this))
        // Binding is not kept in a field, so nothing here outlives the view.
        NavigationUI.setupWithNavController(binding.toolbarView, findNavController())
    }
}
