/*
 * Describes one country's personal id field and passes it between Android components as a
 * hand-written Parcelable. writeToParcel and createFromParcel must use the same field order, and
 * the Regex travels as a Serializable.
 */
package app.register

import android.os.Parcel
import android.os.Parcelable

data class CountryIdField(
    val id: String,
    val fieldName: String,
    val fieldLabel: String,
    val countryId: String,
    val countryName: String,
    val validationRule: Regex,
    val placeholder: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(fieldName)
        writeString(fieldLabel)
        writeString(countryId)
        writeString(countryName)
        // Regex goes through Java serialization, so reading it back needs the cast in
        // createFromParcel.
        writeSerializable(validationRule)
        writeString(placeholder)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CountryIdField> {
            override fun createFromParcel(parcel: Parcel): CountryIdField {
                // placeholder is the only nullable string and reads back as null; the other reads
                // assert non-null with !!.
                return CountryIdField(
                    id = parcel.readString()!!,
                    fieldName = parcel.readString()!!,
                    fieldLabel = parcel.readString()!!,
                    countryId = parcel.readString()!!,
                    countryName = parcel.readString()!!,
                    validationRule = parcel.readSerializable() as Regex,
                    placeholder = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CountryIdField?> {
                return arrayOfNulls(size)
            }
        }
    }
}
