/*
 * Holds a conversion rate between two currencies as a parcelable value that can be passed through
 * Android bundles.
 */
package com.bravenor.domain.model.transfer

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.util.Currency

@Keep
@Parcelize
data class ExchangeRate(
    val baseCurrency: Currency,
    val quoteCurrency: Currency,
    val rate: BigDecimal,
): Parcelable
