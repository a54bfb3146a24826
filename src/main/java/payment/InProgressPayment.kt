/*
 * A parcelable snapshot of a payment being made: target, provider, currency code, amount as text,
 * optional bank statement items and a comment. writeToParcel and CREATOR mirror each other field
 * for field, since a parcel is read back in the order it was written. Nested values are written
 * inline by their own writeToParcel and read back through their creators, and the bank statement
 * list is framed by a presence flag and a count.
 */
package payment

import android.os.Parcel
import android.os.Parcelable
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import kotlinx.parcelize.parcelableCreator

class InProgressPayment(
    val providerTarget: PaymentProviderTarget,
    val provider: PaymentProvider,
    val currencyCode: String,
    val amount: String,
    val bankStatements: List<BankStatementItem>?,
    val additionalComment: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InProgressPayment> = object : Parcelable.Creator<InProgressPayment> {
            override fun createFromParcel(source: Parcel): InProgressPayment {
                // The target is read with the creator found by parcelableCreator; it must consume
                // exactly what providerTarget.writeToParcel wrote, as the provider follows
                // immediately.
                return InProgressPayment(
                    providerTarget = parcelableCreator<PaymentProviderTarget>().createFromParcel(source),
                    provider = PaymentProvider.CREATOR.createFromParcel(source),
                    currencyCode = source.readString()!!,
                    amount = source.readString()!!,
                    // A presence flag, then the size, then the items.
                    bankStatements = if (source.readInt() == 0) {
                        null
                    } else {
                        // The count presizes the list, and each item is read through
                        // BankStatementItem's creator in the order written.
                        val size = source.readInt()
                        val list = ArrayList<BankStatementItem>(size)
                        repeat(size) { list.add(BankStatementItem.CREATOR.createFromParcel(source)) }
                        list
                    },
                    additionalComment = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<InProgressPayment?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        providerTarget.writeToParcel(dest, flags)
        provider.writeToParcel(dest, flags)
        dest.writeString(currencyCode)
        dest.writeString(amount)

        // Example: two items are written as 1, 2, then both items, while a null list is the single
        // int 0, so an empty list stays distinct from null.
        if (bankStatements == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val list = bankStatements
            dest.writeInt(list.size)
            for (i in list.indices) {
                val item = list[i]
                item.writeToParcel(dest, flags)
            }
        }

        // The comment comes after the list, so reading it back depends on the list framing being
        // consumed exactly.
        dest.writeString(additionalComment)
    }

    override fun toString(): String {
        return "InProgressPayment(providerTarget=$providerTarget, provider=$provider, currencyCode=$currencyCode, amount=$amount, bankStatements=$bankStatements, additionalComment=$additionalComment)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is InProgressPayment) return false

        if (providerTarget != other.providerTarget) return false
        if (provider != other.provider) return false
        if (currencyCode != other.currencyCode) return false
        if (amount != other.amount) return false
        // List equality compares items pairwise with BankStatementItem.equals, so the same items
        // in another order are not equal.
        if (bankStatements != other.bankStatements) return false
        if (additionalComment != other.additionalComment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = providerTarget.hashCode()
        result = 31 * result + provider.hashCode()
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + amount.hashCode()
        // A null list contributes 0, matching equals, where two null lists count as equal.
        result = 31 * result + (bankStatements?.hashCode() ?: 0)
        result = 31 * result + additionalComment.hashCode()
        return result
    }
}
