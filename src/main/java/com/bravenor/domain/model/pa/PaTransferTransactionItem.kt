/*
 * Hand-written Parcelable support for a PA transfer item. writeToParcel writes each field in a
 * fixed order, and PaTransferTransactionItemCreator reads them back in that same order to rebuild
 * the item, so any change to one side must be mirrored on the other. CREATOR exposes the creator
 * to Android's Parcel machinery.
 */
package com.bravenor.domain.model.pa

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.domain.model.wallet.Wallet
import java.math.BigDecimal
import java.util.Currency

@Keep
data class PaTransferTransactionItem(
    val paWallet: Wallet,
    val clientWalletId: String,
    val clientWalletName: String,
    val clientName: String,
    val currency: Currency,
    val amount: BigDecimal,
    val paymentSystem: String,
    val bankAccount: String,
    val comment: String?,
    val campaignAccount: String?,
    val proofOfPayment: DocumentPhoto
) : Parcelable {

    class PaTransferTransactionItemCreator :
        Parcelable.Creator<PaTransferTransactionItem> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them; a mismatch shifts every
         * later read.
         */
        override fun createFromParcel(parcel: Parcel) =
            PaTransferTransactionItem(
                paWallet = Wallet.CREATOR.createFromParcel(parcel),
                clientWalletId = parcel.readString()!!,
                clientWalletName = parcel.readString()!!,
                clientName = parcel.readString()!!,
                currency = parcel.readSerializable() as Currency,
                amount = parcel.readSerializable() as BigDecimal,
                paymentSystem = parcel.readString()!!,
                bankAccount = parcel.readString()!!,
                comment = parcel.readString(),
                campaignAccount = parcel.readString(),
                proofOfPayment = parcel.readParcelable(PaTransferTransactionItem::class.java.classLoader)!!
            )

        override fun newArray(size: Int): Array<PaTransferTransactionItem?> =
            arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Wallet is written inline, without its class name
            paWallet.writeToParcel(this, flags)
            writeString(clientWalletId)
            writeString(clientWalletName)
            writeString(clientName)
            writeSerializable(currency)
            writeSerializable(amount)
            writeString(paymentSystem)
            writeString(bankAccount)
            // Nullable fields go through writeString, which accepts null, and readString returns
            // null for them.
            writeString(comment)
            writeString(campaignAccount)
            writeParcelable(proofOfPayment, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaTransferTransactionItem> =
            PaTransferTransactionItemCreator()
    }
}
