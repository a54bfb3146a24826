package trading.product

import android.os.Parcel
import android.os.Parcelable
import app.campaign.BusinessRule
import com.bravenor.domain.model.Restriction
import java.math.BigDecimal
import java.time.Instant
import java.util.Currency

/**Represents a trading account.
 *
 * @property id Unique identifier of the trading account.
 * @property name Name of the trading account.
 * @property clientId Identifier of the client associated with the account.
 * @property walletId Identifier of the wallet associated with the account.
 * @property type Type of the trading account.
 * @property groupId Identifier of the group to which the account belongs.
 * @property currency Currency of the trading account.
 * @property leverage Leverage information of the trading account.
 * @property platformType Type of the trading platform.
 * @property platformId Identifier of the trading platform.
 * @property isDynamicLeverage Indicates whether the leverage is dynamic.
 * @property restrictions List of restrictions applied to the account.
 * @property balance Balance of the trading account.
 * @property equity Equity of the trading account.
 * @property introducingBroker Introducing broker associated with the account.
 * @property createdDate Timestamp when the account was created.
 * @property status Status of the trading account.
 * @property campaigns Campaigns associated with the trading account.
 * @property externalId External identifier of the trading account, if available.
 * @property businessRules Business rules applied to the trading account.
 */

data class TradingAccount(
    val id: String,
    val name: String,
    val clientId: String,
    val walletId: String,
    val type: String,
    val groupId: String,
    val currency: Currency,
    val leverage: TradingAccountLeverage,
    val platformType: String,
    val platformId: Int,
    val isDynamicLeverage: Boolean,
    val restrictions: List<Restriction>,
    val balance: BigDecimal,
    val equity: String,
    val introducingBroker: String?,
    val createdDate: Instant,
    val status: AccountStatus,
    val campaigns: List<TradingAccountCampaign>,
    val externalId: String?,
    val businessRules: List<BusinessRule>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in exactly
     * this sequence, so any reorder or insert must change both sides together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(clientId)
        dest.writeString(walletId)
        dest.writeString(type)
        dest.writeString(groupId)
        // Currency and Instant are written as Serializable and cast back on read, so the types
        // written here must match the casts in createFromParcel.
        dest.writeSerializable(currency)
        // Leverage is written inline rather than as a nested Parcelable, so it must be read inline
        // at the same position.
        leverage.writeToParcel(dest, flags)
        dest.writeString(platformType)
        dest.writeInt(platformId)
        // The boolean is stored as an int: 1 for true, 0 for false. On read, any non-zero value
        // counts as true.
        dest.writeInt((if (isDynamicLeverage) 1 else 0))
        // Each list is written as a count followed by that many elements; an empty list writes
        // only 0.
        dest.writeInt(restrictions.size)
        // Restrictions are stored by enum name. Restriction.valueOf throws if a name is not a
        // constant of the reading build.
        restrictions.forEach { dest.writeString(it.name) }
        dest.writeSerializable(balance)
        dest.writeString(equity)
        // introducingBroker and externalId may be null, so their reads skip the non-null
        // assertion.
        dest.writeString(introducingBroker)
        dest.writeSerializable(createdDate)
        // Status is stored by enum name and restored with AccountStatus.valueOf.
        dest.writeString(status.name)
        dest.writeInt(campaigns.size)
        campaigns.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(externalId)
        dest.writeInt(businessRules.size)
        businessRules.forEach { it.writeToParcel(dest, flags) }
    }

    /**
     * Every read below consumes the parcel in order. A mismatch with writeToParcel shifts all
     * later fields or fails a cast.
     */
    companion object CREATOR : Parcelable.Creator<TradingAccount> {
        override fun createFromParcel(parcel: Parcel): TradingAccount {
            return TradingAccount(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Currency,
                TradingAccountLeverage.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() != 0) true else false,
                parcel.readInt().let { size ->
                    ArrayList<Restriction>(size).apply {
                        // The loop reads exactly the count written before the list; for a count of
                        // 2 it reads two names.
                        repeat(size) {
                            add(Restriction.valueOf(parcel.readString()!!))
                        }
                    }
                },
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as Instant,
                AccountStatus.valueOf(parcel.readString()!!),
                parcel.readInt().let { size ->
                    ArrayList<TradingAccountCampaign>(size).apply {
                        // Each campaign reads its own fields in the order its writeToParcel wrote
                        // them.
                        repeat(size) {
                            add(TradingAccountCampaign.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                parcel.readInt().let { size ->
                    ArrayList<BusinessRule>(size).apply {
                        repeat(size) {
                            // BusinessRule must read back exactly what its writeToParcel wrote, or
                            // externalId and later data are misread.
                            add(BusinessRule.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<TradingAccount?> {
            return arrayOfNulls(size)
        }
    }
}
