/*
 * Links the login state to the screen's views. When invoked with an observer scope, it maps the
 * state through each of the five selectors and observes each result with its own consumer. Each
 * consumer is built from the CodeEntryBinding held as navigator, and the first three also take the
 * fragment.
 */
package app.twofactor.login

import app.jalnonor.filter.ScreenUpdateCollector
import app.settings.telrania.FormErrorConsumer
import app.settings.telrania.ViewStateConsumer
import app.ui.binding.FragmentStateConsumer
import app.ui.binding.ViewPropertyConsumer
import app.ui.binding2.CodeEntryBinding
import com.bravenor.ui.twofactorauthlogin.TwoFactorAuthLoginFragment
import ui.util.StateObserverScope

internal class StateObserverLauncher(
    private val fragment: TwoFactorAuthLoginFragment,
    private val navigator: CodeEntryBinding
) : (StateObserverScope) -> Unit {

    /**
     * One observation per selector; the integer passed to each consumer is given as it stands.
     */
    override fun invoke(scope: StateObserverScope) = with(scope) {
        observe(mapState(NotifiedMediumsSelector), FormErrorConsumer(1, fragment, navigator))
        observe(mapState(ResendAvailableSelector), ScreenUpdateCollector(1, fragment, navigator))
        observe(mapState(CodeErrorVisibleSelector), FragmentStateConsumer(4, fragment, navigator))
        observe(mapState(InProgressSelector), ViewPropertyConsumer(3, navigator))
        observe(mapState(TwoFactorInputEnabledSelector), ViewStateConsumer(2, navigator))
    }
}
