/*
 * Describes one payment method with its display texts, optional regulator and logo data, currency,
 * fee and amount limits, and makes it Parcelable. writeToParcel writes the nine strings first and
 * then the four serialized values. PaymentProviderCreator reads them back in exactly that order,
 * and CREATOR exposes it for unparcelling.
 */
package com.bravenor.domain.model.paymentprovider

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal
import java.util.Currency

@Keep
data class PaymentProvider(
    val methodId: String,
    val categoryId: String,
    val name: String,
    val methodName: String,
    val regulator: String?,
    val description: String,
    val logoBody: String?,
    val logoUrl: String?,
    val fundingTime: String,
    val currency: Currency,
    val fee: BigDecimal,
    val minAmount: BigDecimal,
    val maxAmount: BigDecimal,
) : Parcelable {

    class PaymentProviderCreator : Parcelable.Creator<PaymentProvider> {
        /**
         * Only regulator, logoBody and logoUrl are read without !!, so a null written for them
         * survives the round trip. A null in any other string field throws a NullPointerException
         * here.
         */
        override fun createFromParcel(parcel: Parcel): PaymentProvider =
            PaymentProvider(
                methodId = parcel.readString()!!,
                categoryId = parcel.readString()!!,
                name = parcel.readString()!!,
                methodName = parcel.readString()!!,
                regulator = parcel.readString(),
                description = parcel.readString()!!,
                logoBody = parcel.readString(),
                logoUrl = parcel.readString(),
                fundingTime = parcel.readString()!!,
                currency = parcel.readSerializable() as Currency,
                fee = parcel.readSerializable() as BigDecimal,
                minAmount = parcel.readSerializable() as BigDecimal,
                maxAmount = parcel.readSerializable() as BigDecimal,
            )

        override fun newArray(size: Int): Array<PaymentProvider?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentProvider> = PaymentProviderCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(methodId)
            writeString(categoryId)
            writeString(name)
            writeString(methodName)
            writeString(regulator)
            writeString(description)
            writeString(logoBody)
            writeString(logoUrl)
            writeString(fundingTime)
            // The currency and the three BigDecimal amounts are serialized and then cast back on
            // read. If the read order drifted from this write order, those casts would fail with a
            // ClassCastException.
            writeSerializable(currency)
            writeSerializable(fee)
            writeSerializable(minAmount)
            writeSerializable(maxAmount)
        }
    }
}
