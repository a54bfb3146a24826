/*
 * Describes a campaign by its id, name, terms URL, status and the trading platforms it applies to,
 * and makes it Parcelable. Both enum types are written by constant name and restored with valueOf.
 * Every name read back must match a current constant of CampaignStatus or TradingPlatform.
 */
package com.bravenor.domain.model.campaign

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.campaign.CampaignStatus
import trading.product.TradingPlatform

@Keep
data class Campaign(
    val id: String,
    val name: String,
    val termsAndConditionsUrl: String,
    val status: CampaignStatus,
    val platformTypes: List<TradingPlatform>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(termsAndConditionsUrl)
        // valueOf in createFromParcel throws IllegalArgumentException if this name is not a
        // CampaignStatus constant when the parcel is read.
        parcel.writeString(status.name)
        // The list is written size-first, as createFromParcel expects
        parcel.writeInt(platformTypes.size)
        // Each platform goes as its name. Two platforms are written as 2 followed by two names. An
        // empty list writes only 0.
        platformTypes.forEach { parcel.writeString(it.name) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Campaign> {
        override fun createFromParcel(parcel: Parcel): Campaign {
            return Campaign(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                CampaignStatus.valueOf(parcel.readString()!!),
                mutableListOf<TradingPlatform>().apply {
                    // The count read here drives exactly that many string reads. With 0, nothing
                    // is read and the campaign gets an empty list.
                    val size = parcel.readInt()
                    repeat(size) { this.add(TradingPlatform.valueOf(parcel.readString()!!)) }
                }
            )
        }

        override fun newArray(size: Int): Array<Campaign?> {
            return arrayOfNulls(size)
        }
    }

}
