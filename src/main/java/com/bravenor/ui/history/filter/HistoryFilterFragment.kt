/*
 * Builds the transaction-history filter form: it binds the chip-form layout, wires back, toolbar,
 * chip-group and click handlers to this fragment, prefills the min and max amount fields from
 * navigation arguments, and forwards amount edits to the view model. State from the view model's
 * stateFlow is drawn through ObserverBinder, and one-off actions from actionChannel go to
 * HistoryFilterActionHandler. The amount watchers are attached only after the prefill, so setting
 * the initial text does not call the view model's amount callbacks.
 */
package com.bravenor.ui.history.filter

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import actions.BackPressHandler
import chiplisteners.ChipCheckedListener
import app.settings.telrania.ClickActionListener
import apptest.NavigationClickListener
import com.bravenor.R
import app.ui.binding2.ChipFormBinding
import history.filter.support.HistoryFilterFragmentArgs
import filterclicks.FilterClickListener
import app.register.nci.FragmentClickListener
import ui.selranex.reports.ObserverBinder
import app.dashboard.viewmodel.DashboardUiCallbacks
import toolbarnavigation.ToolbarNavigationListener
import closeaccount.FilterChipListener
import ui.util.DecimalInputFilter
import ui.util.launchSharedFlowObserver
import ui.util.launchStateObserver
import app.ui.directions.viewModelFactory

class HistoryFilterFragment : Fragment(R.layout.f_chip_form) {
    internal val args by navArgs<HistoryFilterFragmentArgs>()
    val viewModel by viewModels<HistoryFilterViewModel> { viewModelFactory(this) }

    /**
     * Both watchers are set in setupAmountFilters, which keeps a reference to each listener it
     * adds.
     */
    internal var minAmountWatcher: TextWatcher? = null
    internal var maxAmountWatcher: TextWatcher? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ChipFormBinding.bind(view)
        with(binding) {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressed = BackPressHandler(4, this@HistoryFilterFragment)
            )

            toolbar.setNavigationIcon(R.drawable.ic_back)
            toolbar.setNavigationOnClickListener(ToolbarNavigationListener(10, this@HistoryFilterFragment))

            selectedChip.isSelected = true

            val privateFundCheckedChangeListener =
                DashboardUiCallbacks(this@HistoryFilterFragment)
            val typeChipStateListener = FilterChipListener(this@HistoryFilterFragment)

            secondChipGroup.setOnCheckedStateChangeListener(ChipCheckedListener(this@HistoryFilterFragment))
            seventhChipGroup.setOnCheckedStateChangeListener(privateFundCheckedChangeListener)
            firstChipGroup.setOnCheckedStateChangeListener(typeChipStateListener)
            fourthInputEdit.setOnClickListener(NavigationClickListener(10, this@HistoryFilterFragment))
            firstInputEdit.setOnClickListener(ClickActionListener(4, this@HistoryFilterFragment))

            // toPlainString writes the amount without exponent notation, so a value of 1E+3
            // appears as "1000" in the min field.
            args.filters?.minAmount?.let { thirdInputEdit.setText(it.toPlainString()) }
            // The second input field holds the maximum and the third holds the minimum; keep this
            // pairing in sync with setupAmountFilters.
            args.filters?.maxAmount?.let { secondInputEdit.setText(it.toPlainString()) }

            // Runs after the prefill above so that the initial setText calls do not reach the
            // watchers.
            setupAmountFilters(this)

            footerText.setOnClickListener(FilterClickListener(6, this@HistoryFilterFragment))
            submitButton.setOnClickListener(FragmentClickListener(8, this@HistoryFilterFragment))

            launchStateObserver(viewModel.stateFlow) { ObserverBinder(1, this@HistoryFilterFragment, binding)(this) }
            launchSharedFlowObserver(viewModel.actionChannel, HistoryFilterActionHandler(this, this@HistoryFilterFragment))

            // A restored instance skips this because the view model from viewModels outlives
            // configuration changes and already holds its state; calling it again could replace
            // the user's edits with the original arguments.
            if (savedInstanceState == null) {
                viewModel.onViewCreated(
                    walletId = args.walletId,
                    clientId = args.clientId,
                    filters = args.filters,
                    selectedPlatformType = args.walletFlow
                )
            }
        }
    }

    /**
     * Each amount field accepts at most two decimal places and 25 characters, and a watcher sends
     * the field's full text to the view model after every change.
     */
    internal fun setupAmountFilters(binding: ChipFormBinding) {
        with(binding) {
            // Each field gets its own filter instances
            thirdInputEdit.filters = arrayOf<InputFilter>(
                DecimalInputFilter(decimalNumber = 2),
                InputFilter.LengthFilter(25)
            )
            minAmountWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The whole current text is sent, not the change alone, so typing "12.5" sends
                    // "1", "12", "12." and "12.5" in turn.
                    viewModel.onMinAmountChanged(s.toString())
                }
            }
            thirdInputEdit.addTextChangedListener(minAmountWatcher)

            // The max field gets the same limits as the min field, and its text goes to
            // onMaxAmountChanged.
            secondInputEdit.filters = arrayOf<InputFilter>(
                DecimalInputFilter(decimalNumber = 2),
                InputFilter.LengthFilter(25)
            )
            maxAmountWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onMaxAmountChanged(s.toString())
                }
            }
            secondInputEdit.addTextChangedListener(maxAmountWatcher)
        }
    }

    companion object {}
}
