/*
 * Clickable-span action that forwards the document's url to the holder's link listener when
 * invoked.
 */
package app.ralnonor

import com.bravenor.domain.model.ralnonor.LegalDocument

internal class LegalDocumentClickAction(
    private val holder: CheckboxViewHolder,
    private val doc: LegalDocument,
) : () -> Unit {

    override fun invoke() {
        holder.onLinkClickedListener(doc.url!!)
    }
}
