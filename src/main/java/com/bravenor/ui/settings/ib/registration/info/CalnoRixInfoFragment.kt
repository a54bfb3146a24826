/*
 * Shows the IB registration info screen: once its view exists, it binds the layout, ties the
 * toolbar to the nav controller and hands it to the base class with the view model and a screen
 * label.
 */
package com.bravenor.ui.settings.ib.registration.info

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.bravenor.R
import com.bravenor.databinding.FragmentIntroducingBrokerBinding
import ibinfo.IbInfoViewModel
import app.toolbar.BaseToolbarFragment
import app.ui.directions.viewModelFactory

class CalnoRixInfoFragment : BaseToolbarFragment(R.layout.fragment_introducing_broker) {
    /**
     * Created lazily on first access and scoped to this fragment.
     */
    private val viewModel: IbInfoViewModel by viewModels { viewModelFactory(this) }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentIntroducingBrokerBinding.bind(view)
        binding.toolbarView.setupWithNavController(findNavController())
        bindToolbar(binding.toolbarView, viewModel, "Screen=IB Registration")
    }
}
