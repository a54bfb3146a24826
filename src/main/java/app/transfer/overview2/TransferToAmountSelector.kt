/*
 * Pairs the destination amount with its currency from one state; either side may be null.
 */
package app.transfer.overview2

import java.math.BigDecimal
import java.util.Currency

internal object TransferToAmountSelector : (TransferOverviewState) -> Pair<BigDecimal?, Currency?> {
    override fun invoke(state: TransferOverviewState): Pair<BigDecimal?, Currency?> {
        return Pair(state.transferToAmount, state.transferToCurrency)
    }
}
