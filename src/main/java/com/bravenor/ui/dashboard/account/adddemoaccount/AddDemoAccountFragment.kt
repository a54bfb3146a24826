/*
 * Screen that collects choices for a new demo account and asks the view model to create it. In
 * onViewCreated, it registers handlers for the results of five single-choice dialogs and makes
 * each picker field send a navigation action built from the view model's lists and current
 * selection. It also forwards deposit amount edits to the view model. Afterwards, state emissions
 * redraw the fields and the progress overlay, while one-off actions from actionChannel go to
 * AddDemoAccountActionHandler. showItemPickerDialog is the shared way to open one of these
 * single-choice pickers.
 */
package com.bravenor.ui.dashboard.account.adddemoaccount

import app.account.adddemoaccount.AccountTypeSelectionHandler
import app.account.adddemoaccount.AddDemoAccountAction
import app.account.adddemoaccount.AddDemoAccountActionHandler
import app.account.adddemoaccount.AddDemoAccountViewModel
import app.account.adddemoaccount.ClassificationSelectionHandler
import app.account.adddemoaccount.CurrencySelectionHandler
import app.account.adddemoaccount.LeverageSelectionHandler
import app.account.adddemoaccount.PlatformSelectionHandler
import app.account.adddemoaccount.ShowClassificationSheetAction
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.bravenor.R
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import app.ui.directions.DialogDirections
import app.ui.directions.viewModelFactory
import databinding.DemoAccountFragmentBinding
import ui.util.getStringRes
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.navigateWhenResumed
import ui.util.setClickActionAndDisableMovement
import util.dialogResultLiveData

class AddDemoAccountFragment : Fragment(R.layout.fragment_add_demo_account) {

