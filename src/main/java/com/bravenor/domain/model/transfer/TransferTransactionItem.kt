package com.bravenor.domain.model.transfer

import android.os.Parcelable
import androidx.annotation.Keep
import com.bravenor.ui.payment.transfer.TargetDirection
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * A transfer between two of the client's wallets or trading accounts as the overview screen shows
 * it: both sides, both amounts, which side the amount was entered on and the rate used.
 */
@Keep
@Parcelize
data class TransferTransactionItem(
    val fromTarget: TransferTargetItem,
    val toTarget: TransferTargetItem,
    val fromAmount: BigDecimal,
    val toAmount: BigDecimal,
    val targetDirection: TargetDirection,
    val exchangeRate: ExchangeRate?,
) : Parcelable
