/*
 * Models a client's wallet with its currency, balance, reserved amount, transactions and
 * restrictions, and flattens it into an Android Parcel and back. writeToParcel and
 * createFromParcel must handle fields in the same order. Each list is written as a count followed
 * by its items.
 */
package com.bravenor.domain.model.wallet

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bravenor.domain.model.Restriction
import java.math.BigDecimal
import java.util.Currency

@Keep
data class Wallet(
    val id: String,
    val clientId: String,
    val name: String,
    val currency: Currency,
    val balance: BigDecimal,
    val reserved: BigDecimal,
    val transactions: List<Transaction> = mutableListOf(),
    val restrictions: List<Restriction>,
    val walletType: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(clientId)
        out.writeString(name)
        out.writeSerializable(currency)
        out.writeSerializable(balance)
        out.writeSerializable(reserved)
        // Each transaction writes itself inline after the count. Reading calls Transaction.CREATOR
        // that many times, so each transaction must read back exactly what it wrote.
        out.writeInt(transactions.size)
        for (transaction in transactions) {
            transaction.writeToParcel(out, flags)
        }
        out.writeInt(restrictions.size)
        // Restrictions are stored by name and rebuilt with Restriction.valueOf, so a name with no
        // matching constant fails to read back.
        for (restriction in restrictions) {
            out.writeString(restriction.name)
        }
        out.writeInt(walletType)
    }

    companion object CREATOR : Parcelable.Creator<Wallet> {
        /**
         * The !! on each string relies on the non-null values written above. Each List(count)
         * reads exactly count items before the next field is read.
         */
        override fun createFromParcel(parcel: Parcel): Wallet = Wallet(
            id = parcel.readString()!!,
            clientId = parcel.readString()!!,
            name = parcel.readString()!!,
            currency = parcel.readSerializable() as Currency,
            balance = parcel.readSerializable() as BigDecimal,
            reserved = parcel.readSerializable() as BigDecimal,
            transactions = List(parcel.readInt()) { Transaction.CREATOR.createFromParcel(parcel) },
            restrictions = List(parcel.readInt()) { Restriction.valueOf(parcel.readString()!!) },
            walletType = parcel.readInt(),
        )

        override fun newArray(size: Int): Array<Wallet?> = arrayOfNulls(size)
    }
}
