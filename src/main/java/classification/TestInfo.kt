/*
 * Parcelable bundle of a test's id, info sections, documents and type string; toString leaves type
 * out, though the generated equals and hashCode include it.
 */
package classification

import android.os.Parcelable
import com.bravenor.domain.model.classification.ClassificationInfoSection
import kotlinx.parcelize.Parcelize

@Parcelize
data class TestInfo(
    val id: String,
    val sections: List<ClassificationInfoSection>,
    val documents: List<TestDocument>,
    /** The test type (sub-category) these answers were asked for. */
    val type: String,
) : Parcelable {

    fun getTestType(): String = type

    override fun toString(): String =
        "ClassificationTestInfo(id=$id, sections=$sections, documents=$documents)"
}
