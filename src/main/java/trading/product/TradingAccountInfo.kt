/*
 * Carries a trading platform, a product and account-count limits with their open permissions, and
 * writes them to and reads them from an Android Parcel. The Parcel stores no field names and is
 * read back in sequence, so writeToParcel and createFromParcel must keep the same field order.
 */
package trading.product

import android.os.Parcel
import android.os.Parcelable

data class TradingAccountInfo(
    val platform: TradingPlatform,
    val product: TradingProduct,
    val activeAccountsCount: Int,
    val maxAccountsAllowed: Int,
    val allowToOpenAccount: Boolean,
    val maxDemoAccountsAllowed: Int,
    val allowToOpenDemoAccount: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The platform is stored as its enum name and restored with valueOf, so renaming a
        // constant breaks reading older parcels.
        dest.writeString(platform.name)
        // The product writes its fields inline here, so TradingProduct.CREATOR must read back
        // exactly those fields.
        product.writeToParcel(dest, flags)
        dest.writeInt(activeAccountsCount)
        dest.writeInt(maxAccountsAllowed)
        // Booleans are stored as ints, 1 for true and 0 for false; reading treats any non-zero
        // value as true.
        dest.writeInt((if (allowToOpenAccount) 1 else 0))
        dest.writeInt(maxDemoAccountsAllowed)
        dest.writeInt((if (allowToOpenDemoAccount) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<TradingAccountInfo> {
        override fun createFromParcel(parcel: Parcel): TradingAccountInfo {
            return TradingAccountInfo(
                TradingPlatform.valueOf(parcel.readString()!!),
                TradingProduct.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() != 0) true else false,
                parcel.readInt(),
                if (parcel.readInt() != 0) true else false
            )
        }

        override fun newArray(size: Int): Array<TradingAccountInfo?> {
            return arrayOfNulls(size)
        }
    }
}
