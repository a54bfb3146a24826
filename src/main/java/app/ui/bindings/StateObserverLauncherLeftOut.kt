/*
 * Dispatches on kind to one of three jobs. Kinds 1 and 4 take a StateObserverScope and register a
 * screen's observers, each pairing mapState over a mapper object with a binder, updater or
 * collector built from the screen's fragment and binding; they return Unit. Kind 2 takes a
 * RegisterFormState and returns a copy with the email and its error flag filled in. Unknown kinds
 * throw IllegalArgumentException. What fragment and binding must hold differs by kind, so the
 * casts at the top of each branch decide which objects a caller must pass.
 */
package app.ui.bindings

import accounts.AccountFormBinder
import accounts.AccountListUpdater
import accounts.AccountStateCollector
import accounts.AccountStateRenderer
import accounts.AccountViewBinder
import accounts.AccountViewUpdater
import addaccount.AccountFormMapper
import addaccount.AccountListMapper
import addaccount.AccountStateMapper
import addaccount.AccountStateRenderMapper
import addaccount.AccountViewMapper
import addaccount.AccountViewUpdateMapper
import addaccount.ChangeVisibilityMapper
import addaccount.ControlStateMapper
import addaccount.DetailStateMapper
import addaccount.DialogStateMapper
import addaccount.FilterViewMapper
import addaccount.FormStateMapper
import addaccount.InputStateMapper
import addaccount.OptionStateMapper
import addaccount.PanelStateCollectMapper
import addaccount.PanelStateMapper
import addaccount.PanelViewMapper
import addaccount.PickerStateMapper
import addaccount.PickerViewMapper
import addaccount.RegisterViewMapper
import addaccount.ScreenStateMapper
import addaccount.ScreenViewMapper
import addaccount.SecondaryViewMapper
import addaccount.SummaryStateMapper
import addaccount.ViewUpdateMapper
import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import com.bravenor.ui.selranex.reports.income.filter.JalnoNorFilterFragment
import controls.ControlStateBinder
import app.ui.binding2.AccountFormBinding
import app.ui.binding2.CodeVerificationBinding
import databinding.ContainerBinding
import details.DetailStateBinder
import dialogs.DialogStateBinder
import forms.FormStateBinder
import incomefilter.FilterViewUpdater
import incomefilter.IncomeFilterActionBinder
import incomefilter.IncomeFilterActionMapper
import incomefilter.IncomeFilterBindMapper
import incomefilter.IncomeFilterFormBinder
import incomefilter.IncomeFilterFormMapper
import incomefilter.IncomeFilterItemsBinder
import incomefilter.IncomeFilterItemsMapper
import incomefilter.IncomeFilterStateBinder
import incomefilter.IncomeFilterStateMapper
import incomefilter.IncomeFilterUiStateMapper
import incomefilter.IncomeFilterUpdateMapper
import incomefilter.IncomeFilterViewBinder
import incomefilter.IncomeFilterViewMapper
import incomefilter.IncomeFilterViewUpdateMapper
import incomefilter.IsCustomDateVisibleMapper
import inputs.InputStateBinder
import options.OptionStateBinder
import panels.PanelStateBinder
import panels.PanelStateCollector
import panels.PanelViewUpdater
import pickers.PickerStateBinder
import pickers.PickerViewUpdater
import register.RegisterFormState
import register.RegisterFormViewModel
import register.RegisterViewUpdater
import screens.ScreenStateBinder
import screens.ScreenViewUpdater
import summary.SummaryStateBinder
import ui.util.StateObserverScope

/**
 * Kinds 1, 2 and 4 of StateObserverLauncher (income filter, register form state and add-account
 * screens), moved here unchanged: nothing constructs these kinds and they name mappers, binders,
 * bindings and states of another version of those screens that the tree lacks, so this file stays
 * out of the build.
 */
