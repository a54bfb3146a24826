/*
 * Holds one flag that says whether a demo account is allowed, and parcels it as a single int.
 */
package trading.product

import android.os.Parcel
import android.os.Parcelable

data class TradingAccountsConfiguration(val demoAccountAllowed: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is written as 1 or 0, and createFromParcel reads any non-zero value as true.
        dest.writeInt((if (demoAccountAllowed) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<TradingAccountsConfiguration> {
        override fun createFromParcel(parcel: Parcel): TradingAccountsConfiguration {
            return TradingAccountsConfiguration(if (parcel.readInt() != 0) true else false)
        }

        override fun newArray(size: Int): Array<TradingAccountsConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
