package app.settings.telrania

import app.dashboard.viewmodel.AccountIdField
import app.dashboard.viewmodel.AccountSelectionMapper
import app.dashboard.viewmodel.ButtonStatePairMapper
import app.dashboard.viewmodel.ContentStatusField
import app.dashboard.viewmodel.DashboardStateCollector
import app.dashboard.viewmodel.DepositStatusField
import app.dashboard.viewmodel.ListStatePairMapper
import app.dashboard.viewmodel.LoadingFlagField
import app.dashboard.viewmodel.TimerPairMapper
import app.dashboard.viewmodel.VisibilityCollector
import app.jalnonor.filter.ScreenUpdateCollector
import app.ui.binding.FormFieldObserver
import app.ui.binding2.TabsScreenBinding
import app.ui.handlers.FragmentBindingConsumer
import app.ui.handlers.FragmentStateConsumer
import com.bravenor.ui.dashboard.DashboardFragment
import kotlin.jvm.internal.Lambda
import misalio.ViewBindingConsumer
import ui.util.StateObserverScope

/**
 * The kind picks the branch, and each branch casts p1, owner and extra to different types. A kind
 * paired with the wrong arguments throws ClassCastException.
 */
class DispatchLambda(
    val kind: Int,
    val owner: Any,
    val extra: Any,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // ──────────────────────────────────────────────────────────────────
            // Update state with the mailing address street and its validation
            // error flag
            // ──────────────────────────────────────────────────────────────────
            0 -> {
                val state = p1 as TelraNiaFormState
                val viewModel = extra as TelraNiaFormViewModel
                val value = owner as String
                // The street is stored even when it fails validation. The error flag is the
                // negation of isValidInput, so it shows exactly when the value is rejected.
                return state.copy(

                    mailingAddressStreet = value,

                    isMailingAddressLineAsciiErrorVisible = !viewModel.isValidInput(value)
                )
            }

            // ──────────────────────────────────────────────────────────────────
            // Observe the dashboard state slices and update the UI binding on
            // each emission
            // ──────────────────────────────────────────────────────────────────
            // Kind 1; kind 2 (the font resolver) is in DispatchLambdaLibraryInternals.
            else -> {
                val scope = p1 as StateObserverScope
                val fragment = owner as DashboardFragment
                val binding = extra as TabsScreenBinding

                // Eight observers are registered, each pairing one mapped state slice with a
                // consumer. Every consumer shares this fragment and binding, so all of them write
                // to the same views.
                scope.observe(
                    scope.mapState(TimerPairMapper.instance),
                    Loadable(2, fragment, binding),
                )

                scope.observe(
                    scope.mapState(ButtonStatePairMapper.instance),
                    FragmentStateConsumer(3, fragment, binding),
                )

                scope.observe(
                    scope.mapState(ListStatePairMapper.instance),
                    FragmentBindingConsumer(3, fragment, binding),
                )

                scope.observe(
                    scope.mapState(LoadingFlagField.instance),
                    ViewBindingConsumer(4, binding),
                )

                scope.observe(
                    scope.mapState(AccountSelectionMapper.instance),
                    FormFieldObserver(3, binding),
                )

                scope.observe(
                    scope.mapState(AccountIdField.instance),
                    DashboardStateCollector(binding, fragment),
                )

                scope.observe(
                    scope.mapState(DepositStatusField.instance),
                    ScreenUpdateCollector(2, fragment, binding),
                )

                scope.observe(
                    scope.mapState(ContentStatusField.instance),
                    VisibilityCollector(0, binding),
                )

                // invoke must return Any?, so Unit is returned explicitly.
                return Unit
            }

        }
    }

}
