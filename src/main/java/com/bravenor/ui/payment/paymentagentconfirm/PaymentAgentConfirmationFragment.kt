/*
 * Builds the payment agent confirmation screen. It picks deposit or withdraw from the nav args,
 * sets up the toolbar and turns the terms and beneficiary sentences into text whose link part is
 * clickable. Every click is passed on to PaymentAgentConfirmationViewModel. The fragment renders
 * the view model's state flow through bind and hands its action channel to ActionHandler. load
 * runs last, after both observers are attached, with the target, type, provider and agent from the
 * arguments.
 */
package com.bravenor.ui.payment.paymentagentconfirm

import app.payment.agentconfirm.PaymentAgentConfirmationFragmentArgs
import app.payment.agentconfirm.PaymentAgentConfirmationState
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import binding.FragmentPaymentAgentConfirmationBinding
import com.bravenor.R
import com.bravenor.domain.model.paymentprovider.PaymentProviderType
import app.toolbar.BaseToolbarFragment
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.localizeText
import ui.util.setClickableSpan
import app.ui.directions.viewModelFactory

class PaymentAgentConfirmationFragment :
    BaseToolbarFragment(R.layout.fragment_payment_agent_confirmation) {
    /**
     * Built through viewModelFactory with this fragment; the viewModels delegate keeps one
     * instance across configuration changes.
     */
    internal val viewModel by viewModels<PaymentAgentConfirmationViewModel> {
        viewModelFactory(this)
    }
    private val navArgs by navArgs<PaymentAgentConfirmationFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The when below is an expression with no else, so it compiles only while DEPOSIT and
        // WITHDRAW are the only values findById can return.
        val type = PaymentProviderType.findById(navArgs.typeId)
        val binding = FragmentPaymentAgentConfirmationBinding.bind(view)
        binding.apply {
            paymentFormToolbar.setupWithNavController(findNavController())

            val toolbarTitle = when (type) {
                PaymentProviderType.DEPOSIT -> getString(R.string.pa_payments_deposit_title)
                PaymentProviderType.WITHDRAW -> getString(R.string.pa_payments_withdraw_title)
            }
            paymentFormToolbar.setTitle(toolbarTitle)
            // Hooks the toolbar to the view model and tags the screen with the analytics key.
            bindToolbar(paymentFormToolbar, viewModel, ANALYTICS_SCREEN_KEY)

            // This link text is formatted into the sentence and then searched for again, so both
            // steps must use the same string.
            val viewTermsAndConditionsText = getString(R.string.bom_transfer_link_text)
            // This row and the link span inside the checkbox text both call
            // onViewTermsAndConditionsClick, so either one opens the terms.
            paymentFormTermsAndConditionsInfo.setOnClickListener {
                viewModel.onViewTermsAndConditionsClick()
            }

            paymentFormRegulator.onRegulatorClickListener = {
                viewModel.onRegulatorInformationClick()
            }

            val termsAndConditionsText =
                getString(R.string.agent_details_terms_and_conditions, viewTermsAndConditionsText)
            // The index is found in the localized text, so the link text must appear unchanged
            // after localizeText for indexOf to find it.
            val checkboxTermsAndConditionsText = localizeText(termsAndConditionsText)
            val checkboxToggleStartIndex = checkboxTermsAndConditionsText
                .indexOf(viewTermsAndConditionsText)
            val spannableTermsAndConditions =
                SpannableString(checkboxTermsAndConditionsText).apply {
                    setClickableSpan(
                        start = checkboxToggleStartIndex,
                        count = viewTermsAndConditionsText.length,
                        underlined = true,
                        action = { viewModel.onViewTermsAndConditionsClick() },
                    )
                }
            paymentFormTermsAndConditions.setTextWithLink(spannableTermsAndConditions)
            // A tap on the control outside the link goes to onCheckboxTermsAndConditionsClick, a
            // different handler from the span's.
            paymentFormTermsAndConditions.setOnClickListener {
                viewModel.onCheckboxTermsAndConditionsClick()
            }

            val confirmBeneficiaryText = getString(R.string.pa_payments_beneficiary_acknowledgement_link)
            val beneficiaryAcknowledgementText =
                getString(R.string.pa_payments_beneficiary_acknowledgement, confirmBeneficiaryText)

            val beneficiaryAcknowledgementTextLocalized =
                localizeText(beneficiaryAcknowledgementText)
            // Same approach as the terms text: format, localize, then find the link text in the
            // localized result.
            val beneficiaryAcknowledgementToggleStartIndex =
                beneficiaryAcknowledgementTextLocalized.indexOf(confirmBeneficiaryText)
            val spannableBeneficiaryAcknowledgementText =
                SpannableString(beneficiaryAcknowledgementTextLocalized).apply {
                    setClickableSpan(
                        start = beneficiaryAcknowledgementToggleStartIndex,
                        count = confirmBeneficiaryText.length,
                        underlined = true,
                        action = { viewModel.onBeneficiaryAcknowledgementClick() },
                    )
                }
            paymentFormBeneficiaryAcknowledgement.setTextWithLink(
                spannableBeneficiaryAcknowledgementText,
            )
            // The span and the whole row both call onBeneficiaryAcknowledgementClick, so a tap
            // anywhere on it has the same effect.
            paymentFormBeneficiaryAcknowledgement.setOnClickListener {
                viewModel.onBeneficiaryAcknowledgementClick()
            }

            paymentFormContinueButton.setOnClickListener {
                viewModel.onContinueButtonClick()
            }
        }

        // Every state emission re-applies bind, so the provider and the button state always
        // reflect the latest state.
        launchStateFlowObserver(viewModel.stateFlow) { state ->
            binding.bind(state)
        }
        // One-shot actions from the view model go to ActionHandler, which receives this fragment.
        launchSharedFlowObserver(viewModel.actionChannel, ActionHandler(this))
        viewModel.load(navArgs.providerTarget, type, navArgs.provider, navArgs.agent)
    }

    // The continue button follows the accept flag and is off while the request runs.
    private fun FragmentPaymentAgentConfirmationBinding.bind(state: PaymentAgentConfirmationState) {
        paymentFormRegulator.paymentProvider = state.provider
        // Example: accept enabled and in progress gives false; only accept enabled and not in
        // progress enables the button.
        paymentFormContinueButton.isEnabled = state.isAcceptEnabled && !state.isInProgress
    }

    private companion object {
        /**
         * The screen name passed to bindToolbar for analytics.
         */
        private const val ANALYTICS_SCREEN_KEY = "Screen=Payment Agent"
    }
}
