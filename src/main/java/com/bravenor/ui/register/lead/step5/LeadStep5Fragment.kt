/*
 * Screen for entering and confirming a password in the fifth lead registration step, built on a
 * shared recycler form layout. User input from system back, the toolbar, the menu, the next button
 * and both text watchers goes to LeadStep5ViewModel. The screen redraws itself from the view
 * model's state flow, and one-off events from its action channel go to LeadStep5ActionHandler.
 * Dialog button results are listened for only between onStart and onStop. The view model is
 * initialised last in onViewCreated, with the user taken from the navigation arguments.
 */
package com.bravenor.ui.register.lead.step5

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import com.bravenor.R
import app.ui.directions.viewModelFactory
import app.ui.binding2.RecyclerFormBinding
import app.medium.list.MediumListAdapter
import androidx.core.view.isVisible
import register.lead.step5.LeadStep5ActionHandler
import register.lead.step5.LeadStep5Event
import register.lead.step5.LeadStep5FragmentArgs
import register.lead.step5.LeadStep5State
import register.lead.step5.LeadStep5ViewModel
import ui.util.clearFragmentResultListeners
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.getStringRes
import util.setTextIfDiffer
import app.password.ui.ConfirmPasswordWatcher
import app.password.ui.PasswordInputWatcher

class LeadStep5Fragment : BaseFragment(R.layout.fragment_login_form_recycler) {
    /*
        View models & arguments
     */
    val viewModel: LeadStep5ViewModel by viewModels { viewModelFactory(this) }
    /**
     * Read lazily from the fragment's arguments, so it is first touched by the init call at the
     * end of onViewCreated.
     */
    private val navArgs by navArgs<LeadStep5FragmentArgs>()

    /*
        Adapter
     */
    internal var adapter: MediumListAdapter? = null

    /*
        Lifecycle
     */
    override fun onStop() {
        super.onStop()
        // This pairs with the registration in onStart, so each start adds exactly one listener per
        // key and none stays attached while stopped.
        clearFragmentResultListeners(PRIMARY_BTN_RESULT_LISTENER, SECONDARY_BTN_RESULT_LISTENER)
    }

    /*
        Initialization
     */
    override fun onStart() {
        super.onStart()
        // The result Bundle is ignored; only the arrival of a result under this key counts as a
        // button click.
        setFragmentResultListener(PRIMARY_BTN_RESULT_LISTENER) {
            _, _ -> viewModel.onDialogPrimaryButtonClicked()
        }

        setFragmentResultListener(SECONDARY_BTN_RESULT_LISTENER) {
            _, _ -> viewModel.onDialogSecondaryButtonClicked()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = RecyclerFormBinding.bind(view)
        with(binding) {
            // Tied to the view lifecycle, so the callback goes away with the view. System back is
            // routed to the view model instead of popping the back stack directly.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                viewModel.navigateToPreviousStep()
            }

            toolbar.setNavigationOnClickListener {
                viewModel.navigateToPreviousStep()
            }
            toolbar.setOnMenuItemClickListener {
                viewModel.onMenuItemClicked(it.itemId)
                // Returning true marks every menu click as handled.
                true
            }

            secondLayout.hint =
                getStringRes(R.string.register_step_5_verify_password_hint, this@LeadStep5Fragment)
            firstLayout.hint =
                getStringRes(R.string.registration_step5_password, this@LeadStep5Fragment)
            navigation.button.setOnClickListener {
                viewModel.onNextButtonClicked()
            }
            firstInput.addTextChangedListener(PasswordInputWatcher(this@LeadStep5Fragment, 1))
            secondInput.addTextChangedListener(ConfirmPasswordWatcher(this@LeadStep5Fragment, 1))

            // The adapter is also kept in a field so renderState can submit the validation rule
            // list to it.
            recyclerView.adapter = MediumListAdapter().also {
                adapter = it
            }

            // Each state emission redraws the inputs, button, rule list, errors and progress
            // indicator together.
            launchStateFlowObserver(viewModel.stateFlow) {
                renderState(it, this)
            }

            launchSharedFlowObserver(viewModel.actionChannel, LeadStep5ActionHandler(this@LeadStep5Fragment))
            // Called after both observers are launched, with the user passed in from the previous
            // step.
            viewModel.init(
                user = navArgs.user
            )
        }
    }

    /*
        Callbacks
     */
    private fun handleAction(action: LeadStep5Event) {
        when (action) {
            is LeadStep5Event.NavigateToPreviousStep -> {
                findNavController().navigate(
                    LeadStep5Directions.PreviousStep(
                        null,
                        action.user,
                        ""
                    )
                )
            }

            is LeadStep5Event.NavigateToNextStep -> {
                findNavController().navigate(
                    LeadStep5Directions.NextStep(action.user)
                )
            }

            else -> Unit
        }
    }

    private fun renderState(
        state: LeadStep5State,
        binding: RecyclerFormBinding
    ) {
        // A null old value leaves the field as it is, so only restored values are pushed into the
        // inputs.
        state.oldDefaultConfirmPassword?.let { binding.secondInput.setTextIfDiffer(it) }
        state.oldDefaultPassword?.let { binding.firstInput.setTextIfDiffer(it) }
        binding.navigation.button.isEnabled = state.isNextButtonEnabled

        adapter?.submitList(state.validationRules)

        // With no mismatch, both layouts get an empty error. On a mismatch only the confirm field
        // shows the message and the first field's error is cleared to null.
        if (!state.isConfirmPasswordMatchErrorVisible) {
            binding.secondLayout.error = ""
            binding.firstLayout.error = ""
        } else {
            binding.secondLayout.error = getString(R.string.register_step_5_password_mismatch)
            binding.firstLayout.error = null
        }
        binding.progress.isVisible = state.isInProgress
    }

    /**
     * These request keys are the link between the alert dialogs' button results and the view
     * model's dialog click handlers.
     */
    companion object {
        private const val PRIMARY_BTN_RESULT_LISTENER = "rq_key_on_primary_btn_clicked"
        private const val SECONDARY_BTN_RESULT_LISTENER = "rq_key_on_secondary_btn_clicked"
    }
}
