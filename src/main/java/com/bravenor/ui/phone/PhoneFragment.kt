/*
 * Shows the user's phone numbers in a list and routes taps, result callbacks and view-model
 * actions. onViewCreated registers listeners for three request keys, builds the adapter, then
 * observes the view model's state flow for the progress bar and list items, and its action flow
 * for snackbars and navigation. onDestroyView clears the same three keys, so each new view
 * registers them once. A tapped row is looked up by id among the view model's numbers, stored as
 * the selection and sent back through the action flow rather than navigated to directly.
 */
package com.bravenor.ui.phone

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import account.addaccount.coroutines.FragmentResultHandler
import com.bravenor.domain.model.user.UserPhoneNumber
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.navigation.ui.NavigationUI
import app.phone.list.PhoneDiffCallback
import app.phone.list.PhoneListAdapter
import com.bravenor.R
import databinding.PhoneFragmentBinding
import results.listenForResult
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.navigateWhenResumed
import ui.util.clearFragmentResultListeners
import ui.util.showErrorSnackbar
import app.ui.directions.viewModelFactory

class PhoneFragment : Fragment(R.layout.phone_fragment) {

    // Scoped to the enclosing navigation graph so the screens opened from here share it
    internal val viewModel: PhoneNumbersViewModel by navGraphViewModels(R.id.nav_graph_add_account) {
        viewModelFactory(this)
    }

    private lateinit var adapter: PhoneListAdapter

    override fun onDestroyView() {
        super.onDestroyView()
        // The three request keys go with the view; onViewCreated listens for them again.
        clearFragmentResultListeners(
                "rq_key_phone_set_primary",
                "rq_key_phone_verify",
                "rq_key_phone_delete"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = PhoneFragmentBinding.bind(view)

        NavigationUI.setupWithNavController(binding.toolbarView, findNavController())

        // The actions sheet hands back the number it acted on (PhoneActionResultHandler).
        listenForResult<UserPhoneNumber>("rq_key_phone_set_primary") { phoneNumber ->
            viewModel.setPrimaryPhoneNumber(phoneNumber)
        }
        // Verifying the number opens the verification screen for it.
        setFragmentResultListener("rq_key_phone_verify", FragmentResultHandler(1, this))
        // The delivered number is not passed on, because deletePhoneNumber takes no argument; the
        // selection stored when the row was tapped is the only number this fragment hands the view
        // model.
        listenForResult<UserPhoneNumber>("rq_key_phone_delete") {
                viewModel.deletePhoneNumber()
        }

        adapter = PhoneListAdapter(PhoneDiffCallback).apply {
            // The row item is matched to the view model's number by id; if no number has that id,
            // for example after the list changed, the tap does nothing.
            onItemClick = {
                val item = viewModel.phoneNumbers.find { phoneNumber -> phoneNumber.id == it.id }
                if (item != null) {
                    viewModel.selectedPhoneNumber = item
                    // Navigation goes through the action flow so that the observer at the end of
                    // onViewCreated handles it with navigateWhenResumed.
                    viewModel.sendAction(PhoneAction.NavigateToActions(item))
                }
            }
        }
        binding.list.adapter = adapter

        binding.addPhone.setOnClickListener {
            viewModel.onAddPhoneClicked()
        }

        launchStateFlowObserver(viewModel.stateFlow) { state ->
            binding.progress.isVisible = state.isInProgress
            // The list shows whatever items the latest state holds, and the progress bar follows
            // isInProgress on every emission.
            adapter.submitList(state.items)
        }

        launchSharedFlowObserver(viewModel.actionChannel) { action ->
            when (action) {
                is PhoneAction.ShowError -> {
                    showErrorSnackbar(action.e)
                }
                is PhoneAction.NavigateToActions -> {
                    navigateWhenResumed(PhoneFragmentDirections.phoneActionsArgs(action.phoneNumber))
                }
                is PhoneAction.NavigateToVerify -> {
                    // Only the mode is passed, so the verify directions carry a null leadUser and
                    // the token left at its default.
                    navigateWhenResumed(
                            PhoneFragmentDirections.phoneVerify(action.mode)
                    )
                }
                is PhoneAction.NavigateBack -> {
                    // NavigateBack opens the account destination through a fixed action rather
                    // than popping the back stack.
                    navigateWhenResumed(PhoneFragmentDirections.actionPhoneToAccount())
                }
            }
        }
    }
}
