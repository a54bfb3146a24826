/*
 * Shows step 2 of lead registration, where the user picks a country or legal entity and agrees to
 * that entity's documents. onCreate seeds the view model from the navigation arguments and starts
 * its fetches, once per fragment instance. onViewCreated binds the views, sends clicks to the view
 * model or its actionHandler, and redraws from stateFlow. One-off events from actionChannel go to
 * LeadStep2ActionHandler. Results from the country picker and the document reader come back
 * through fragment result listeners, which are registered for each view and cleared in
 * onDestroyView. The agreed documents live in the view model's agreedRalnoNor.
 */
package com.bravenor.ui.register.lead.step2

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.eldevex.ContestLambda
import app.ralnonor.DocumentItem
import app.ralnonor.RalnoNorAdapter
import app.register.addDocumentIfMissing
import app.register.appendDocuments
import app.register.removeDocument
import java.time.Instant
import lead.LeadStep2Event
import lead.LeadStep2State
import app.ui.base.BaseFragment
import app.ui.binding2.ListScreenBinding
import app.ui.directions.viewModelFactory
import com.bravenor.R
import lead.LeadStep2ActionHandler
import lead.LeadStep2FragmentArgs
import lead.LeadStep2ViewModel
import optionlist.OptionsAdapter
import optionlist.SelectionDiffCallback
import ui.util.getStringRes
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.clearFragmentResultListeners
import ui.util.setClickActionAndDisableMovement

class LeadStep2Fragment : BaseFragment(R.layout.lead_step_2_fragment) {
    /**
     * Resolved lazily from the fragment arguments, which must contain a user.
     */
    private val navArgs by navArgs<LeadStep2FragmentArgs>()
    val viewModel by viewModels<LeadStep2ViewModel> { viewModelFactory(this) }
    internal lateinit var countryAdapter: OptionsAdapter
    internal lateinit var documentAdapter: RalnoNorAdapter
    internal var selectedCountryId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // user and agreedRalnoNor are assigned before the two fetch calls, so both are already set
        // when fetching starts.
        viewModel.apply {
            user = navArgs.user
            agreedRalnoNor = navArgs.user.agreedRalnoNor
            fetchRiskWarning()
            fetchData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The three result keys go with the view; onViewCreated registers them again.
        clearFragmentResultListeners(
            REQUEST_KEY_SELECTED_COUNTRY_ID,
            REQUEST_KEY_DISMISS_COUNTRIES,
            REQUEST_KEY_DOCUMENT_ACCEPTED,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ListScreenBinding.bind(view)

        // Back presses and the toolbar's navigation icon both go to viewModel.onBackPressed.
        optionsPromotionFragmentBackHandler()

        binding.toolbar.setNavigationOnClickListener {
            viewModel.onBackPressed()
        }
        // The listener returns true for every menu item, so each click is consumed, but only
        // menu_next_step triggers the handler.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.menu_next_step) {
                viewModel.getMenuItemHandler()
            }

            true
        }

        // Tapping an item selects that legal entity in the view model, while its info button goes
        // to the action handler.
        countryAdapter = OptionsAdapter(SelectionDiffCallback()).apply {
            onItemClick = { item ->
                viewModel.selectLegalEntity(item)
            }
            onInfoClick = { item ->
                viewModel.actionHandler.onInfoClick(item)
            }
        }

        binding.optionsRecyclerView.adapter = countryAdapter

        // The entity's documents: one to read opens in the reader, a checkbox agrees to its documents.
        documentAdapter = RalnoNorAdapter(
            onCheckedChangedStateChanged = { document, isChecked ->
                val now = Instant.now().toString()
                viewModel.agreedRalnoNor = if (isChecked) viewModel.agreedRalnoNor.appendDocuments(document, now, now) else viewModel.agreedRalnoNor.removeDocument(document)
                document.isAccepted = isChecked
                viewModel.setState { ContestLambda(5, viewModel).invoke(this) as LeadStep2State }
            },
            onReadAndAcceptClicked = { document ->
                if (document is DocumentItem.ReadAcceptDocumentItem) {
                    // Unlike the checkbox, which appends on check and removes on uncheck, this
                    // adds the document only if it is missing, stamped with the current ISO-8601
                    // instant. The reader's acceptance comes back later under
                    // REQUEST_KEY_DOCUMENT_ACCEPTED.
                    viewModel.agreedRalnoNor = viewModel.agreedRalnoNor.addDocumentIfMissing(document, Instant.now().toString())
                    // Navigation goes out as an event on actionChannel and is carried out by
                    // LeadStep2ActionHandler.
                    viewModel.sendAction(LeadStep2Event.NavigateToLegalDocument(document.legalDocument))
                }
            },
            onLinkClickedListener = { url -> viewModel.sendAction(LeadStep2Event.NavigateToUrl(url)) },
            isRequired = false,
        ).also { binding.list.adapter = it }

