/*
 * Runs the add-account form by passing every tap, text change and dialog pick to
 * AddAccountViewModel and redrawing the form from the state it returns. Input goes one way into
 * the view model through calls such as setIbNumber or onSelectPlatformClick. It comes back as
 * AddAccountState on stateFlow, which renderState copies onto the views, while events on
 * actionChannel go to AddAccountActionHandler. Selection sheets answer through buildAlertSheet
 * observers, one per dialog tag, and openListDialog builds such list sheets. The confirmation
 * sheet's two buttons reach the fragment through fragment result listeners that exist only between
 * onStart and onStop.
 */
package com.bravenor.ui.dashboard.account.addaccount

import account.addaccount.coroutines.AddAccountFragmentArgs
import account.addaccount.coroutines.AddAccountState
import account.addaccount.coroutines.OnAccountSourceSelected
import account.addaccount.coroutines.OnCurrencyChoiceSelected
import account.addaccount.coroutines.OnListItemSelected
import account.addaccount.coroutines.OnPlatformSelected
import account.addaccount.coroutines.OnSecondListItemSelected
import account.addaccount.coroutines.OnWalletSelected
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bravenor.R
import com.bravenor.ui.general.dialogs.buildAlertSheet
import app.ui.binding2.AccountFormBinding
import app.ui.directions.viewModelFactory
import ui.util.getStringRes
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.launchStateObserver
import app.readdocument.ViewStateCollector
import account.addaccount.coroutines.TelraNiaInfoVisibleSelector
import ui.util.localizeText
import ui.util.navigateWhenResumed
import ui.util.clearFragmentResultListeners
import ui.util.setClickActionAndDisableMovement
import ui.util.setClickableSpan
import com.google.android.material.textfield.TextInputLayout

class AddAccountFragment : Fragment(R.layout.i_account_form) {

    /**
     * Navigation arguments, read only once in onCreate to seed the view model.
     */
    private val args: AddAccountFragmentArgs by navArgs<AddAccountFragmentArgs>()
    /**
     * Scoped to the fragment and built by viewModelFactory(), so it survives view and
     * configuration recreation and keeps the form's selections.
     */
    internal val viewModel: AddAccountViewModel by viewModels { viewModelFactory() }

    /**
     * Removes both result listeners registered in onStart, so a result posted while the fragment
     * is stopped is held by the FragmentManager and delivered once onStart registers the listeners
     * again.
     */
    override fun onStop() {
        super.onStop()
        clearFragmentResultListeners("rq_key_on_primary_btn_clicked", "rq_key_on_secondary_btn_clicked")
    }

