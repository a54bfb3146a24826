package com.bravenor.domain.model.ib

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * IB scheme.
 *
 * @property [id] An identifier of a scheme.
 * @property [subCategory] A sub category of a scheme.
 * @see [MULTI_TIER]
 * @see [DEFAULT]
 */
@Keep
enum class IbScheme(val id: Int) : Parcelable {
    DEFAULT(0) {

        override val subCategory
            get() = 6
    },
    MULTI_TIER(1) {

        override val subCategory
            get() = 7
    };

    /**
     * Each constant supplies its own value: DEFAULT gives 6, MULTI_TIER gives 7.
     */
    abstract val subCategory: Int

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<IbScheme> = SchemeCreator()
    }

    class SchemeCreator : Parcelable.Creator<IbScheme> {

        /**
         * Throws IllegalArgumentException if the parcelled name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): IbScheme = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<IbScheme?> = arrayOfNulls(size)
    }

    /**
     * The constant name is written rather than id, so renaming a constant breaks parcels already
     * written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0
}
