/*
 * Runs a reports page inside the shared form layout: it hides every view but the fields container,
 * and its clicks and the date-range label become TestPageAction values sent to the view model it
 * shares with its parent fragment. Two observers of that view model's state bind the totals and
 * redraw the period dropdown, and a third handles actions by opening dialogs or navigating. The
 * period sheet's result goes back through selectPeriod, so a choice returns to this page as new
 * state.
 */
package ui.selranex.reports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.binding2.FormScreenBinding
import app.ui.directions.ActivityFinder
import com.bravenor.R
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import com.bravenor.ui.general.dialogs.buildAlertSheet
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.launchStateObserver
import ui.util.navigateWhenResumed
import app.ui.directions.DialogDirections
import ui.util.setClickActionAndDisableMovement
import app.ui.click.FragmentActionClickListener
import app.ui.click.ObjectClickListener
import androidx.navigation.ActionOnlyNavDirections

class BrisaRenPageFragment : Fragment(R.layout.layout_form_screen) {
    lateinit var binding: FormScreenBinding
    /**
     * Scoped to the parent fragment, so sibling pages under the same parent read and write one
     * IbReportsViewModel instance, with its period and dates.
     */
    val viewModel : IbReportsViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { ActivityFinder.viewModelFactory(this) }
    )

    /**
     * Filled in onViewCreated before any observer starts, so the posted dropdown render finds it
     * set.
     */
    lateinit var dateRangeOptions : List<String>
    companion object {
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = FormScreenBinding.inflate(inflater, container, false)
        binding = view
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Wallets are fetched again each time the page returns to the foreground; a failure comes
        // back as a ShowError action.
        viewModel.refreshWallets()

        // Forces the root to be redrawn and measured again after resuming.
        binding.root.invalidate()
        binding.root.requestLayout()

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // form_screen is the registration step's layout too: this page shows only its own views (fieldsContainer).
        with(binding) {
            listOf(toolbar, stepBar, countryLayoutView, taxResidenceCountryDropdown, phoneCountryCodeTextView.parent as View, emailLayout, verificationToggle,
                languageLayoutView, walletLayoutView, addressLineLayout, streetNumberLayout, cityLayout, stateLayout, postalCodeLayout, buttonLayout.rootView, progressLayout)
                .forEach { it.visibility = View.GONE }
            fieldsContainer.visibility = View.VISIBLE
        }
        // Sends the custom end date; the action matches none of the named branches below and falls
        // to the else branch.
        binding.firstActionButton.setOnClickListener {
            val endDate = viewModel.customEndDate
            viewModel.sendAction(TestPageAction.NavigateToEndDateCalendar(endDate))
        }

        // Unlike the first button, this one passes the custom start date and asks for the
        // start-date calendar.
        binding.secondActionButton.setOnClickListener {
            val endDate = viewModel.customStartDate
            viewModel.sendAction(TestPageAction.NavigateToStartDateCalendar(endDate))
        }

        // Opens the date range dialog at once, without the view model round trip the label takes,
        // on the grandparent's fragment manager with the class's qualified name as tag.
        binding.thirdInputField.setOnClickListener {
            val dateRangeSelectorDialogFragment = DateRangeSelectorDialogFragment(this)
            val dateRangeSelectorDialogFragmentTag: String? =
                DateRangeSelectorDialogFragment::class.qualifiedName
            dateRangeSelectorDialogFragment.show(
                requireParentFragment().parentFragmentManager,
                dateRangeSelectorDialogFragmentTag
            )

        }

        // Kind 0 of ButtonClickAdapter does what the first action button does: it sends
        // NavigateToEndDateCalendar with the custom end date.
        binding.secondInputField.setOnClickListener(ButtonClickAdapter(0, this))
        // The totals open their reports: the volume the clients', the commission the income.
        binding.amountText.setOnClickListener(FragmentActionClickListener(1, this))
        binding.headerText.setOnClickListener(ObjectClickListener(1, this))

        binding.dateRangeLabelView.apply {
            hint = getString(R.string.ib_period)
            setClickActionAndDisableMovement {
                // The current period's ordinal travels in the action, but the handler below opens
                // the dialog without reading it.
                viewModel.sendAction(TestPageAction.NavigateToDateRangeDialog(viewModel.period.ordinal))
            }
        }
        // The labels keep a fixed order, this month through custom, and the dropdown's selected
        // position is looked up by label in this list.
        var dateSelections = arrayOf(
            getString(DateRange.THIS_MONTH.labelResId),
            getString(DateRange.LAST_MONTH.labelResId),
            getString(DateRange.THIS_YEAR.labelResId),
            getString(DateRange.LAST_YEAR.labelResId),
            getString(DateRange.CUSTOM.labelResId)
        )

        dateRangeOptions = dateSelections
            .asList()

        // The totals of the period (commission in the header, volume in the amount), its dates and their errors.
        launchStateObserver(viewModel.stateFlow) { ObserverBinder(0, this@BrisaRenPageFragment, binding)(this) }

        launchStateFlowObserver(viewModel.stateFlow) {

            binding.apply {
                // Posting defers the render to the main thread's queue, after the current layout
                // work; indexOf gives -1 when the period's label is not among the five.
                root.post {
                    FormScreenHelper.displayDropDown(
                        binding,
                        dateRangeOptions = dateRangeOptions,
                        selectedOptionIndex = dateRangeOptions.indexOf(getString(viewModel.period.labelResId)).toInt(),
                        fragment = requireParentFragment()
                    )
                }
            }
        }

        launchSharedFlowObserver(viewModel.actionChannel) {
            when (it) {
                is TestPageAction.ShowError ->{
                     // The exception carried by ShowError is not shown; the alert uses a fixed
                     // message.
                     navigateWhenResumed(DialogDirections.alertDialog("dialog_alert_load_ib_test", getString(R.string.ib_failed_to_load_ib_test_data), null))
                }
                // The totals' reports, as ActionDispatchLambda navigates them.
                is TestPageAction.NavigateBack ->{ navigateWhenResumed(ActionOnlyNavDirections(R.id.ib_action_reports_to_income))
                }
                TestPageAction.Dismiss -> navigateWhenResumed(ActionOnlyNavDirections(R.id.ib_action_reports_to_clients))
                is TestPageAction.NavigateToDateRangeDialog -> {
                    // Same dialog, fragment manager and tag as the third input field's click.
                    val dateRangeSelectorDialogFragment = DateRangeSelectorDialogFragment(this)
                    val dateRangeSelectorDialogFragmentTag: String?  = DateRangeSelectorDialogFragment::class.qualifiedName
                    dateRangeSelectorDialogFragment.show(requireParentFragment().parentFragmentManager, dateRangeSelectorDialogFragmentTag)
                }
                // The start and end dates' calendars.
                else -> ActionDispatchLambda(this@BrisaRenPageFragment)(it)
            }

        }

        // The sheet answers to the dashboard's entry, the destination this page is shown in. The checked index is used as a DateRange index; any other result or an index out of range
        // throws.
        findNavController().buildAlertSheet(R.id.selraNexFragment, "dialog_rc_date_range").observe(viewLifecycleOwner) {
            val index = (it as SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked).selectedIndex
            viewModel.selectPeriod(DateRange.values()[index])
        }



    }


}
