/*
 * Holds a set of transaction history filter choices as a mutable value that can be passed through
 * a Parcel. The clear helpers reset each range filter as a unit. getListOfUnGroupedTypeIds expands
 * the selected group type ids into the ids of their member transaction types. writeToParcel and
 * CREATOR must handle the fields in the same order.
 */
package com.bravenor.ui.history.filter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import payment.TransactionGroup
import java.math.BigDecimal
import java.time.ZonedDateTime

@Keep
data class AppliedFilters(
    var nrOfFilterItems: Int = 0,
    var walletId: String? = null,
    var accountIds: List<String> = emptyList(),
    var stateIds: List<String> = emptyList(),
    var typeIds: List<String> = emptyList(),
    var dateTypeId: String? = null,
    var startDate: ZonedDateTime? = null,
    var endDate: ZonedDateTime? = null,
    var amountTypeId: String? = null,
    var minAmount: BigDecimal? = null,
    var maxAmount: BigDecimal? = null,
    var tradingPlatformIds: List<String> = emptyList(),
    var clientId: String? = null,
    var walletType: Int? = 1
) : Parcelable {

    /**
     * Resets the type id and both bounds together so no bound is left without its type.
     */
    fun clearAmountFilter() {
        amountTypeId = null
        minAmount = null
        maxAmount = null
    }

    /**
     * Resets the date type and both ends of the range together.
     */
    fun clearDateFilter() {
        dateTypeId = null
        startDate = null
        endDate = null
    }

    /**
     * Replaces each selected type id with the ids of its group's transaction types, flattened into
     * one list; an empty typeIds gives an empty list, and duplicates are kept.
     */
    fun getListOfUnGroupedTypeIds(): List<String> {
        // Type ids without a matching group fall back to the transfer group
        return typeIds.flatMap {
            (TransactionGroup.groups.find { group -> group.typeId == it } ?: TransactionGroup.TRANSFER)
                .transactionTypes
        }.map { it.id.toString() }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in the order createFromParcel reads them; changing one without the other
     * corrupts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(nrOfFilterItems)
        out.writeString(walletId)
        out.writeStringList(accountIds)
        out.writeStringList(stateIds)
        out.writeStringList(typeIds)
        out.writeString(dateTypeId)
        out.writeSerializable(startDate)
        out.writeSerializable(endDate)
        out.writeString(amountTypeId)
        out.writeSerializable(minAmount)
        out.writeSerializable(maxAmount)
        out.writeStringList(tradingPlatformIds)
        out.writeString(clientId)
        // The nullable Int is written as a presence flag: 3 writes 1 then 3, and null writes only
        // 0.
        val walletType = walletType
        if (walletType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(walletType)
        }
    }

    companion object CREATOR : Parcelable.Creator<AppliedFilters> {
        /**
         * Reads the fields in the order written; the last argument reads the flag and then the
         * value only when the flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel) = AppliedFilters(
            parcel.readInt(),
            parcel.readString(),
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            parcel.readString(),
            parcel.readSerializable() as ZonedDateTime?,
            parcel.readSerializable() as ZonedDateTime?,
            parcel.readString(),
            parcel.readSerializable() as BigDecimal?,
            parcel.readSerializable() as BigDecimal?,
            parcel.createStringArrayList()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<AppliedFilters>(size)
    }
}
