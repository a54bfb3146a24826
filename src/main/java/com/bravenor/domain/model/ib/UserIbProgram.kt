/*
 * Carries one IB program between screens as a Parcelable. writeToParcel writes the scheme's enum
 * name, the code and the flag as 1 or 0, and CREATOR reads the same three values back in the same
 * order.
 */
package com.bravenor.domain.model.ib

import android.os.Parcel
import android.os.Parcelable

/**
 * One introducing-broker program of the user: its scheme, its code and whether it runs on the
 * default commission plan.
 */
data class UserIbProgram(
    val mainIbScheme: IbScheme,
    val code: String,
    val isDefaultCommissionPlan: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mainIbScheme.name)
        out.writeString(code)
        out.writeInt(if (isDefaultCommissionPlan) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserIbProgram> =
            object : Parcelable.Creator<UserIbProgram> {
                // valueOf throws if the stored name matches no IbScheme constant, and !! throws on
                // a null string.
                override fun createFromParcel(src: Parcel) =
                    UserIbProgram(
                        mainIbScheme = IbScheme.valueOf(src.readString()!!),
                        code = src.readString()!!,
                        isDefaultCommissionPlan = src.readInt() != 0,
                    )

                override fun newArray(size: Int) = arrayOfNulls<UserIbProgram?>(size)
            }
    }
}
