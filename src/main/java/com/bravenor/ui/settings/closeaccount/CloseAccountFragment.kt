/*
 * Binds the fragment_close_account layout, attaches its toolbar and three views to listeners, and
 * forwards view-model actions to a handler. When the view is created, the toolbar is linked to the
 * navigation controller and gets a menu listener. Two text views are filled from pairs of string
 * resources. Each clickable view gets a listener built from a number and this fragment. Actions
 * from the view model's actionChannel are then observed and passed to CloseAccountActionHandler.
 */
package com.bravenor.ui.settings.closeaccount

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import apptest.ActionClickListener
import apptest.NavigationClickListener
import closeaccount.CloseAccountActionHandler
import closeaccount.CloseAccountViewModel
import closeaccount.FilterChipListener
import com.bravenor.R
import com.bravenor.databinding.FragmentCloseAccountBinding
import app.ui.directions.viewModelFactory
import ui.util.launchSharedFlowObserver
import ui.util.setPlaceholderText
import app.settings.telrania.ClickActionListener

class CloseAccountFragment : Fragment(R.layout.fragment_close_account) {

    companion object {}

    /**
     * Fragment-scoped view model built by viewModelFactory with this fragment; it outlives
     * configuration changes that recreate the view.
     */
    internal val viewModel: CloseAccountViewModel by viewModels { viewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding throws if any required view of the layout is missing
        val binding = FragmentCloseAccountBinding.bind(view)

        binding.toolbarView.run {
            // Lets the NavController keep the toolbar title and up icon in step with the current
            // destination.
            setupWithNavController(findNavController())
            setOnMenuItemClickListener(FilterChipListener(this@CloseAccountFragment))
        }

        val submitCompleteProfileButton = binding.bfcasSubmitCompleteBtn.apply {
            this.setOnClickListener(ActionClickListener(8, this@CloseAccountFragment))
        }
        val closeAccountTextView = binding.bfcasCloseTheAccountText.apply {
            // The text comes from a full-text resource plus a placeholder resource;
            // setPlaceholderText decides how the two combine.
            setPlaceholderText(
                fullTextId = R.string.close_the_account_description,
                placeholderTextId = R.string.close_the_account_description_placeholder1,
            )
            this.setOnClickListener(NavigationClickListener(9, this@CloseAccountFragment))
        }
        val calculatedMarginCallLevel = binding.bfcasMarginCallLevelText.apply {
            setPlaceholderText(
                fullTextId = R.string.margin_call_level_percent,
                placeholderTextId = R.string.margin_call_level_number,
            )
            this.setOnClickListener(ClickActionListener(3, this@CloseAccountFragment))
        }

        // Starts collecting the view model's action flow; each emitted action is handled by a
        // CloseAccountActionHandler bound to this fragment.
        launchSharedFlowObserver(viewModel.actionChannel, CloseAccountActionHandler(this))
    }

}
