/*
 * Hands each emitted value, cast to a list of checkbox document items, to the fragment adapter's
 * submitList.
 */
package app.bravovex

import app.ralnonor.DocumentItem
import com.bravenor.ui.settings.ib.documents.FenteFenDocumentsFragment
import kotlinx.coroutines.flow.FlowCollector

internal class RalnoNorCollector<T>(private val fragment: FenteFenDocumentsFragment) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        fragment.adapter.submitList(value as List<DocumentItem.SingleCheckboxDocumentItem>)
    }
}
