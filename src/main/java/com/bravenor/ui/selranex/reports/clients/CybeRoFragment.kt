/*
 * Runs the clients screen: after the layout is inflated, it checks the required child views, wraps
 * eight of them in IbProgramBinding and connects them to CybeRoViewModel. User input leaves
 * through click listeners and navigation results, each handed to a handler object that is given
 * this fragment. View-model output returns through a state observer that renders into the binding
 * and a shared-flow observer for actions. The view lookup must fully succeed before any listener
 * or observer is attached; otherwise the method throws.
 */
package com.bravenor.ui.selranex.reports.clients

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.binding2.IbProgramBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.Chip
import com.bravenor.R
import com.bravenor.ui.selranex.reports.clients.filter.AppliedFilters
import com.bravenor.ui.view.IbProgramView
import com.bravenor.ui.view.ProgressLayout
import app.ui.directions.viewModelFactory
import app.cybero.ActionHandler
import app.cybero.ClickHandler
import app.cybero.DialogAndActionCallbackLambda
import app.cybero.CybeRoActionHandler
import app.cybero.CybeRoMultiActionLambda
import app.cybero.CybeRoViewModel
import app.cybero.IbProgramSelectionLambda
import app.cybero.ProgramCompletionAndActionLambda
import app.cybero.SecondaryClickHandler
import app.cybero.StateObserverLauncher
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import ui.util.getNavEntryKey
import ui.util.launchSharedFlowObserver
import ui.util.launchStateObserver
import bindings.ChildViews

/**
 * Passing the layout id to the Fragment constructor lets the base class inflate
 * fragment_ib_clients, so onViewCreated receives that inflated root.
 */
class CybeRoFragment : Fragment(R.layout.fragment_ib_clients) {

    /**
     * Created lazily and scoped to this fragment; its first access is at the observer launch,
     * after every view has been found.
     */
    val viewModel by viewModels<CybeRoViewModel> { viewModelFactory() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each required child view is looked up in turn; the first missing one is reported
        var id = R.id.appBarLayout
        // id is set just before each lookup, so a null result leaves the nesting with id naming
        // that view; for example, a missing emptyTextView leaves id as R.id.emptyTextView. The
        // appBarLayout, emptyImageView, emptyTextView and noDataTextView lookups only check
        // presence and keep no reference.
        if (ChildViews.findChildById(view, R.id.appBarLayout) as AppBarLayout? != null) {
            id = R.id.composeView
            val composeView = ChildViews.findChildById(view, R.id.composeView) as ComposeView?
            if (composeView != null) {
                // The root must be a CoordinatorLayout; any other root fails here with a
                // ClassCastException instead of the missing-view message.
                view as CoordinatorLayout
                id = R.id.emptyImageView
                if (ChildViews.findChildById(view, R.id.emptyImageView) as ImageView? != null) {
                    id = R.id.emptyTextView
                    if (ChildViews.findChildById(view, R.id.emptyTextView) as TextView? != null) {
                        id = R.id.filterChip
                        val filterChip = ChildViews.findChildById(view, R.id.filterChip) as Chip?
                        if (filterChip != null) {
                            id = R.id.filterContainer
                            val filterContainer =
                                ChildViews.findChildById(view, R.id.filterContainer) as ConstraintLayout?
                            if (filterContainer != null) {
                                id = R.id.ibProgramView
                                val ibProgramView =
                                    ChildViews.findChildById(view, R.id.ibProgramView) as IbProgramView?
                                if (ibProgramView != null) {
                                    id = R.id.noDataTextView
                                    if (ChildViews.findChildById(view, R.id.noDataTextView) as TextView? != null) {
                                        id = R.id.noDataView
                                        val noDataView =
                                            ChildViews.findChildById(view, R.id.noDataView) as ConstraintLayout?
                                        if (noDataView != null) {
                                            id = R.id.progressLayout
                                            val progressLayout =
                                                ChildViews.findChildById(view, R.id.progressLayout) as ProgressLayout?
                                            if (progressLayout != null) {
                                                id = R.id.reloadButton
                                                val reloadButton =
                                                    ChildViews.findChildById(view, R.id.reloadButton) as TextView?
                                                if (reloadButton != null) {
                                                    id = R.id.toolbarView
                                                    val toolbarView =
                                                        ChildViews.findChildById(view, R.id.toolbarView) as MaterialToolbar?
                                                    if (toolbarView != null) {
                                                        // Only the eight views kept from the lookups go into
                                                        // the binding; the presence-only views are left out.
                                                        val binding = IbProgramBinding(
                                                            composeView, filterChip, filterContainer, ibProgramView,
                                                            noDataView, progressLayout, reloadButton, toolbarView
                                                        )

                                                        // Links the toolbar to the navigation controller so
                                                        // its title and up button follow the current
                                                        // destination.
                                                        toolbarView.setupWithNavController(findNavController())
                                                        // Results read from the source keyed
                                                        // "CybeRoFilterFragment.result" for the
                                                        // R.id.cybeRoFragment entry are tied to
                                                        // viewLifecycleOwner, so they follow the view's
                                                        // lifecycle, not the fragment's; each AppliedFilters
                                                        // value is passed to ActionHandler.
                                                        findNavController().getNavEntryKey<AppliedFilters>(
                                                            R.id.cybeRoFragment,
                                                            "CybeRoFilterFragment.result"
                                                        ).observe(viewLifecycleOwner) { ActionHandler(0, this)(it) }
                                                        // A second keyed source, this one carrying Int
                                                        // values, forwards each value to
                                                        // IbProgramSelectionLambda in the same way.
                                                        findNavController().getNavEntryKey<Int>(R.id.cybeRoFragment, "10")
                                                            .observe(viewLifecycleOwner) { IbProgramSelectionLambda(this)(it) }
                                                        // The filter chip and the reload button get separate
                                                        // handler objects, both built with this fragment.
                                                        filterChip.setOnClickListener(ClickHandler(0, this))
                                                        reloadButton.setOnClickListener(SecondaryClickHandler(0, this))
                                                        // Of the three ibProgramView callbacks, only the
                                                        // personal-link one passes its argument on; the
                                                        // other two call their handlers with no arguments.
                                                        ibProgramView.setOnSelectionClickListener { CybeRoMultiActionLambda(0, this)() }
                                                        ibProgramView.setOnPersonalLinkClickListener { DialogAndActionCallbackLambda(0, this)(it) }
                                                        ibProgramView.setOnInfoLinkClickListener { ProgramCompletionAndActionLambda(0, this)() }

                                                        // The state observer is launched after the binding
                                                        // exists because StateObserverLauncher receives it
                                                        // to render each state into those views.
                                                        launchStateObserver(viewModel.stateFlow, StateObserverLauncher(0, binding, this))
                                                        // Actions from actionChannel go to
                                                        // CybeRoActionHandler, separate from state
                                                        // rendering.
                                                        launchSharedFlowObserver(viewModel.actionChannel, CybeRoActionHandler(this))
                                                        // This return is the only way out that avoids the
                                                        // exception below.
                                                        return
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the package:type/entry form, so the message names the missing
        // view rather than giving a raw number.
        val resourceName = view.resources.getResourceName(id)
        // Throwing here makes the fragment fail at view creation, not later when a missing view
        // would be used.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {}
}
