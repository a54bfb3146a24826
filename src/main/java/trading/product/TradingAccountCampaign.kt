package trading.product

import android.os.Parcel
import android.os.Parcelable
import app.campaign.CampaignType
import java.math.BigDecimal

/** Represents a campaign attached to a trading account.
 *
 * @property id Unique identifier of the campaign.
 * @property type Type of the campaign.
 * @property key Key associated with the campaign.
 * @property name Name of the campaign.
 * @property minDepositAmount Minimum deposit amount of the campaign.
 * @property defaultCurrencyId ID of the default currency used in the campaign.
 * @property tradingAccountCurrencyMinDepositAmount Minimum deposit amount in the trading account's currency.
 */

data class TradingAccountCampaign(
    val id: String,
    val type: CampaignType,
    val key: String,
    val name: String,
    val minDepositAmount: BigDecimal?,
    val defaultCurrencyId: String,
    val tradingAccountCurrencyMinDepositAmount: BigDecimal?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes follow constructor order, and createFromParcel reads in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Type is stored by enum name, so renaming a CampaignType constant breaks reading of
        // parcels written before the rename.
        dest.writeString(type.name)
        dest.writeString(key)
        dest.writeString(name)
        // Both amounts are nullable and written as Serializable, so a null is stored and read back
        // as null.
        dest.writeSerializable(minDepositAmount)
        dest.writeString(defaultCurrencyId)
        dest.writeSerializable(tradingAccountCurrencyMinDepositAmount)
    }

    companion object CREATOR : Parcelable.Creator<TradingAccountCampaign> {
        /**
         * Only the two amounts may be null; a null in any string field fails the non-null
         * assertion.
         */
        override fun createFromParcel(parcel: Parcel): TradingAccountCampaign {
            return TradingAccountCampaign(
                parcel.readString()!!,
                CampaignType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<TradingAccountCampaign?> {
            return arrayOfNulls(size)
        }
    }
}
