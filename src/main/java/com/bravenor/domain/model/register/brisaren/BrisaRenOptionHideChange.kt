/*
 * An option rule with nullable hide, depend, isMandatory and changeItems fields. writeToParcel
 * flattens it to a Parcel, and HideChangeCreator rebuilds it in exactly the same field order. Each
 * nullable Boolean and the list is preceded by a presence flag int, so null survives the round
 * trip.
 */
package com.bravenor.domain.model.register.brisaren

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class BrisaRenOptionHideChange(
    var hide: Boolean?,
    var depend: String?,
    var isMandatory: Boolean?,
    var changeItems: List<BrisaRenOptionChangeItem>?,
) : BrisaRenOption() {

    class HideChangeCreator : Parcelable.Creator<BrisaRenOptionHideChange> {
        override fun createFromParcel(p: Parcel): BrisaRenOptionHideChange {
            // A presence flag of 0 means null. Otherwise a second int follows, and a nonzero value
            // means true. For example, hide = false is written as 1 then 0 and read back as false.
            val hide = if (p.readInt() == 0) {
                null
            } else {
                p.readInt() != 0
            }
            val depend = p.readString()
            val isMandatory = if (p.readInt() == 0) {
                null
            } else {
                p.readInt() != 0
            }
            val changeItems = if (p.readInt() == 0) {
                null
            } else {
                // The size is followed by that many items back to back. Each item uses the
                // BrisaRenOptionChangeItem layout, with no separator between items.
                val size = p.readInt()
                buildList<BrisaRenOptionChangeItem>(size) {
                    var tmp = 0
                    while (tmp != size) {
                        add(BrisaRenOptionChangeItem.CREATOR.createFromParcel(p))
                        tmp++
                    }
                }
            }
            return BrisaRenOptionHideChange(hide, depend, isMandatory, changeItems)
        }

        override fun newArray(size: Int) = arrayOfNulls<BrisaRenOptionHideChange>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable Boolean takes one int when null and two ints otherwise. Changing this
        // order or width would misalign every later read in HideChangeCreator.
        if (hide == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hide == true) 1 else 0)
        }
        dest.writeString(depend)
        if (isMandatory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isMandatory == true) 1 else 0)
        }
        if (changeItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! assertions are needed because changeItems is a mutable var, so Kotlin cannot
            // smart-cast it after the null check.
            dest.writeInt(changeItems!!.size)
            changeItems!!.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrisaRenOptionHideChange> = HideChangeCreator()
    }
}
