/*
 * Shows the email verification screen. It fills the description and a resend link from the
 * navigation arguments, wires the next button, and passes back presses and the cancel-confirmation
 * sheet's result to the view model. The view model's loading flag toggles the progress overlay,
 * and EmailVerifyActionHandler consumes its action channel. eventsHandler turns the two event
 * kinds into the matching EmailVerifyDirections requests.
 */
package com.bravenor.ui.register.email

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.parseAsHtml
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import document.DocumentFragmentClickListener
import emailverify.EmailVerifyActionHandler
import emailverify.resendClickedCoroutine
import kotlinx.coroutines.launch
import com.bravenor.R
import com.bravenor.ui.general.dialogs.showAlertSheet
import app.ui.directions.viewModelFactory
import app.ui.binding2.LoadingBinding
import emailverify.EmailVerifyFragmentArgs
import emailverify.EmailVerifyUiEvents
import emailverify.EmailVerifyViewModel
import ui.util.createClickableLinkText
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver

class EmailVerifyFragment : Fragment(R.layout.fragment_email_verification) {
    val navArgs by navArgs<EmailVerifyFragmentArgs>()
    val viewModel by viewModels<EmailVerifyViewModel> { viewModelFactory(this) }
    private lateinit var binding: LoadingBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding must be assigned first, because initUiContent and the loading observer both read
        // it.
        binding = LoadingBinding.bind(view)

        // The callback is registered against viewLifecycleOwner, so it is removed when the view is
        // destroyed and each recreated view adds its own.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBackPressed()
        }
        // The sheet's result for request code 10 is observed for the view's lifetime, and every
        // value it delivers goes to cancelRegistrationConfirmationObserver.
        findNavController().showAlertSheet(R.id.emailVerifyFragment, "10")
            .observe(viewLifecycleOwner, ::cancelRegistrationConfirmationObserver)
        initUiContent()
        with(viewModel) {
            launchStateFlowObserver(stateFlow = isLoading, onState = { binding.progressLayout.isVisible = it })
            launchSharedFlowObserver(sharedFlow = actionChannel, onAction = EmailVerifyActionHandler(this@EmailVerifyFragment))
        }
    }

    private fun initUiContent() {
        binding.description.text =
            getString(R.string.registration_otp_bottom_sheet_message, navArgs.email)
                .parseAsHtml()
        val termsLinkText = getString(R.string.registration_otp_bottom_sheet_bottom_terms_conditions_phrase)
        // The sentence is formatted with the terms phrase, and that same phrase is passed as the
        // part to make clickable; tapping it starts a resend for navArgs.leadId.
        binding.unreceived.text = createClickableLinkText(
            getString(
                R.string.registration_otp_bottom_sheet_did_not_receive_otp_message,
                termsLinkText
            ),
            termsLinkText,
            false,
            true
        ) {
            // The resend runs in viewModelScope, so it keeps running if the view goes away and is
            // cancelled only when the view model is cleared.
            viewModel.viewModelScope.launch { viewModel.resendClickedCoroutine(navArgs.leadId) }
        }
        // Without LinkMovementMethod the clickable span would not receive taps.
        binding.unreceived.movementMethod = LinkMovementMethod.getInstance()
        binding.next.setOnClickListener(DocumentFragmentClickListener(1, this))
    }

    private fun eventsHandler(action: EmailVerifyUiEvents) {
        when (action) {
            is EmailVerifyUiEvents.OpenNext -> findNavController().navigate(
                EmailVerifyDirections.NextAction(action.leadUser, action.inProgressUser, action.token)
            )

            is EmailVerifyUiEvents.OpenPhoneVerify -> findNavController().navigate(
                EmailVerifyDirections.PhoneVerifyAction(action.mode, action.leadUser, action.token)
            )
        }
    }

    private fun cancelRegistrationConfirmationObserver(result: Any?) {
        // The result value is ignored, so any delivery counts as confirmation.
        viewModel.onCancelRegistrationConfirmed()
    }

    companion object {}
}
