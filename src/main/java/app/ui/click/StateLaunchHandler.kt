package app.ui.click

import app.addbankaccount.AddBankAccountState
import app.history.ui.ActiveFilterCountSelector
import app.history.ui.TransactionDateSelector
import app.history.ui.TransactionItemSelector
import app.history.ui.TransactionTypeSelector
import app.settings.tab.NestedSettingSelector
import app.settings.tab.NotificationPairSelector
import app.settings.tab.OptionsStateMapper
import app.settings.tab.SettingsStateSelector
import app.settings.tab.TogglePairSelector
import app.settings.tab.TripleSettingsSelector
import app.settings.telrania.TelraNiaFormState
import app.settings.telrania.TelraNiaFormViewModel
import app.ui.binding2.BottomSheetBinding
import app.ui.binding2.FragmentTransactionHistoryBinding
import app.ui.binding2.SettingsRowsBinding
import app.jalnonor.filter.BindingCollector
import dorritro.StateCollector
import app.bindings.ViewStateCollector
import app.ui.handlers.FragmentBindingConsumer
import app.jalnonor.filter.ProgressAndFieldCollector
import app.ui.renderers.ViewBindingRenderer
import app.ui.statecollectors.FragmentStateCollector
import misalio.ViewBindingConsumer
import com.bravenor.ui.history.TransactionHistoryFragment
import com.bravenor.ui.phone.phoneactiondialog.PhoneActionsDialog
import com.bravenor.ui.settings.SettingsListFragment
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails
import ui.util.StateObserverScope
import x0.Z_2

/**
 * Kind decides how receiver, state and the argument are cast. Kind 2 returns new state, and every
 * other kind returns Unit.
 */
class StateLaunchHandler(
    /** Dispatch key. */
    val kind: Int,
    /** First captured reference. */
    val receiver: Any,
    /** Second captured reference. */
    val state: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as StateObserverScope
                val binding = receiver as BottomSheetBinding
                // The three row observers all use kind 0: primary drives rowTwo, verify drives
                // rowThree and delete drives rowOne.
                scope.observe(scope.mapState(FirstFieldGetter.INSTANCE), ViewStateObserver(0, binding))
                val dialog = state as PhoneActionsDialog
                scope.observe(scope.mapState(SecondFieldGetter.INSTANCE), PhoneStateObserver(0, dialog, binding))
                scope.observe(scope.mapState(VerifyButtonEnabledSelector), SecondaryStateObserver(0, dialog, binding))
                scope.observe(scope.mapState(DeleteButtonEnabledSelector), TertiaryStateObserver(0, dialog, binding))
                return Unit
            }

            1 -> {
                val it = p1 as String
                (receiver as Function1<BankDetails, Unit>).invoke((state as AddBankAccountState).bankDetails.copy(accountNumber = it))
                return Unit
            }

            2 -> {
                val it: TelraNiaFormState = p1 as TelraNiaFormState
                // This acts as a reducer: it returns a copy of the form state with the signer name
                // set rather than changing it in place.
                return it.copy(nameOfSigner = receiver as String, isSubmitButtonVisible = !(state as TelraNiaFormViewModel).isValidInput(receiver as String))
            }

            3 -> {
                val scope = p1 as StateObserverScope
                val binding = receiver as SettingsRowsBinding
                scope.observe(scope.mapState(SettingsStateSelector), ViewStateCollector(6, binding))
                val fragment = state as SettingsListFragment
                scope.observe(scope.mapState(NestedSettingSelector), StateCollector(5, fragment, binding))
                scope.observe(scope.mapState(OptionsStateMapper), BindingCollector(4, binding))
                scope.observe(scope.mapState(TogglePairSelector), FragmentStateCollector(3, fragment, binding))
                scope.observe(scope.mapState(NotificationPairSelector), FragmentBindingConsumer(4, fragment, binding))
                scope.observe(scope.mapState(TripleSettingsSelector), ViewBindingConsumer(6, binding))
                return Unit
            }

            4 -> {
                val scope = p1 as StateObserverScope
                val binding = receiver as FragmentTransactionHistoryBinding
                scope.observe(scope.mapState(TransactionTypeSelector), ProgressAndFieldCollector(5, binding))
                scope.observe(scope.mapState(TransactionDateSelector), ViewBindingRenderer(9, binding))
                val fragment = state as TransactionHistoryFragment
                // Arguments here are binding then fragment, the reverse of the next line, because
                // each observer kind casts them in its own order.
                scope.observe(scope.mapState(TransactionItemSelector), SecondaryStateObserver(3, binding, fragment))
                scope.observe(scope.mapState(ActiveFilterCountSelector), TertiaryStateObserver(8, fragment, binding))
                return Unit
            }

            else -> {
                // The throwable is ignored, so removal happens the same way whether or not it is
                // null.
                val completer = p1 as Throwable?
                val it = receiver as Z_2
                // Removal holds the monitor of it.a. Other code touching it.b must lock the same
                // object.
                synchronized(it.a) {
                    it.b.remove(state as ad.j_2)
                }
                return Unit
            }
        }
    }
}