class StateObserverLauncherLeftOut(
    val kind: Int,
    val fragment: Any,
    val binding: Any
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // kind is fixed at construction, so one instance always does the same job, and the type p1
        // must have follows from it.
        return when (kind) {
            1 -> {
                // JalnoNorFilterFragment
                val scope = p1 as StateObserverScope
                // Kind 1 expects the income filter fragment and a ContainerBinding. A wrong pair
                // fails with ClassCastException here, before any observer is registered.
                val filterFragment = fragment as JalnoNorFilterFragment
                val filterBinding = binding as ContainerBinding
                // Ten observers follow, one per mapper. Only the binders that also need the
                // fragment are given filterFragment, and IncomeFilterItemsBinder is the only one
                // built without a kind number.
                scope.observe(scope.mapState(IncomeFilterBindMapper), ViewBinder(1, filterFragment, filterBinding))
                scope.observe(scope.mapState(IncomeFilterUpdateMapper), ViewUpdater2(2, filterBinding))
                scope.observe(scope.mapState(IncomeFilterViewUpdateMapper), FilterViewUpdater(0, filterBinding))
                scope.observe(scope.mapState(IsCustomDateVisibleMapper), ViewStateBinder(1, filterBinding))
                scope.observe(scope.mapState(IncomeFilterStateMapper), IncomeFilterStateBinder(0, filterFragment, filterBinding))
                scope.observe(scope.mapState(IncomeFilterUiStateMapper), UiStateCollector(2, filterFragment, filterBinding))
                scope.observe(scope.mapState(IncomeFilterViewMapper), IncomeFilterViewBinder(0, filterFragment, filterBinding))
                scope.observe(scope.mapState(IncomeFilterFormMapper), IncomeFilterFormBinder(0, filterFragment, filterBinding))
                scope.observe(scope.mapState(IncomeFilterItemsMapper), IncomeFilterItemsBinder(filterFragment, filterBinding))
                scope.observe(scope.mapState(IncomeFilterActionMapper), IncomeFilterActionBinder(0, filterFragment, filterBinding))
                Unit
            }
            2 -> {
                // state updater: fragment holds the email, binding the view model
                val state = p1 as RegisterFormState
                val viewModel = binding as RegisterFormViewModel
                // A null or non-String fragment fails this cast, so an instance for kind 2 must be
                // built with the email string as fragment.
                val email = fragment as String
                // The error flag is the negation of isEmailValid for the same email that is
                // stored. For example, if isEmailValid("a@b") returns true, the copy has email
                // "a@b" and isEmailErrorVisible false. Every other field keeps its value from p1.
                state.copy(
                    email = email,
                    isEmailErrorVisible = !viewModel.isEmailValid(email)
                )
            }
            4 -> {
                // AddAccountFragment: fragment holds the binding, binding the fragment
                val scope = p1 as StateObserverScope
                // This cast runs before any observe call. The fragment cast comes only after three
                // observers that need just the binding are registered, so a wrong binding argument
                // fails partway through registration.
                val accountBinding = fragment as AccountFormBinding
                // Twenty-five observers are registered in this branch. The number given to each
                // binder is its own kind, and the same class gets different numbers in different
                // branches: FilterViewUpdater gets 0 in kind 1 and 3 here.
                scope.observe(scope.mapState(FormStateMapper), FormStateBinder(6, accountBinding))
                scope.observe(scope.mapState(InputStateMapper), InputStateBinder(1, accountBinding))
                scope.observe(scope.mapState(FilterViewMapper), FilterViewUpdater(3, accountBinding))
                val addAccountFragment = binding as AddAccountFragment
                scope.observe(scope.mapState(AccountViewMapper), AccountViewBinder(1, addAccountFragment, accountBinding))
                scope.observe(scope.mapState(PanelStateMapper), PanelStateBinder(4, accountBinding))
                scope.observe(scope.mapState(AccountViewUpdateMapper), AccountViewUpdater(5, accountBinding))
                scope.observe(scope.mapState(ControlStateMapper), ControlStateBinder(5, accountBinding))
                scope.observe(scope.mapState(AccountStateRenderMapper), AccountStateRenderer(2, accountBinding))
                // DialogStateBinder takes the binding before the fragment. The other binders here
                // that take both take the fragment first, so argument order must be checked per
                // class.
                scope.observe(scope.mapState(DialogStateMapper), DialogStateBinder(3, accountBinding, addAccountFragment))
                scope.observe(scope.mapState(ScreenStateMapper), ScreenStateBinder(4, accountBinding))
                scope.observe(scope.mapState(PickerStateMapper), PickerStateBinder(3, addAccountFragment, accountBinding))
                // PickerViewMapper is passed through its shared member, while every other mapper
                // in this branch is passed as the object itself.
                scope.observe(scope.mapState(PickerViewMapper.shared), PickerViewUpdater(8, accountBinding))
                scope.observe(scope.mapState(ScreenViewMapper), ScreenViewUpdater(5, accountBinding))
                scope.observe(scope.mapState(AccountFormMapper), AccountFormBinder(3, addAccountFragment, accountBinding))
                scope.observe(scope.mapState(OptionStateMapper), OptionStateBinder(3, addAccountFragment, accountBinding))
                scope.observe(scope.mapState(DetailStateMapper), DetailStateBinder(3, accountBinding))
                scope.observe(scope.mapState(SummaryStateMapper), SummaryStateBinder(4, accountBinding))
                scope.observe(scope.mapState(AccountListMapper), AccountListUpdater(6, accountBinding))
                scope.observe(scope.mapState(ViewUpdateMapper), ViewUpdater(4, accountBinding))
                scope.observe(scope.mapState(PanelViewMapper), PanelViewUpdater(3, accountBinding))
                scope.observe(scope.mapState(AccountStateMapper), AccountStateCollector(2, accountBinding))
                scope.observe(scope.mapState(RegisterViewMapper), RegisterViewUpdater(3, accountBinding))
                scope.observe(scope.mapState(PanelStateCollectMapper), PanelStateCollector(4, accountBinding))
                scope.observe(scope.mapState(ChangeVisibilityMapper), ChangeVisibleSelector(2, accountBinding))
                // ViewUpdater2 also appears in kind 1, where it gets 2; here it gets 8.
                scope.observe(scope.mapState(SecondaryViewMapper), ViewUpdater2(8, accountBinding))
                Unit
            }
            else -> throw IllegalArgumentException("Unsupported kind: $kind")
        }
    }
}
