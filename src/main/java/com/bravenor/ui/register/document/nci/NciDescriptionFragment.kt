/*
 * Shows the note for one NCI priority step and forwards input to NciViewModel. The layout depends
 * on whether the nav graph holds registerDocumentTypeFragment. If it does, the step bar and the
 * save and support menu items are hidden and the update title is shown. If it does not, menu
 * clicks go to MenuItemClickListener and the step bar shows the step counts from args. The message
 * is chosen by legal entity, filled from the priority at index history.size, and rendered as HTML.
 * Effects from actionChannel go to NciDescriptionActionHandler.
 */
package com.bravenor.ui.register.document.nci

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.text.parseAsHtml
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.register.nci.NciDescriptionActionHandler
import app.register.nci.NciDescriptionFragmentArgs
import app.register.nci.MenuItemClickListener
import app.register.nci.NciViewModel
import app.ui.binding2.NciDescriptionBinding
import app.ui.directions.viewModelFactory
import com.bravenor.R
import com.bravenor.common.LegalEntity
import ui.util.hasDestination
import ui.util.interceptUrlSpans
import ui.util.launchSharedFlowObserver

class NciDescriptionFragment : Fragment(R.layout.nci_description) {

    val viewModel: NciViewModel by viewModels { viewModelFactory(this) }

    val args by navArgs<NciDescriptionFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(NciDescriptionBinding.bind(view)) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                viewModel.handleAction(UiAction.BackClicked)
            }

            // The toolbar's navigation icon sends the same BackClicked as the system back press,
            // so both go through one path.
            toolbar.setNavigationOnClickListener {
                viewModel.handleAction(UiAction.BackClicked)
            }

            if (isRegistrationBackscreen) {
                stepBarView.isVisible = false
                toolbar.title = getString(R.string.nci_update_title)
                toolbar.menu.apply {
                    findItem(R.id.action_save).isVisible = false
                    findItem(R.id.action_support).isVisible = false
                }
            } else {
                toolbar.setOnMenuItemClickListener { menuItem ->
                    MenuItemClickListener(0, this@NciDescriptionFragment).onMenuItemClick(menuItem)
                }

                stepBarView.updateSteps(args.totalSteps, args.currentStep)
            }

            primaryButton.setOnClickListener {
                viewModel.handleAction(UiAction.ProceedClicked)
            }

            val legalEntity = args.legalEntity
            val res = resources
            // The priority shown is the one following those already in the history
            val currentPriority = args.priorities[args.history.size]
            // Only UK and EU have a note, and both templates take the country name and then the
            // priority name. Any other entity ends in error, which throws IllegalStateException.
            // For example, with two entries in history, index 2 of priorities is shown. The lookup
            // above throws when history is as long as priorities.
            val description = when (legalEntity) {
                LegalEntity.UK -> {
                    res.getString(
                        R.string.nci_note_payment_providers_uk,
                        currentPriority.countryName,
                        currentPriority.name,
                    )
                }

                LegalEntity.EU -> {
                    res.getString(
                        R.string.nci_note_payment_providers_eu,
                        currentPriority.countryName,
                        currentPriority.name,
                    )
                }

                else -> null
            } ?: error("NCI is not supported for LegalEntity $legalEntity")

            messageView.apply {
                text = description.parseAsHtml()
                interceptUrlSpans()
            }

            launchSharedFlowObserver(viewModel.actionChannel, NciDescriptionActionHandler(this@NciDescriptionFragment))
            // This runs on each view creation, so the view model receives the current priority and
            // the history again whenever the view is rebuilt.
            viewModel.passArgumentsViaModel(
                currentPriority,
                args.history.toList(),
            )
        }
    }

    /**
     * Evaluated on each access. findNavController throws if the fragment is not hosted in a
     * NavHostFragment.
     */
    private val NciDescriptionFragment.isRegistrationBackscreen: Boolean
        get() {
            return findNavController().hasDestination(
                R.id.registerDocumentTypeFragment,
            )
        }

    companion object {}
}
