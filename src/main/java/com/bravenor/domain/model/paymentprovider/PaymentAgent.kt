/*
 * Hand-written Parcelable support for a payment agent. writeToParcel writes scalar fields, then
 * the nested power of attorney, wallet and profiles inline without class names.
 * PaymentAgentCreator reads them back in the same order. The profiles list is framed by a count so
 * the reader knows how many entries follow.
 */
package com.bravenor.domain.model.paymentprovider

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class PaymentAgent(
    val id: String,
    val website: String?,
    val singleTransactionLimit: BigDecimal,
    val dailyTransactionLimit: BigDecimal,
    val todaysTransaction: BigDecimal,
    val powerOfAttorney: PowerOfAttorney,
    val powerOfAttorneyUrl: String,
    val wallet: PaymentAgentWallet,
    val profiles: List<PaymentAgentProfile>
) : Parcelable {

    class PaymentAgentCreator : Parcelable.Creator<PaymentAgent> {
        override fun createFromParcel(parcel: Parcel) =
            PaymentAgent(
                id = parcel.readString()!!,
                website = parcel.readString(),
                singleTransactionLimit = parcel.readSerializable() as BigDecimal,
                dailyTransactionLimit = parcel.readSerializable() as BigDecimal,
                todaysTransaction = parcel.readSerializable() as BigDecimal,
                powerOfAttorney = parcelableCreator<PowerOfAttorney>().createFromParcel(parcel),
                powerOfAttorneyUrl = parcel.readString()!!,
                wallet = PaymentAgentWallet.CREATOR.createFromParcel(parcel),
                profiles = parcel.readInt().let { size ->
                    ArrayList<PaymentAgentProfile>(size).apply {
                        repeat(size) { add(PaymentAgentProfile.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )

        override fun newArray(size: Int): Array<PaymentAgent?> =
            arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            // website is nullable, and writeString records the null so readString returns it.
            writeString(website)
            writeSerializable(singleTransactionLimit)
            writeSerializable(dailyTransactionLimit)
            writeSerializable(todaysTransaction)
            powerOfAttorney.writeToParcel(this, flags)
            writeString(powerOfAttorneyUrl)
            // The wallet is written inline and read back with PaymentAgentWallet.CREATOR.
            wallet.writeToParcel(this, flags)
            // Size-prefixed list of profiles, each written inline
            writeInt(profiles.size)
            // Profiles carry no class name, so each one is rebuilt as PaymentAgentProfile on read.
            for (profile in profiles) {
                profile.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        /**
         * CREATOR is exposed as a static field for Android's Parcelable lookup.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentAgent> = PaymentAgentCreator()
    }
}
