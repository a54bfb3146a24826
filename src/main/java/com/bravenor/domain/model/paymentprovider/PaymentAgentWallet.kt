/*
 * Carries a wallet id, balance and currency so they can be passed as an Android Parcel. The id is
 * written as a string, while the balance and currency use Java serialization.
 * PaymentAgentWalletCreator reads them back in the order they were written.
 */
package com.bravenor.domain.model.paymentprovider

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal
import java.util.Currency

@Keep
data class PaymentAgentWallet(
    val id: String,
    val balance: BigDecimal,
    val currency: Currency,
) : Parcelable {

    class PaymentAgentWalletCreator : Parcelable.Creator<PaymentAgentWallet> {
        override fun createFromParcel(parcel: Parcel): PaymentAgentWallet =
            PaymentAgentWallet(
                id = parcel.readString()!!,
                balance = parcel.readSerializable() as BigDecimal,
                currency = parcel.readSerializable() as Currency
            )

        override fun newArray(size: Int): Array<PaymentAgentWallet?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentAgentWallet> = PaymentAgentWalletCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            // Serializing keeps the BigDecimal's exact scale, so 10.50 comes back as 10.50 rather
            // than 10.5.
            writeSerializable(balance)
            writeSerializable(currency)
        }
    }
}
