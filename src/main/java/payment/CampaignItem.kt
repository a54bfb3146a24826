/*
 * A parcelable campaign choice of value and name with value equality. The parcel carries value
 * first, then name, and createFromParcel must read them in that same order.
 */
package payment

import android.os.Parcel
import android.os.Parcelable

class CampaignItem(
    val value: String,
    val name: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignItem> = object : Parcelable.Creator<CampaignItem> {
            override fun createFromParcel(source: Parcel): CampaignItem {
                // A null string in the parcel fails the !! assertion with NullPointerException.
                return CampaignItem(
                    value = source.readString()!!,
                    name = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CampaignItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(name)
    }

    override fun toString(): String {
        return "CampaignItem(value=$value, name=$name)"
    }

    /**
     * Two items are equal when both value and name match, whatever their identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CampaignItem) return false

        if (value != other.value) return false
        if (name != other.name) return false

        return true
    }

    /**
     * Hashes the two fields equals compares, so equal campaigns share a hash code.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}
