/*
 * Holds a payment agent's identity, contact details and social media links, and turns them into an
 * Android Parcel and back. writeToParcel writes the five strings, then the list size, then each
 * element. The nested creator reads them back in that same order, and CREATOR exposes that creator
 * to the platform.
 */
package com.bravenor.domain.model.paymentprovider

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PaymentAgentProfile(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val socialMedia: List<SocialMedia>,
) : Parcelable {

    /**
     * This is computed in the class body, so it is never parcelled and is rebuilt on each
     * construction, and it is left out of equals, hashCode, copy and toString. For example, "Ann"
     * with an empty lastName gives "Ann " with a trailing space.
     */
    val fullName = "$firstName $lastName"

    class PaymentAgentProfileCreator : Parcelable.Creator<PaymentAgentProfile> {
        override fun createFromParcel(parcel: Parcel): PaymentAgentProfile =
            PaymentAgentProfile(
                id = parcel.readString()!!,
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                email = parcel.readString()!!,
                phone = parcel.readString()!!,
                // The list is stored as its size followed by the elements themselves
                socialMedia = parcel.readInt().let { size ->
                    ArrayList<SocialMedia>(size).apply {
                        repeat(size) { add(parcelableCreator<SocialMedia>().createFromParcel(parcel)) }
                    }
                }
            )

        override fun newArray(size: Int): Array<PaymentAgentProfile?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentAgentProfile> = PaymentAgentProfileCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * A Parcel has no keys, so this order must match createFromParcel field for field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeString(firstName)
            writeString(lastName)
            writeString(email)
            writeString(phone)
            writeInt(socialMedia.size)
            socialMedia.forEach { it.writeToParcel(this, flags) }
        }
    }
}
