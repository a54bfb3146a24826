/*
 * Parcelable id-and-name value for a test document; toString labels it ClassificationTestDocument.
 */
package classification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TestDocument(
    val id: String,
    val name: String,
) : Parcelable {

    override fun toString(): String = "ClassificationTestDocument(id=$id, name=$name)"
}
