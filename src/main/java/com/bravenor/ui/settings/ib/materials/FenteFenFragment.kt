/*
 * Shows the IB programme settings screen and connects it to FenteFenViewModel in onViewCreated.
 * Clicks on rows and on the programme selection view are forwarded to view-model callbacks, and
 * slices of the view model's state flow are mapped and bound to view updaters. One-off actions
 * from actionChannel become navigation or an activity start. The list dialog opened for a
 * ProgramSelection action reports its choice through the "10" result listener, which hands it to
 * onActionChosen.
 */
package com.bravenor.ui.settings.ib.materials

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.toolbar.BaseToolbarFragment
import com.bravenor.R
import com.bravenor.ui.general.dialogs.buildAlertSheet
import app.ui.directions.viewModelFactory
import app.ui.binding2.IbProgramSettingsBinding
import app.fentefen.FenteFenAction
import app.fentefen.FenteFenActionHandler
import app.fentefen.FenteFenViewModel
import app.fentefen.IbProgramSelectionEnabledGetter
import app.fentefen.LinkVisibleGetter
import app.fentefen.MultiTierStateMapper
import app.fentefen.ReferralUrlGetter
import app.fentefen.SelectedIbProgramGetter
import app.fentefen.onLaunchState
import app.transfer.overview2.TransferViewUpdater
import app.ui.bindings.ViewUpdater
import app.ui.bindings.ViewVisibilityCollector
import kotlinx.coroutines.flow.filterNotNull
import lead.ViewVisibilityConsumer
import settings.twofactorauth.ConfirmationStateBinder
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.launchStateObserver

class FenteFenFragment : BaseToolbarFragment(R.layout.fragment_ib_materials) {
    /**
     * Created lazily through viewModelFactory(this) on first access, which is the bindToolbar call
     * in onViewCreated.
     */
    val viewModel by viewModels<FenteFenViewModel> { viewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = IbProgramSettingsBinding.bind(view)
        bindToolbar(binding.toolbarView, viewModel, "Screen=Introducing Broker screen")
        binding.toolbarView.setupWithNavController(findNavController())
        // Choice made in the selection dialog opened from this screen
        findNavController().buildAlertSheet(2131297286, "10").observe(viewLifecycleOwner) { selection ->
            viewModel.onActionChosen(selection)
        }

        binding.introducingBrokerItem.setOnClickListener { viewModel.onMamPammClicked() }
        binding.ibPromotionsItem.setOnClickListener { viewModel.onPromotionsClicked() }
        // The promo link materials.
        binding.secondSettingsRow.setOnClickListener(app.register.lead.FragmentClickListener(7, this))
        binding.commonQuestionsItem.setOnClickListener { viewModel.onQuestionsClicked() }
        binding.ibApplicationItem.setOnClickListener { viewModel.onIbAccountRequestClicked() }
        // The selection and the info link both call onMoreProgramsInfoClicked; only the personal
        // link goes to onDetailsClicked.
        binding.ibProgramSelection.setOnSelectionClickListener { viewModel.onMoreProgramsInfoClicked() }
        binding.ibProgramSelection.setOnPersonalLinkClickListener { viewModel.onDetailsClicked() }
        binding.ibProgramSelection.setOnInfoLinkClickListener { viewModel.onMoreProgramsInfoClicked() }

        // The progress layout is given the full state rather than a mapped slice.
        launchStateFlowObserver(viewModel.stateFlow) { binding.contentProgressLayout.onLaunchState(state = it) }
        // The programme, its link (once loaded), whether another can be picked, the links' visibility and the multi-tier row.
        launchStateObserver(viewModel.stateFlow) {
            // Because of filterNotNull here and on the next line, these two binders are never
            // handed null and keep showing their last value; the three observers below are not
            // filtered.
            observe(mapState(SelectedIbProgramGetter).filterNotNull(), ConfirmationStateBinder(9, binding))
            observe(mapState(ReferralUrlGetter).filterNotNull(), ViewVisibilityCollector(9, binding))
            observe(mapState(IbProgramSelectionEnabledGetter), ViewUpdater(9, binding))
            observe(mapState(LinkVisibleGetter), ViewVisibilityConsumer(9, binding))
            // Unlike the binders above, TransferViewUpdater also receives the fragment itself.
            observe(mapState(MultiTierStateMapper), TransferViewUpdater(1, this@FenteFenFragment, binding))
        }
        // Actions not listed below go to FenteFenActionHandler.
        launchSharedFlowObserver(viewModel.actionChannel) { action ->
            when (action) {
                is FenteFenAction.EnsureIbAccountRequest -> {
                    // CalnoRix accepts a null scheme and stores it as null in its arguments.
                    findNavController().navigate(FenteFenArgs.CalnoRix(action.ibScheme))
                }

                is FenteFenAction.FullApp -> {
                    startActivity(action.intent)
                }

                is FenteFenAction.AccountForDocuments -> {
                    findNavController().navigate(FenteFenArgs.RalnoNor(action.ibSchemes))
                }

                is FenteFenAction.ProgramSelection -> {
                    // selectedPosition is not passed, so the dialog opens with index 0 selected.
                    findNavController().navigate(
                        FenteFenArgs.newListDialog(action.title, action.items, action.primaryButtonRes),
                    )
                }

                else -> FenteFenActionHandler(this)(action)
            }
        }
    }

    companion object {}
}
