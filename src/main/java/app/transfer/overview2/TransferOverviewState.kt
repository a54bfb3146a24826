package app.transfer.overview2

import com.bravenor.domain.model.transfer.ExchangeRate
import com.bravenor.domain.model.transfer.TransferTargetItem
import java.math.BigDecimal
import java.util.Currency

/**
 * Class for storing UI State of TransferOverviewFragment
 *
 * @param [isInProgress] Is transfer in progress
 */
data class TransferOverviewState(
    val isInProgress: Boolean = false,
    val transferFrom: TransferTargetItem? = null,
    val transferFromAmount: BigDecimal? = null,
    val transferFromCurrency: Currency? = null,
    val transferTo: TransferTargetItem? = null,
    val transferToAmount: BigDecimal? = null,
    val transferToCurrency: Currency? = null,
    val exchangeRate: ExchangeRate? = null,
)
