package com.bravenor.domain.model.ib

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Loyalty reward.
 *
 * @param [id] An ID of the reward.
 * @param [tierId] A tier to which participant belongs.
 * @param [loyaltyBonusStatusId] A status of loyalty reward.
 * @param [transactionId] An optional transaction ID of the reward.
 */
@Keep
data class LoyaltyReward(
    val id: String,
    val tierId: Int,
    val loyaltyBonusStatusId: Int,
    val transactionId: String?
) : Parcelable {

    /**
     * Write order must match the reader in RewardCreator: id, tierId, loyaltyBonusStatusId,
     * transactionId.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeInt(tierId)
            writeInt(loyaltyBonusStatusId)
            // writeString accepts null, so a missing transactionId is read back as null.
            writeString(transactionId)
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyReward> = RewardCreator()
    }

    class RewardCreator : Parcelable.Creator<LoyaltyReward> {

        /**
         * Only id is asserted non-null; transactionId stays nullable, matching the field.
         */
        override fun createFromParcel(parcel: Parcel): LoyaltyReward =
            LoyaltyReward(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<LoyaltyReward?> = arrayOfNulls(size)
    }
}
