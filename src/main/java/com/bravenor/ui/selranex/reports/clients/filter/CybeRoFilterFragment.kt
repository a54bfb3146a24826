/*
 * Shows the filter form for the IB clients list and relays every user action to
 * CybeRoFilterViewModel, which owns the filter state. Input goes one way: chip groups, text
 * fields, focus changes and buttons call view model handlers. Output comes back through the state
 * flow (visibility, enabled flags, errors), the LiveData chip lists (rebuilt on each emission) and
 * an action flow that drives navigation. The navigation arguments seed both the text fields and
 * the view model, and the view model is seeded only while its account types are still unset.
 */
package com.bravenor.ui.selranex.reports.clients.filter

import android.graphics.Color
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.forms.CybeRoFilterFragmentArgs
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout
import com.bravenor.R
import ui.util.DecimalInputFilter
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import databinding.IbClientsFilterFragmentBinding
import app.ui.directions.viewModelFactory

/**
 * Screen with filter parameters for the IB clients list
 */
class CybeRoFilterFragment : Fragment(R.layout.ib_clients_filter_fragment) {

    /**
     * Built through viewModelFactory, so the instance is scoped to this fragment and survives view
     * recreation.
     */
    val viewModel by viewModels<CybeRoFilterViewModel> { viewModelFactory(this) }

    /**
     * Supplies the filters shown at start and the item lists passed to setInitialFilters.
     */
    private val args by navArgs<CybeRoFilterFragmentArgs>()

    /**
     * Lazy so the color is resolved only once the fragment has resources; the null argument means
     * no theme is applied to the lookup.
     */
    private val boxBackgroundColor by lazy {
        resources.getColor(
            R.color.blue_main_light,
            null
        )
    }

    /**
     * Kept so the watcher can be detached while the state observer clears a disabled field, then
     * attached again.
     */
    var minVolumeWatcher: TextWatcher? = null

    var maxVolumeWatcher: TextWatcher? = null

    var minCommissionWatcher: TextWatcher? = null

    var maxCommissionWatcher: TextWatcher? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewBinding = IbClientsFilterFragmentBinding.bind(view)

        with(viewBinding) {
            // Screen navigation
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // Back presses are not handled here; the view model decides and answers through
                // actionChannel with NavigateBack or Dismiss.
                viewModel.onBackButtonClicked()
            }

            toolbar.apply {
                setNavigationIcon(R.drawable.ic_navigation_close)
                setNavigationOnClickListener { viewModel.onBackButtonClicked() }
            }

            resetAllView.setOnClickListener {
                viewModel.onResetAllClicked()
            }

            submitButton.setOnClickListener {
                viewModel.onSubmitFiltersClicked()
            }

            clientLoginChip.isSelected = true

            // Set up listeners
            volumeChipGroup.setOnCheckedStateChangeListener { group, ids ->
                val checkedChip = ids.firstOrNull()?.let { group.findViewById<Chip>(it) }
                // The tag holds the item id set when the volume chips are built. With nothing
                // checked, or a tag that is not a String, the view model receives null.
                viewModel.onVolumeClicked(checkedChip?.tag as? String)
            }

            commissionChipGroup.setOnCheckedStateChangeListener { group, ids ->
                val checkedChip = ids.firstOrNull()?.let { group.findViewById<Chip>(it) }
                viewModel.onCommissionClicked(checkedChip?.tag as? String)
            }

            // Set limits and listeners for text fields
            args.filters?.minVolume?.let { minVolumeView.setText(it.toPlainString()) }
            // These values are written before the watchers below are attached, so prefilling does
            // not send change events. toPlainString avoids exponent notation, for example 1E+3
            // becomes "1000".
            args.filters?.maxVolume?.let { maxVolumeView.setText(it.toPlainString()) }

            // Assigning the array replaces any input filters the layout declared.
            minVolumeView.filters = arrayOf(DecimalInputFilter(2))
            minVolumeView.setOnFocusChangeListener { _, hasFocus ->
                viewModel.onMinVolumeFocused(hasFocus)
            }
            // doAfterTextChanged returns the TextWatcher it registers, which is what lets the
            // field be cleared silently later.
            minVolumeWatcher = minVolumeView.doAfterTextChanged {
                viewModel.onMinVolumeChanged(it?.toString().orEmpty())
            }

