/*
 * A parcelable trading account choice of value and name with value equality. writeToParcel emits
 * value then name, and the creator reads them back in that order.
 */
package payment

import android.os.Parcel
import android.os.Parcelable

class TradingAccountItem(
    val value: String,
    val name: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TradingAccountItem> = object : Parcelable.Creator<TradingAccountItem> {
            // A null string read from the parcel fails the !! assertion with NullPointerException
            // instead of yielding an item.
            override fun createFromParcel(source: Parcel): TradingAccountItem {
                return TradingAccountItem(
                    value = source.readString()!!,
                    name = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TradingAccountItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(name)
    }

    override fun toString(): String {
        return "TradingAccountItem(value=$value, name=$name)"
    }

    /**
     * Equality depends only on value and name, so two separately built items with the same fields
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TradingAccountItem) return false

        if (value != other.value) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Uses the fields equals checks, keeping hash codes equal for equal accounts.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}
