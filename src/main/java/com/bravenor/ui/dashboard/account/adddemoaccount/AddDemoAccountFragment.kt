package com.bravenor.ui.dashboard.account.adddemoaccount

import app.account.adddemoaccount.AddDemoAccountViewModel
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.bravenor.R
import com.bravenor.ui.general.dialogs.buildAlertSheet
import app.ui.directions.DialogDirections
import common.viewModelFactory
import app.ui.binding2.PaymentFormBinding2
import util.getStringRes
import util.launchSharedFlowObserver
import util.launchStateFlowObserver
import util.navigateWhenResumed
import util.setClickActionAndDisableMovement
import java.util.ArrayList

class AddDemoAccountFragment : Fragment(R.layout.fragment_add_demo_account) {

    val viewModel: AddDemoAccountViewModel by viewModels { viewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout is bound with PaymentFormBinding2, so the fragment layout must contain every
        // view this binding expects.
        val binding = PaymentFormBinding2.bind(view)

        // Back navigation follows the nav graph of this fragment's controller.
        binding.toolbarView.setupWithNavController(findNavController())
        binding.toolbarView.setNavigationIcon(R.drawable.ic_nav_back)

        // Dialog results
        buildAlertSheet(
            R.id.addDemoAccountFragment,
            findNavController(),
            "dialog_select_platform"
        ).observe(viewLifecycleOwner) { result -> viewModel.onPlatformSelected(result) }

        buildAlertSheet(
            R.id.addDemoAccountFragment,
            findNavController(),
            "dialog_select_account_type",
        ).observe(viewLifecycleOwner) { result -> viewModel.onAccountTypeSelected(result) }

        buildAlertSheet(
            R.id.addDemoAccountFragment,
            findNavController(),
            "dialog_select_leverage",
        ).observe(viewLifecycleOwner) { result -> viewModel.onLeverageSelected(result) }

        buildAlertSheet(
            R.id.addDemoAccountFragment,
            findNavController(),
            "dialog_select_currency",
        ).observe(viewLifecycleOwner) { result -> viewModel.onCurrencySelected(result) }

        buildAlertSheet(
            R.id.addDemoAccountFragment,
            findNavController(),
            "dialog_select_classification",
        ).observe(viewLifecycleOwner) { result -> viewModel.onClassificationSelected(result) }

        binding.button.setOnClickListener { viewModel.onCreateAccountClicked() }
        binding.currencyLayout.setHint(
            getStringRes(
                R.string.currency_dialog_title,
                this,
            ),
        )
        // Each field acts as a button that asks the view model to open its picker, with typed
        // input and cursor movement disabled.
        binding.currencyLayout.setClickActionAndDisableMovement { viewModel.onCurrencyClicked() }

        binding.leverageLayout.setHint(
            getStringRes(
                R.string.leverage_dialog_title,
                this,
            ),
        )
        binding.leverageLayout.setClickActionAndDisableMovement { viewModel.onLeverageClicked() }

        binding.accountTypeLayout.setHint(
            getStringRes(
                R.string.account_type_dialog_title,
                this,
            ),
        )
        binding.accountTypeLayout.setClickActionAndDisableMovement { viewModel.onAccountTypeClicked() }

        binding.platformLayout.setHint(
            getStringRes(
                R.string.platform_dialog_title,
                this,
            ),
        )
        binding.platformLayout.setClickActionAndDisableMovement { viewModel.onPlatformClicked() }

        binding.classificationLayout.setHint(
            getStringRes(
                R.string.classification_dialog_title,
                this,
            ),
        )
        binding.classificationLayout.setClickActionAndDisableMovement { viewModel.onClassificationClicked() }

        binding.moreInfo.setOnClickListener { viewModel.onClassificationInfoClicked() }

        binding.amount.setOnAmountChanged { amount ->
            viewModel.onAmountChanged(amount)
        }

        // Only the loading overlay is driven by state; field values are set through actions
        // instead.
        launchStateFlowObserver(viewModel.stateFlow) { state ->
            binding.progressLayout.isVisible = state.isLoading
        }
        // One-off actions such as opening a picker or dialog are handled by the action itself,
        // given this fragment and the binding; collecting them as a shared flow keeps them from
        // being replayed as state.
        launchSharedFlowObserver(viewModel.actionChannel) { action ->
            action.handle(this@AddDemoAccountFragment, binding)
        }
    }

    companion object {
        /**
         * Opens a single-choice picker whose result comes back under key; the key must match one
         * of the keys registered with buildAlertSheet in onViewCreated, or the choice is never
         * delivered to the view model.
         */
        fun showItemPickerDialog(
            fragment: AddDemoAccountFragment,
            key: String,
            @StringRes title: Int,
            items: ArrayList<String>,
            selected: Int
        ) = fragment.navigateWhenResumed(
            directions = DialogDirections.singleChoiceDialog(
                resultKey = key,
                title = fragment.getString(title),
                items = items.toTypedArray(),
                selected = 0,
                resultBundle = null,
                actionPos = selected,
                negativeActionRes = null,
                cancellable = true,
            )
        )
    }
}
