/*
 * Wraps the amount and volume from a successful IB reports fetch in BigDecimal and copies them
 * into the reports state, leaving every other field untouched.
 */
package ui.selranex.reports

import app.ib.GetIbReportsUseCase.Result
import java.math.BigDecimal

internal class CommissionRangeMapper(
    private val result: Result.Success,
) : Function1<IbReportsState, IbReportsState> {
    override fun invoke(state: IbReportsState) =
        state.copy(
            commissionAmount = BigDecimal(result.amount),
            commissionVolume = BigDecimal(result.volume),
        )
}
