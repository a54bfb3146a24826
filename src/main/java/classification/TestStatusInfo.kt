/*
 * Parcelable record of one test attempt's status, with a hand-written hash and a custom Parceler
 * that fixes the parcel layout apart from the constructor's order.
 */
package classification

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class TestStatusInfo(
    val allowRetake: Boolean,
    val name: String,
    val dateTaken: String,
    val outcome: String,
    val testStatus: String,
) : Parcelable {

    /**
     * Folds the four strings in order with multiplier 31, then the flag, whose hashCode is 1231
     * for true and 1237 for false; the generated equals still compares all five fields.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = result * 31 + dateTaken.hashCode()
        result = result * 31 + outcome.hashCode()
        result = result * 31 + testStatus.hashCode()
        return result * 31 + allowRetake.hashCode()
    }

    override fun toString(): String =
        "ClassificationInfoTestStatus(name=$name, dateTaken=$dateTaken, outcome=$outcome, testStatus=$testStatus, allowRetake=$allowRetake)"

    // The strings are parcelled first and the retake flag last
    companion object : Parceler<TestStatusInfo> {
        override fun TestStatusInfo.write(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(dateTaken)
            parcel.writeString(outcome)
            parcel.writeString(testStatus)
            parcel.writeInt(if (allowRetake) 1 else 0)
        }

        /**
         * Reads in exactly the write order; a null string fails at the non-null assertion, and any
         * nonzero int counts as true.
         */
        override fun create(parcel: Parcel): TestStatusInfo {
            val name = parcel.readString()!!
            val dateTaken = parcel.readString()!!
            val outcome = parcel.readString()!!
            val testStatus = parcel.readString()!!
            val allowRetake = parcel.readInt() != 0
            return TestStatusInfo(allowRetake, name, dateTaken, outcome, testStatus)
        }
    }
}
