/*
 * Replaces the state's items with the given wallets after filtering them through
 * filterWalletsByTypeTen, leaving all other fields untouched.
 */
package ui.selranex.reports

import com.bravenor.domain.model.wallet.Wallet
import payment.filterWalletsByTypeTen

internal class WalletsToStateMapper(
    private val wallets: List<Wallet>,
) : Function1<IbReportsState, IbReportsState> {
    override fun invoke(state: IbReportsState) =
        state.copy(
            items = wallets.filterWalletsByTypeTen(),
        )
}
