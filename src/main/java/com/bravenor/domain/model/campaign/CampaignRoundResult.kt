/*
 * Holds one campaign round's time, volume, rebate and tier, plus a mutable collapsed flag that
 * defaults to true, and makes it Parcelable. The Instant and the three BigDecimal values are
 * passed with writeSerializable, and the flag is passed as an int.
 */
package com.bravenor.domain.model.campaign

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal
import java.time.Instant

@Keep
data class CampaignRoundResult(
    val round: Instant,
    val volume: BigDecimal,
    val rebate: BigDecimal,
    val tier: BigDecimal,
    var isCollapsed: Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(round)
        parcel.writeSerializable(volume)
        parcel.writeSerializable(rebate)
        parcel.writeSerializable(tier)
        // The flag goes as 1 or 0. createFromParcel treats any nonzero int as true, so isCollapsed
        // keeps its value after a round trip.
        parcel.writeInt(if (isCollapsed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignRoundResult> {
        override fun createFromParcel(parcel: Parcel): CampaignRoundResult {
            // Each cast assumes the values arrive in the written order: Instant first, then three
            // BigDecimals. An Instant read where a BigDecimal is expected throws
            // ClassCastException.
            return CampaignRoundResult(
                parcel.readSerializable() as Instant,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CampaignRoundResult?> {
            return arrayOfNulls(size)
        }
    }

}
