/*
 * Holds a product id and name that can be carried in an Android Parcel. writeToParcel and
 * createFromParcel must keep the same field order: the int first, then the string.
 */
package trading.product

import android.os.Parcel
import android.os.Parcelable

data class TradingProduct(val id: Int, val name: String) : Parcelable {

    object TradingProductCreator : Parcelable.Creator<TradingProduct> {
        /**
         * A null name in the parcel throws NullPointerException because of the !! assertion.
         */
        override fun createFromParcel(parcel: Parcel) =
            TradingProduct(parcel.readInt(), parcel.readString()!!)

        override fun newArray(size: Int): Array<TradingProduct?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TradingProduct> = TradingProductCreator
    }
}
