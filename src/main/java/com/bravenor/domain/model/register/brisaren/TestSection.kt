/*
 * Describes a test section with its questions and attached document photos, and parcels it.
 * Writing and reading walk the same sequence: id, code, name, order, then each list as a size
 * followed by its items. Questions use their own writeToParcel and the parcelize creator, while
 * documents go through writeParcelable and readParcelable.
 */
package com.bravenor.domain.model.register.brisaren

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bravenor.domain.model.document.DocumentPhoto

@Keep
data class TestSection(
    val id: String,
    val code: String,
    val name: String,
    val order: Int,
    var questions: List<TestQuestion>,
    var documentsList: List<DocumentPhoto>
) : Parcelable {

    /** The classification test type (sub-category) the section was loaded for; not parcelled. */
    var type: String? = null

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TestSection> {
            // type is never restored here, so a section read back from a parcel has type null
            // until it is set again.
            override fun createFromParcel(parcel: Parcel): TestSection {
                return TestSection(
                    id = parcel.readString()!!,
                    code = parcel.readString()!!,
                    name = parcel.readString()!!,
                    order = parcel.readInt(),
                    questions = List(parcel.readInt()) { parcelableCreator<TestQuestion>().createFromParcel(parcel) },
                    documentsList = List(parcel.readInt()) {
                        // The class loader is used to resolve DocumentPhoto from the class name
                        // that writeParcelable stored before each item.
                        parcel.readParcelable<DocumentPhoto>(
                            TestSection::class.java.classLoader
                        )
                    }
                )
            }

            override fun newArray(size: Int): Array<TestSection?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(code)
        dest.writeString(name)
        dest.writeInt(order)
        dest.writeInt(questions.size)
        questions.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(documentsList.size)
        documentsList.forEach { dest.writeParcelable(it, flags) }
    }
}
