/*
 * Acts as a lambda for two unrelated jobs chosen by kind, and returns Unit or a new state
 * accordingly. Kind 0 receives a StateObserverScope and subscribes the confirmation input binding
 * to three selector-mapped slices of state: the password, the invalid-password error and the
 * confirm-button flag. Any other kind is a reducer that takes LeadStep4State and returns an
 * updated copy. Source and payload are cast to what each kind expects, so callers must pass
 * matching objects.
 */
package settings.twofactorauth

import app.jalnonor.filter.ErrorStateCollector
import app.register.lead.LeadStep4State
import app.register.lead.TinReasonItem
import app.ui.binding2.InputFieldBinding
import app.ui.bindings.ViewStateCollector
import com.bravenor.ui.register.lead.step4.LeadStep4ViewModel
import com.bravenor.ui.settings.twofactorauth.TwoFactorAuthSettingsConfirmationFragment
import ui.util.StateObserverScope

public class ConfirmationStateCollector(
  private val kind: Int,
  private val source: Any,
  private val payload: Any?
) : Function1<Any?, Any?> {

  public override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        val scope = p1 as StateObserverScope
        val binding = source as InputFieldBinding
        val fragment = payload as TwoFactorAuthSettingsConfirmationFragment
        scope.observe(scope.mapState(PasswordSelector), ConfirmationStateBinder(0, binding))
        scope.observe(scope.mapState(InvalidPasswordErrorSelector),
            ErrorStateCollector(1, fragment, binding))
        scope.observe(scope.mapState(ConfirmButtonEnabledSelector),
            ViewStateCollector(3, binding))
        return Unit
      }

      else -> {
        val state = p1 as LeadStep4State
        val viewModel = source as LeadStep4ViewModel
        val payload = payload as List<TinReasonItem>
        // TIN reasons count as available when supportedNationalities is empty, or when the view
        // model reports broker eligibility and tinReasonItems is still null; for example, an empty
        // nationality list gives true whatever the other two values are. The payload list replaces
        // tinReasons in either case.
        return state.copy(
              isTinReasonsAvailable = viewModel.supportedNationalities.isEmpty() ||
                  (viewModel.isIntroducingBrokerEligible() && viewModel.tinReasonItems == null),
              tinReasons = payload
          )
      }
    }
  }
}
