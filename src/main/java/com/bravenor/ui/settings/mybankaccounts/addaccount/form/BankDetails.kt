/*
 * Holds bank details as a Parcelable with hand-written parcel code; each field is mutable and
 * defaults to an empty string. The write and read orders must match.
 */
package com.bravenor.ui.settings.mybankaccounts.addaccount.form

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * This data class is used to write and read data to and from the Parcel
 * */

@Keep
data class BankDetails(
    var bankName: String = "",
    var bankAddress: String = "",
    var beneficiaryName: String = "",
    var bankAccount: String = "",
    var swiftCode: String = "",
    var sortCode: String = ""
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Writes the six fields in a fixed order, which createFromParcel reads back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(bankName)
        writeString(bankAddress)
        writeString(beneficiaryName)
        writeString(bankAccount)
        writeString(swiftCode)
        writeString(sortCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankDetails> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<BankDetails> {
        /**
         * Each !! throws if a null string is read. Fields written by writeToParcel are never null,
         * so a round trip through it succeeds.
         */
        override fun createFromParcel(parcel: Parcel) = BankDetails(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<BankDetails>(size)
    }
}
