/*
 * Wires slices of screen state to view consumers. Each observe call pairs a selector, mapped over
 * the state, with a consumer built from a binding or a fragment. The mode decides which screen is
 * wired, and the two constructor references are cast to different types in each mode.
 */
package Vb

import com.bravenor.ui.settings.twofactorauth.authapp.AuthAppSetupFragment
import app.readdocument.VisibilityCollector
import app.readdocument.ViewStateCollector
import app.cybero.StateCollector
import app.bravovex.RalnoNorCollector
import app.bravovex.RalnoNorSelector
import app.ui.binding2.ConstraintToolbarBinding
import app.ui.binding2.AuthAppSetupFragmentBinding
import app.ui.forms.StateBinder
import com.bravenor.ui.settings.ib.documents.FenteFenDocumentsFragment
import misalio.KycLeadViewStateCollector
import ui.selranex.reports.ViewUpdateConsumer
import ui.util.StateObserverScope

/**
 * target and owner are untyped here and cast inside invoke.
 */
class StateObserverBlock(
    private val mode: Int,
    private val target: Any?,
    private val owner: Any?,
) : Function1<StateObserverScope, Unit> {
    override fun invoke(scope: StateObserverScope) {
        // mode 0 observes the authenticator app setup screen, any other mode the IB materials documents screen
        when (mode) {
            0 -> {
                // In mode 0, target must be the setup binding and owner the fragment; any other
                // type throws ClassCastException at these casts.
                val binding = this.target as AuthAppSetupFragmentBinding
                val fragment = this.owner as AuthAppSetupFragment
                // The progress flag goes to a consumer that holds only the binding.
                scope.observe(
                    scope.mapState(IsInProgressSelector),
                    ViewUpdateConsumer(4, binding)
                )
                // The key and the copy flag go together to a collector that is given both the
                // binding and the fragment.
                scope.observe(
                    scope.mapState(KeyStateSelector),
                    KycLeadViewStateCollector(1, binding, fragment)
                )
                scope.observe(
                    scope.mapState(IsContinueEnabledSelector),
                    StateCollector(4, binding)
                )
                // Code errors reach a collector holding the fragment and the binding, while key
                // errors and setup success reach collectors holding only the fragment.
                scope.observe(
                    scope.mapState(CodeErrorSelector),
                    CodeErrorCollector(fragment, binding)
                )
                scope.observe(
                    scope.mapState(AuthKeyErrorSelector),
                    ViewStateCollector(3, fragment)
                )
                scope.observe(
                    scope.mapState(IsSetupSuccessfulSelector),
                    VisibilityCollector(3, fragment)
                )
            }
            else -> {
                // The roles swap in this branch: target is the fragment and owner is the toolbar
                // binding, so callers must pass them in that order.
                val fragment = this.target as FenteFenDocumentsFragment
                val binding = this.owner as ConstraintToolbarBinding
                scope.observe(
                    scope.mapState(RalnoNorSelector),
                    RalnoNorCollector(fragment)
                )
                // This IsInProgressSelector is the app.bravovex one, not the Vb selector used in
                // mode 0.
                scope.observe(
                    scope.mapState(app.bravovex.IsInProgressSelector),
                    StateBinder(5, binding)
                )
            }
        }
    }
}
