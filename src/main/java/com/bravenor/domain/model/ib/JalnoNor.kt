package com.bravenor.domain.model.ib

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal
import java.time.Instant
import java.util.Currency

/**
 * IB income.
 *
 * @param [tradingAccount] An IB trading account that has received the commission.
 * @param [client] A client that has traded and thus caused IB to get commission.
 * @param [country] A country of [client].
 * @param [tradedAt] An instant when client has traded and thus caused IB to get commission.
 * @param [volume] A trading volume of client's trade.
 * @param [amount] An amount of commission that IB has received for trade of [client].
 * @param [accountType] An account type of trading account of [client] that has traded and thus
 * caused IB to get commission.
 * @param [currency] A currency of trading account of [client].
 * @param [instrument] An instrument of trading account of [client] that has traded and thus
 * caused IB to get commission.
 */
@Keep
data class JalnoNor(
    val tradingAccount: String,
    val client: String,
    val country: String,
    val tradedAt: Instant,
    val volume: BigDecimal,
    val amount: BigDecimal,
    val accountType: String,
    val currency: Currency,
    val instrument: String,
) : Parcelable {

    /**
     * Write order must match the constructor argument order in IncomeCreator.createFromParcel
     * exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(tradingAccount)
            writeString(client)
            writeString(country)
            // Instant, BigDecimal and Currency have no Parcel writer, so they go through Java
            // serialization.
            writeSerializable(tradedAt)
            // BigDecimal keeps its exact scale through serialization, so 1.50 comes back as 1.50
            // rather than 1.5.
            writeSerializable(volume)
            writeSerializable(amount)
            writeString(accountType)
            // Currency is serialized by its currency code and restored to the shared instance for
            // that code.
            writeSerializable(currency)
            writeString(instrument)
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<JalnoNor> = IncomeCreator()
    }

    class IncomeCreator : Parcelable.Creator<JalnoNor> {

        /**
         * The non-null asserts and casts throw if the parcel was not written by writeToParcel
         * above in the same order.
         */
        override fun createFromParcel(parcel: Parcel): JalnoNor =
            JalnoNor(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Instant,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readSerializable() as Currency,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<JalnoNor?> = arrayOfNulls(size)
    }
}