    override fun onStart() {
        super.onStart()

        // The primary button of the confirmation sheet leaves the screen without creating an
        // account.
        setFragmentResultListener("rq_key_on_primary_btn_clicked") { _, _ ->
            findNavController().navigateUp()
        }

        // The secondary button confirms, and account creation is requested from the view model.
        setFragmentResultListener("rq_key_on_secondary_btn_clicked") { _, _ ->
            viewModel.requestAccountCreation()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A null bundle means a fresh creation. On recreation the view model already holds its
        // state, so init is skipped and the user's selections are not reset.
        if (bundle == null) {
            viewModel.init(args)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding stays local and is handed to the observers and renderState rather than kept
        // in a field.
        val binding = AccountFormBinding.bind(view)

        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        // Each sheet is tied to this destination and a dialog tag. Its handler is observed with
        // viewLifecycleOwner, so it stops with the view and is registered again when the view is
        // recreated.
        val platformDialog = findNavController().buildAlertSheet(R.id.addAccountFragment, "dialog_select_platform")
        platformDialog.observe(viewLifecycleOwner, OnPlatformSelected(this))

        val walletDialog = findNavController().buildAlertSheet(R.id.addAccountFragment, "dialog_select_wallet")
        walletDialog.observe(viewLifecycleOwner, OnWalletSelected(this))

        val accountTypeDialog =
            findNavController().buildAlertSheet(R.id.addAccountFragment, "dialog_select_account_type")
        accountTypeDialog.observe(viewLifecycleOwner, OnListItemSelected(this))

        val leverageDialog = findNavController().buildAlertSheet(R.id.addAccountFragment, "dialog_select_leverage")
        leverageDialog.observe(viewLifecycleOwner, OnSecondListItemSelected(this))

        val generalAccountTypeDialog = findNavController().buildAlertSheet(R.id.addAccountFragment, "dialog_select_general_account_type")
        generalAccountTypeDialog.observe(viewLifecycleOwner, OnAccountSourceSelected(this))

        //select currency on dialog change
        val currencyDialog = findNavController().buildAlertSheet(R.id.addAccountFragment, "dialog_select_currency")
        // The currency sheet emits the checked position, which is resolved against the campaign
        // currency list.
        currencyDialog.observe(viewLifecycleOwner, OnCurrencyChoiceSelected(this))

        with(binding) {

            // Every edit sends the whole current text, so the view model always holds the latest
            // value rather than a change.
            ibNewInputView.addTextChangedListener {
                viewModel.setIbNumber(ibNumber = it.toString())
            }

            // The two radio options exclude each other: checking the IB-number option clears the
            // new-IB entry and the reverse, so only one kind of IB input stays in the state.
            rg_ib_options.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_ib_number -> viewModel.clearIbNew()
                    R.id.rb_ib_new -> viewModel.clearIbNumber()
                }
            }

            termsCheckbox.setText(this@AddAccountFragment.getStringRes(R.string.lbl_terms))

            // Each selector field behaves as a button: a tap reports the selection click to the
            // view model, and text movement in the field is turned off.
            setClickActionAndDisableMovement(
                textInputLayout = generalAccountTypeLabelView, action = { viewModel.onSelectGeneralAccountTypeClick() }
            )

            setClickActionAndDisableMovement(
                textInputLayout = platformLabelView, action = { viewModel.onSelectPlatformClick() }
            )

            setClickActionAndDisableMovement(
                textInputLayout = walletLabelView, action = { viewModel.onSelectWalletClick() }
            )

            setClickActionAndDisableMovement(
                textInputLayout = tradingAccountTypeLabelView, action = { viewModel.onSelectAccountTypeClick() }
            )

            setClickActionAndDisableMovement(
                textInputLayout = leverageLabelView, action = { viewModel.onSelectLeverageClick() }
            )

            setClickActionAndDisableMovement(
                textInputLayout = currencyLabelView, action = { viewModel.onSelectCurrencyClick() }
            )

            // set hints
            generalAccountTypeLabelView.hint = this@AddAccountFragment.getStringRes(R.string.lbl_account_general_type_type)
            platformLabelView.hint = this@AddAccountFragment.getStringRes(R.string.lbl_trading_platform)
            currencyLabelView.hint = this@AddAccountFragment.getStringRes(R.string.lbl_currency)
            walletLabelView.hint = this@AddAccountFragment.getStringRes(R.string.lbl_wallet)
            tradingAccountTypeLabelView.hint = this@AddAccountFragment.getStringRes(R.string.lbl_account_type)
            leverageLabelView.hint = this@AddAccountFragment.getStringRes(R.string.lbl_leverage)

            //formatted terms label
            val termsLabel = getString(R.string.lbl_tm_1482_mmp_text_in_creating_demo_account_screen)
            // The plain label is substituted into the formatted sentence, so it can be found again
            // below to place the link.
            val labelFormatted = getString(R.string.lbl_tm_1482_mmp_text_in_creating_demo_account_screen_formatted, termsLabel)

            val text = localizeText(labelFormatted)
            val spannableText = SpannableString(text)

            // The link span starts where the terms label occurs in the localized text. A tap on it
            // goes to onMarketingTermsClick, while a tap elsewhere on the checkbox goes to
            // onPromotionalTextsClick.
            spannableText.setClickableSpan(text.indexOf(termsLabel), termsLabel.length, underlined = true) {
                viewModel.onMarketingTermsClick()
            }
            binding.cbAcceptPromotionalTexts.setTextWithLink(spannableText)
            binding.cbAcceptPromotionalTexts.setOnClickListener {
                viewModel.onPromotionalTextsClick()
            }

            // Checkbox taps are only reported as clicks; the checked state shown comes back
            // through renderState.
            termsCheckbox.setOnClickListener { viewModel.onTermsClick() }
            primaryBtnCreateAccount.setOnClickListener {
                viewModel.onPrimaryButtonClick()
            }
            submitW8Btn.setOnClickListener {
                viewModel.onFormSubmitClick()
            }
            tvFooter.setOnClickListener {
                viewModel.onLabelFooterClick()
            }

            // Each state emission redraws the whole form, so renderState must set every field it
            // touches from the state, not from what the view showed before.
            launchStateFlowObserver(viewModel.stateFlow) { state ->
                renderState(binding, state)
            }
            // The W-8BEN notice shows with its button (an MT5 account while the client's form is missing).
            launchStateObserver(viewModel.stateFlow) { observe(mapState(TelraNiaInfoVisibleSelector), ViewStateCollector(4, binding)) }
            // Events on actionChannel are handled by AddAccountActionHandler, apart from the state
            // rendering above.
            launchSharedFlowObserver(
                sharedFlow = viewModel.actionChannel,
                onAction = AddAccountActionHandler()
            )
        }
    }