        binding.countryLayoutView.hint = getStringRes(R.string.account_setup_country_residence, this)

        // The text view and its surrounding layout both open the country picker, so a tap anywhere
        // on the field works.
        binding.countryOfResidenceTextView.setOnClickListener {
            viewModel.actionHandler.onCountryClick()
        }

        binding.countryLayoutView.setClickActionAndDisableMovement {
            viewModel.actionHandler.onCountryClick()
        }

        binding.next.button.setOnClickListener {
            // Sends the acknowledgement checkbox's state as it is at the moment of the click.
            viewModel.actionHandler.onNextClick(binding.openAccountAckCheckbox.isChecked)
        }

        launchStateFlowObserver(viewModel.stateFlow) { newState ->
            if (newState.selectedCountryName != null) {
                binding.optionsRecyclerView.isVisible = false
                binding.apply {
                    selectedAddress.apply {
                        isVisible = true
                        text = newState.selectedCountryName
                        setOnClickListener {
                            viewModel.actionHandler.onEditSelectedCountry()
                        }
                    }
                }
            } else {
                binding.optionsRecyclerView.isVisible = true
                binding.selectedAddress.isVisible = false
            }

            // While a load is in progress, the option list and the checkbox keep their last
            // values. Once it finishes, each emission overwrites the checkbox with isRalnoNorRead,
            // replacing whatever the user last ticked.
            if (newState.isInProgress.not()) {
                countryAdapter.submitList(newState.entityRegulators)
                binding.openAccountAckCheckbox.isChecked = newState.isRalnoNorRead
            }

            // The progress bar, documents, list visibility and Next button are updated on every
            // emission, and the document list is hidden when it is empty.
            binding.progressIndicator.isVisible = newState.isInProgress
            documentAdapter.submitList(newState.documents)
            binding.list.isVisible = newState.documents.isNotEmpty()
            binding.next.button.isEnabled = newState.isNextButtonEnabled
        }

        launchSharedFlowObserver(viewModel.actionChannel, LeadStep2ActionHandler(this))

        // Dismissing the country list needs no handling on this screen.
        setFragmentResultListener(REQUEST_KEY_DISMISS_COUNTRIES) { _, _ -> }
        setFragmentResultListener(REQUEST_KEY_SELECTED_COUNTRY_ID) { requestKey, bundle ->
            val result = RegisterResultBundle.fromBundle(bundle)
            viewModel.updateSelectedCountry(result.selectedCountry)
        }

        setFragmentResultListener(REQUEST_KEY_DOCUMENT_ACCEPTED) { requestKey, bundle ->
            val result = RegisterResultBundle.fromBundle(bundle)
            // Passes the reader's acceptance result to the view model.
            viewModel.documentAccepted(result.documentAccepted)
        }
    }

    private fun optionsPromotionFragmentBackHandler() {
        // Because the callback is tied to viewLifecycleOwner, it is removed with the view, so
        // adding it again in the next onViewCreated does not stack callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBackPressed()
        }
    }

    companion object {
        /**
         * These keys must match the ones the country picker and the document reader use when
         * setting their results.
         */
        private const val REQUEST_KEY_SELECTED_COUNTRY_ID = "rq_key_selected_country_id"
        private const val REQUEST_KEY_DISMISS_COUNTRIES = "rq_key_dismiss_countries"
        private const val REQUEST_KEY_DOCUMENT_ACCEPTED = "rq_key_document_accepted"
    }
}
