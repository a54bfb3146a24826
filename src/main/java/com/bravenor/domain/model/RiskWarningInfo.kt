/*
 * Carries a risk warning's id, percentage and legal entity short name, and makes it Parcelable by
 * writing the fields in declaration order.
 */
package com.bravenor.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RiskWarningInfo(val id: String, val percentage: Double, val legalEntityShortName: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeDouble(percentage)
        parcel.writeString(legalEntityShortName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RiskWarningInfo> {
        /**
         * Reads must follow writeToParcel's order exactly: string, double, then string. Swapping
         * any two would misread the data. A null in either string slot throws on !!.
         */
        override fun createFromParcel(parcel: Parcel): RiskWarningInfo {
            return RiskWarningInfo(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RiskWarningInfo?> {
            return arrayOfNulls(size)
        }
    }

}