    /**
     * The view model is scoped to this fragment and built by a factory that receives this
     * fragment.
     */
    val viewModel: AddDemoAccountViewModel by viewModels { viewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout is bound with DemoAccountFragmentBinding, so the fragment layout must contain
        // every view this binding expects.
        val binding = DemoAccountFragmentBinding.bind(view)

        binding.toolbarView.setupWithNavController(findNavController())
        // This runs after setupWithNavController so that the custom back icon replaces the one
        // that call sets.
        binding.toolbarView.setNavigationIcon(R.drawable.ic_nav_back)

        // Dialog results
        findNavController().dialogResultLiveData<SingleChoiceSheetDialog.SingleChoiceResult>(R.id.addDemoAccountFragment, "dialog_select_platform").observe(viewLifecycleOwner, PlatformSelectionHandler(this))

        findNavController().dialogResultLiveData<SingleChoiceSheetDialog.SingleChoiceResult>(R.id.addDemoAccountFragment, "dialog_select_account_type").observe(viewLifecycleOwner, AccountTypeSelectionHandler(this))

        findNavController().dialogResultLiveData<SingleChoiceSheetDialog.SingleChoiceResult>(R.id.addDemoAccountFragment, "dialog_select_leverage").observe(viewLifecycleOwner, LeverageSelectionHandler(this))

        findNavController().dialogResultLiveData<SingleChoiceSheetDialog.SingleChoiceResult>(R.id.addDemoAccountFragment, "dialog_select_currency").observe(viewLifecycleOwner, CurrencySelectionHandler(this))

        findNavController().dialogResultLiveData<SingleChoiceSheetDialog.SingleChoiceResult>(R.id.addDemoAccountFragment, "dialog_select_classification").observe(viewLifecycleOwner, ClassificationSelectionHandler(this))

        // The button only starts creation; progress and any later navigation come back through
        // stateFlow and actionChannel.
        binding.button.setOnClickListener { viewModel.createAccount() }
        binding.currencyLayout.setHint(
            getStringRes(R.string.currency_dialog_title),
        )
        // The dialog receives currency codes plus the index of the current pick. For example, with
        // [USD, EUR] and EUR selected, it gets index 1; a selection not in the list gives -1.
        binding.currencyLayout.setClickActionAndDisableMovement {
            with(viewModel) {
                sendAction(
                    AddDemoAccountAction.NavigateToCurrencyChoiceDialog(
                        currencies.map { it.currencyCode },
                        currencies.indexOf(selectedCurrency)
                    )
                )
            }
        }

        binding.leverageLayout.setHint(
            getStringRes(R.string.leverage_dialog_title),
        )
        // This works like the currency picker but lists leverage names; indexOf again yields -1
        // when nothing in the list is selected.
        binding.leverageLayout.setClickActionAndDisableMovement {
            with(viewModel) {
                sendAction(
                    AddDemoAccountAction.NavigateToLeverageChoiceDialog(
                        leverages.map { it.name },
                        leverages.indexOf(selectedLeverage)
                    )
                )
            }
        }

        binding.accountTypeLayout.setHint(
            getStringRes(R.string.account_type_dialog_title),
        )
        // Account types are shown by name, and the current pick is located by indexOf in the same
        // list.
        binding.accountTypeLayout.setClickActionAndDisableMovement {
            with(viewModel) {
                sendAction(
                    AddDemoAccountAction.NavigateToAccountTypeChoiceDialog(
                        accountTypes.map { it.name },
                        accountTypes.indexOf(selectedAccountType)
                    )
                )
            }
        }

        binding.platformLayout.setHint(
            getStringRes(R.string.platform_dialog_title),
        )
        // Platforms are shown by name, and the current pick is located by indexOf in the same
        // list.
        binding.platformLayout.setClickActionAndDisableMovement {
            with(viewModel) {
                sendAction(
                    AddDemoAccountAction.NavigateToPlatformChoiceDialog(
                        platforms.map { it.name },
                        platforms.indexOf(selectedPlatform)
                    )
                )
            }
        }

        binding.classificationLayout.setHint(
            getStringRes(R.string.classification_dialog_title),
        )
        binding.classificationLayout.setClickActionAndDisableMovement(ShowClassificationSheetAction(this))

        binding.moreInfo.setOnClickListener { viewModel.sendAction(AddDemoAccountAction.NavigateToDynamicLeverageInfoDialog) }

        // A null amount is stored as an empty string; otherwise its toString form is stored.
        binding.amountInput.setOnAmountChanged { amount ->
            viewModel.defaultDepositAmount = amount?.toString().orEmpty()
        }

        // The loading overlay and each picker's field (its pick) are driven by state.
        launchStateFlowObserver(viewModel.stateFlow) { state ->
            binding.progressLayout.isVisible = state.isInProgress
            // Each emission overwrites the field text, and a layout without an EditText is
            // skipped.
            binding.platformLayout.editText?.setText(state.selectedPlatformText)
            binding.currencyLayout.editText?.setText(state.selectedCurrencyText)
            binding.accountTypeLayout.editText?.setText(state.selectedAccountTypeText)
            binding.leverageLayout.editText?.setText(state.selectedLeverageText)
            // Classification is held as a string resource id, so it is resolved here, and a null
            // id clears the field.
            binding.classificationLayout.editText?.setText(state.selectedClassificationRes?.let(::getString).orEmpty())
        }
        // A new handler is made for each non-null action, with access to this fragment and the
        // current binding.
        launchSharedFlowObserver(viewModel.actionChannel) { action ->
            action?.let(AddDemoAccountActionHandler(this@AddDemoAccountFragment, binding))
        }
    }

    companion object {
        /**
         * The item list is turned into an array, and selected is passed unchanged, so a -1 from
         * indexOf reaches the dialog as it is. The key becomes the dialog's request code.
         */
        fun showItemPickerDialog(
            fragment: AddDemoAccountFragment,
            key: String,
            @StringRes title: Int,
            items: List<String>,
            selected: Int
        ) = fragment.navigateWhenResumed(
            directions = DialogDirections.singleChoiceDialog(
                requestCode = key,
                title = fragment.getString(title),
                items = items.toTypedArray(),
                primaryButtonRes = 0,
                itemsKeys = null,
                selectedIndex = selected,
                resultArgument = null,
                isDismissible = true,
            )
        )
    }
}
