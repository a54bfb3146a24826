/*
 * Parcelable pair of attempt counts. The private Parcel constructor reads the two ints in the
 * order writeToParcel writes them, so attempts comes first.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class PasswordResetAttempts(
    val attempts: Int,
    val attemptsLeft: Int,
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Swapping these two writes would silently swap the values on read, since both are ints.
        dest.writeInt(attempts)
        dest.writeInt(attemptsLeft)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PasswordResetAttempts> {
            override fun createFromParcel(parcel: Parcel): PasswordResetAttempts {
                return PasswordResetAttempts(parcel)
            }

            override fun newArray(size: Int): Array<PasswordResetAttempts?> {
                return arrayOfNulls(size)
            }
        }
    }
}
