package trading.product

import android.os.Parcel
import android.os.Parcelable

/**Represents the leverage setting of a trading account.
 *
 * @property id Unique identifier of the leverage setting.
 * @property name Name of the leverage setting.
 */
data class TradingAccountLeverage(
    val id: String,
    val name: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The id comes first and then the name, and createFromParcel reads in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TradingAccountLeverage> {
        /**
         * Both strings are asserted non-null, so a parcel with a null id or name fails here.
         */
        override fun createFromParcel(parcel: Parcel): TradingAccountLeverage {
            return TradingAccountLeverage(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TradingAccountLeverage?> {
            return arrayOfNulls(size)
        }
    }
}