            maxVolumeView.filters = arrayOf(DecimalInputFilter(2))
            maxVolumeView.setOnFocusChangeListener { _, hasFocus ->
                viewModel.onMaxVolumeFocused(hasFocus)
            }
            maxVolumeWatcher = maxVolumeView.doAfterTextChanged {
                viewModel.onMaxVolumeChanged(it?.toString().orEmpty())
            }

            args.filters?.minCommission?.let { minCommissionView.setText(it.toPlainString()) }
            args.filters?.maxCommission?.let { maxCommissionView.setText(it.toPlainString()) }

            minCommissionView.filters = arrayOf(DecimalInputFilter(2))
            minCommissionView.setOnFocusChangeListener { _, hasFocus ->
                viewModel.onMinCommissionFocused(hasFocus)
            }
            minCommissionWatcher = minCommissionView.doAfterTextChanged {
                viewModel.onMinCommissionChanged(it?.toString().orEmpty())
            }

            maxCommissionView.filters = arrayOf(DecimalInputFilter(2))
            maxCommissionView.setOnFocusChangeListener { _, hasFocus ->
                viewModel.onMaxCommissionFocused(hasFocus)
            }
            maxCommissionWatcher = maxCommissionView.doAfterTextChanged {
                viewModel.onMaxCommissionChanged(it?.toString().orEmpty())
            }

            // Subscribe to updates
            launchStateFlowObserver(viewModel.stateFlow) { state ->
                val filters = state.filters
                // filters.isValid controls only the reset link. The submit button follows its own
                // flag from the state.
                resetAllView.isVisible = filters.isValid
                // A range whose max is below its min can't be applied.
                submitButton.isEnabled = state.isApplyFiltersButtonEnabled

                // The min and max boxes show only when the predefined CUSTOM option is chosen.
                customVolumeLayout.isVisible = filters.volumeId == PredefinedVolumeAmount.CUSTOM.id
                customCommissionLayout.isVisible =
                    filters.commissionId == PredefinedCommissionAmount.CUSTOM.id

                // Enabled fields get the light blue box and disabled ones a transparent box, so
                // they look inactive as well as being locked.
                applyBoxBackgroundColor(minVolumeLayout, state.isMinVolumeInputEnabled)
                minVolumeLayout.isEnabled = state.isMinVolumeInputEnabled
                // Clearing with the watcher removed keeps the view model from getting an
                // empty-text change it did not ask for. This runs on every state emission while
                // the field stays disabled.
                if (!state.isMinVolumeInputEnabled) {
                    minVolumeView.removeTextChangedListener(minVolumeWatcher)
                    minVolumeView.setText("")
                    minVolumeView.addTextChangedListener(minVolumeWatcher)
                }

                applyBoxBackgroundColor(maxVolumeLayout, state.isMaxVolumeInputEnabled)
                maxVolumeLayout.isEnabled = state.isMaxVolumeInputEnabled
                if (!state.isMaxVolumeInputEnabled) {
                    maxVolumeView.removeTextChangedListener(maxVolumeWatcher)
                    maxVolumeView.setText("")
                    maxVolumeView.addTextChangedListener(maxVolumeWatcher)
                }

                applyBoxBackgroundColor(minCommissionLayout, state.isMinCommissionInputEnabled)
                minCommissionLayout.isEnabled = state.isMinCommissionInputEnabled
                if (!state.isMinCommissionInputEnabled) {
                    minCommissionView.removeTextChangedListener(minCommissionWatcher)
                    minCommissionView.setText("")
                    minCommissionView.addTextChangedListener(minCommissionWatcher)
                }

                applyBoxBackgroundColor(maxCommissionLayout, state.isMaxCommissionInputEnabled)
                maxCommissionLayout.isEnabled = state.isMaxCommissionInputEnabled
                if (!state.isMaxCommissionInputEnabled) {
                    maxCommissionView.removeTextChangedListener(maxCommissionWatcher)
                    maxCommissionView.setText("")
                    maxCommissionView.addTextChangedListener(maxCommissionWatcher)
                }

                // Invalid data error messages
                minVolumeLayout.error = when (state.minVolumeError) {
                    null -> null
                    true -> getString(R.string.ib_clients_filter_invalid_min_volume)
                    false -> ""
                }

                maxVolumeLayout.error = when (state.maxVolumeError) {
                    null -> null
                    true -> getString(R.string.ib_clients_filter_invalid_max_volume)
                    false -> ""
                }

                minCommissionLayout.error = when (state.minCommissionError) {
                    null -> null
                    true -> getString(R.string.ib_clients_filter_invalid_min_commission)
                    false -> ""
                }

                maxCommissionLayout.error = when (state.maxCommissionError) {
                    null -> null
                    true -> getString(R.string.ib_clients_filter_invalid_max_commission)
                    false -> ""
                }
            }

