/*
 * Returns a state transform that hides the overlay and recomputes the trading, IB and PA menu
 * flags from an account that may be null.
 */
package app.main

import app.account.model.User
import com.bravenor.ui.main.SignInViewModel

internal class AccountStateReducer(
    private val viewModel: SignInViewModel,
    private val account: User?
) : (MainState) -> MainState {
    /**
     * A null account makes both IB and PA visibility flags false, because each check needs a
     * non-null value to pass.
     */
    override fun invoke(state: MainState): MainState =
        state.copy(
            isOverlayVisible = false,
            isTradingMenuItemVisible = with(viewModel) { account.isNonPartner },
            isIbMenuItemVisible = account?.introducingBroker != null || account?.isIntroducingBrokerRegistrationAllowed == true,
            isPaMenuItemVisible = account?.clientPaymentAgent?.isActive == true,
            isPaMenuItemEnabled = with(viewModel) { account.isStatusAllowed },
        )
}
