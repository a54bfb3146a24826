/*
 * Shows an informational screen whose message text comes from a view model, and forwards its two
 * buttons and the system back press to that view model. When the view is created, it first
 * confirms that each expected child view exists, then registers the back callback and both click
 * listeners, and finally starts two observers. One observer passes the view model's action stream
 * to an action handler, and the other rewrites the message text from each emitted state. The
 * fragment calls no navigation itself; it hands itself to the action handler instead.
 */
package com.bravenor.ui.register.futures

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.bravenor.databinding.FragmentFuturesInfoBinding
import ui.futuresinfo.FuturesInfoActionHandler
import ui.futuresinfo.FuturesInfoViewModel
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import app.ui.directions.viewModelFactory

class FuturesInfoFragment : Fragment(2131492952) {

    /**
     * Created lazily on first access with the factory built from this fragment, and scoped to the
     * fragment, so it outlives a view recreated by a configuration change.
     */
    internal val viewModel: FuturesInfoViewModel by viewModels { viewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every required view must be present; otherwise fail with the missing view's resource name
        var id = 2131296708
        // id is reassigned just before each lookup, so when a lookup returns null the nested
        // checks fall through with id still naming that view; for example, if the button and the
        // layout are found but the image is not, id holds the image's id when the error is built.
        val closeButton = ViewBindings.findChildViewById<Button>(view, id)
        if (closeButton != null) {
            id = 2131296757
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                // Throws ClassCastException if the root is not a CoordinatorLayout, before any
                // later view is checked.
                view as CoordinatorLayout
                id = 2131297326
                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                    id = 2131297550
                    val messageView = ViewBindings.findChildViewById<TextView>(view, id)
                    if (messageView != null) {
                        id = 2131297725
                        val nextButton = ViewBindings.findChildViewById<Button>(view, id)
                        if (nextButton != null) {
                            id = 2131298109
                            if (ViewBindings.findChildViewById<NestedScrollView>(view, id) != null) {
                                id = 2131298393
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    val binding = FragmentFuturesInfoBinding(closeButton, messageView, nextButton)

                                    // Bound to the view lifecycle, so the callback is removed when
                                    // the view is destroyed and is not stacked on recreation;
                                    // while it is enabled, back presses reach the view model
                                    // instead of the default pop.
                                    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                                        viewModel.onBackPressed()
                                    }
                                    nextButton.setOnClickListener { viewModel.onNextClicked() }
                                    closeButton.setOnClickListener { viewModel.onCloseClicked() }

                                    // Actions arrive as one-off events, so each action is handled
                                    // once rather than replayed on the next observer.
                                    launchSharedFlowObserver(viewModel.actionChannel, FuturesInfoActionHandler(this))
                                    // Each emitted state replaces the message text, with its
                                    // messageRes resolved as a string resource.
                                    launchStateFlowObserver(viewModel.stateFlow) { state ->
                                        binding.messageView.text = getString(state.messageRes)
                                    }
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the remembered id is turned into its resource
        // name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