            // Each emission drops all chips and builds them again from the list.
            viewModel.accountTypes.observe(viewLifecycleOwner) { items ->
                accountTypeChipGroup.removeAllViews()
                items.forEach { item ->
                    val chip = Chip(requireContext())
                    chip.text = item.name
                    chip.isCheckable = true
                    chip.isChecked = item.isSelected
                    // The listener is attached after isChecked is set, so restoring the selection
                    // does not report a click back to the view model.
                    chip.setOnCheckedChangeListener { _, isChecked ->
                        viewModel.onAccountTypeClicked(item, isChecked)
                    }
                    accountTypeChipGroup.addView(chip)
                }
            }

            viewModel.countries.observe(viewLifecycleOwner) { items ->
                countryChipGroup.removeAllViews()
                items.forEach { item ->
                    val chip = Chip(requireContext())
                    chip.text = item.name
                    chip.isCheckable = true
                    chip.isChecked = item.isSelected
                    chip.setOnCheckedChangeListener { _, isChecked ->
                        viewModel.onCountryClicked(item, isChecked)
                    }
                    countryChipGroup.addView(chip)
                }
            }

            viewModel.currencies.observe(viewLifecycleOwner) { items ->
                currencyChipGroup.removeAllViews()
                items.forEach { item ->
                    val chip = Chip(requireContext())
                    chip.text = item.name
                    chip.isCheckable = true
                    chip.isChecked = item.isSelected
                    chip.setOnCheckedChangeListener { _, isChecked ->
                        viewModel.onCurrencyClicked(item, isChecked)
                    }
                    currencyChipGroup.addView(chip)
                }
            }

            // These chips have no listener of their own; a selection reaches the view model
            // through the chip group listener set above, which reads the tag.
            viewModel.volumes.observe(viewLifecycleOwner) { items ->
                volumeChipGroup.removeAllViews()
                items.forEach { item ->
                    val chip = Chip(requireContext())
                    chip.tag = item.id
                    // A null nameResource leaves the chip without text.
                    chip.text = item.nameResource?.let { getString(it) }
                    chip.isCheckable = true
                    chip.isChecked = item.isSelected
                    volumeChipGroup.addView(chip)
                }
            }

            viewModel.commissions.observe(viewLifecycleOwner) { items ->
                commissionChipGroup.removeAllViews()
                items.forEach { item ->
                    val chip = Chip(requireContext())
                    chip.tag = item.id
                    chip.text = item.nameResource?.let { getString(it) }
                    chip.isCheckable = true
                    chip.isChecked = item.isSelected
                    commissionChipGroup.addView(chip)
                }
            }

            launchSharedFlowObserver(viewModel.actionChannel) { event ->
                when (event) {
                    is FilterAction.NavigateBack -> {
                        // The result goes into the saved state of the previous back-stack entry
                        // under this key, for the screen below to read. Without a previous entry
                        // nothing is stored, but the pop still happens.
                        findNavController().previousBackStackEntry?.savedStateHandle
                            ?.set("CybeRoFilterFragment.result", event.result)
                        findNavController().popBackStack()
                    }
                    // Closes the screen without posting a result. Other events are ignored here.
                    FilterAction.Dismiss -> findNavController().popBackStack()
                    else -> Unit
                }
            }

            // Init view model
            // only once: a view model that outlived the view (rotation) keeps the user's changes
            if (viewModel.accountTypes.value == null) {
                // The value of accountTypes serves as the marker that the view model has not been
                // seeded yet.
                viewModel.setInitialFilters(args.filters, args.items)
            }
        }
    }

    /**
     * Called for each of the four range fields on every state update, together with setting
     * isEnabled.
     */
    fun applyBoxBackgroundColor(inputLayout: TextInputLayout, enabled: Boolean) {
        inputLayout.setBoxBackgroundColor(if (enabled) boxBackgroundColor else Color.TRANSPARENT)
    }

    companion object {}
}
