/*
 * Describes a test by id, category, version and an ordered list of TestSection entries. It is
 * parceled field by field, and the sections are written as a count followed by each section's own
 * layout.
 */
package com.bravenor.domain.model.register.brisaren

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Test(
    val id: String,
    val category: String,
    val version: Int,
    val sections: List<TestSection>,
) : Parcelable {

    class TestCreator : Parcelable.Creator<Test> {
        override fun createFromParcel(p: Parcel): Test {
            val id = p.readString()
            val category = p.readString()
            val version = p.readInt()

            // The count written first says how many TestSection records follow. For a count of 3,
            // the loop reads exactly three sections and then stops, leaving the parcel positioned
            // just after them.
            val size = p.readInt()
            val sections = buildList(size) {
                var tmp = 0
                while (tmp != size) {
                    add(TestSection.CREATOR.createFromParcel(p))
                    tmp++
                }
            }
            // The strings are only asserted non-null here, after the sections have been read. A
            // null id therefore fails only once the whole record has been consumed.
            return Test(id!!, category!!, version, sections)
        }

        override fun newArray(size: Int) = arrayOfNulls<Test>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(category)
        dest.writeInt(version)
        dest.writeInt(sections.size)
        sections.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Test> = TestCreator()
    }
}
