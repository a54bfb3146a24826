/*
 * A parcelable bank statement entry of value, name and label, with equality by value. CREATOR and
 * writeToParcel must keep the same field order, value, name, then label, because a parcel is read
 * back positionally.
 */
package payment

import android.os.Parcel
import android.os.Parcelable

class BankStatementItem(
    val value: String,
    val name: String,
    val label: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankStatementItem> = object : Parcelable.Creator<BankStatementItem> {
            override fun createFromParcel(parcel: Parcel): BankStatementItem {
                // The !! asserts make a parcel holding a null string fail with
                // NullPointerException instead of building an item.
                return BankStatementItem(
                    value = parcel.readString()!!,
                    name = parcel.readString()!!,
                    label = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<BankStatementItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero declares that no file descriptors are among the parcel contents.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(name)
        dest.writeString(label)
    }

    override fun toString(): String {
        return "BankStatementItem(value=$value, name=$name, label=$label)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BankStatementItem) return false

        if (value != other.value) return false
        if (name != other.name) return false
        if (label != other.label) return false

        return true
    }

    /**
     * Combines the same three fields equals compares with the usual 31 multiplier, so equal items
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + label.hashCode()
        return result
    }
}