    /**
     * Writes the current selections, visibilities and enabled flags of the state onto the form.
     */
    private fun renderState(binding: AccountFormBinding, state: AddAccountState) = with(binding) {
        progressLayout.isVisible = state.isInProgress
        generalAccountTypeLabelView.isVisible = state.isGeneralAccountTypeVisible
        generalAccountTypeLabelView.isEnabled = state.isGeneralAccountTypeSelectionEnabled
        // With no campaign chosen, the field shows a prompt to select a trading account instead of
        // a campaign name.
        generalAccountTypeLabelView.editText?.setText(state.campaign?.name ?: getString(R.string.account_type_select_trading_account))
        platformLabelView.isEnabled = state.isPlatformViewEnabled
        platformLabelView.editText?.setText(state.platformName)
        // The wallet field is shown only for the Regular campaign selection; any other selection
        // hides it.
        walletLabelView.isVisible = state.accountSelection == CampaignSelection.Regular
        walletLabelView.isEnabled = state.isWalletSelectionEnabled
        // Shows the wallet's currency code, or an empty field when the wallet or its currency is
        // null.
        walletLabelView.editText?.setText(state.wallet?.currency?.currencyCode.orEmpty())
        currencyLabelView.isVisible = state.isCampaignCurrencyVisible
        currencyLabelView.isEnabled = state.isCurrencySelectionEnabled
        currencyLabelView.editText?.setText(state.currencyCode)
        tradingAccountTypeLabelView.isEnabled = state.isAccountTypeSelectionEnabled
        tradingAccountTypeLabelView.editText?.setText(state.selectedAccountTypeName)
        leverageLabelView.isEnabled = state.isLeverageSelectionEnabled
        leverageLabelView.editText?.setText(state.leverageName)
        // Either flag shows the same invalid IB code message; the error clears only when both are
        // false.
        ibNewInputView.error = if (state.isIbCodeFieldErrorVisible || state.showInvalidIbCodeError) getString(R.string.add_account_invalid_ib_code) else null
        termsCheckbox.isVisible = state.isTermsCheckBoxVisible
        termsCheckbox.setChecked(state.isTermsAndConditionsChecked)
        // The promotional checkbox is shown and hidden together with the terms checkbox.
        cbAcceptPromotionalTexts.isVisible = state.isTermsCheckBoxVisible
        cbAcceptPromotionalTexts.setChecked(state.isTermsAndConditionsChecked)
        referralCodeCheckBox.isVisible = state.isReferralCheckboxVisible
        primaryBtnCreateAccount.isEnabled = state.isConfirmEnabled
        submitW8Btn.isVisible = state.isTelraNiaInfoVisible
    }

    companion object {

        /**
         * Builds a single-choice list sheet and shows it once the fragment is resumed. dialogTag
         * is passed as the request code, in the same form as the tags observed in onViewCreated.
         * selectedItemPosition marks the pre-checked row; for example, 2 checks the third entry of
         * itemsList.
         */
        fun AddAccountFragment.openListDialog(
            dialogTag: String,
            @StringRes lblTitleRes: Int,
            itemsList: List<String>,
            selectedItemPosition: Int
        ) {
            val dialog = AddAccountDialogs.createListDialog(
                requestCode = dialogTag,
                title = getString(lblTitleRes),
                items = itemsList.toTypedArray(),
                checkedItemPosition = selectedItemPosition,
            )
            // Navigation waits until the fragment is resumed, so a call made while it is not
            // resumed is not carried out at once.
            navigateWhenResumed(directions = dialog)
        }
    }
}

/**
 * File-private wrapper that lets the calls in onViewCreated pass the layout as a named argument;
 * it only forwards to the TextInputLayout extension of the same name.
 */
private fun setClickActionAndDisableMovement(textInputLayout: TextInputLayout, action: () -> Unit) =
    textInputLayout.setClickActionAndDisableMovement(action)
