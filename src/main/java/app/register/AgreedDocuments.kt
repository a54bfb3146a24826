/*
 * Extension helpers that keep a list of agreed legal documents in step with the document items
 * shown at registration: adding, removing and dating entries, and marking items accepted from
 * stored dates. The helpers on AgreedLegalDocument lists return new lists, while the DocumentItem
 * helper changes the items in place and returns the same list.
 */
package app.register

import app.ralnonor.DocumentItem
import com.bravenor.domain.model.register.AgreedLegalDocument

/**
 * Group checkbox items remove every document they cover; any other item removes entries matching
 * its documentIds.
 */
internal fun List<AgreedLegalDocument>.removeDocument(item: DocumentItem): List<AgreedLegalDocument> {
    return when (item) {
        is DocumentItem.GroupCheckboxDocumentItem -> filterNot { item.documentIds.contains(it.documentId) }
        else -> filterNot { it.documentId == item.documentIds }
    }
}

/**
 * Only entries with the given id are replaced by a copy carrying agreedOn; others keep their
 * identity and order, and duplicate ids all get the date.
 */
internal fun List<AgreedLegalDocument>.withAgreedOn(
    documentId: String,
    agreedOn: String
): ArrayList<AgreedLegalDocument> {
    return mapTo(ArrayList(size)) {
        if (it.documentId == documentId) it.copy(agreedOn = agreedOn) else it
    }
}

// Marks accepted each document that has an agreement date in the agreed list; a group checkbox
// matches any document it covers, as in removeDocument.
internal fun List<DocumentItem>.withAgreedOn(agreed: List<AgreedLegalDocument>): List<DocumentItem> = onEach { item ->
    val isAgreed = agreed.filter { it.agreedOn != null }.any {
        if (item is DocumentItem.GroupCheckboxDocumentItem) item.documentIds.contains(it.documentId) else it.documentId == item.documentIds
    }
    // Only ever sets true, so an item that is already accepted stays accepted even without a date.
    if (isAgreed) item.isAccepted = true
}

internal fun List<AgreedLegalDocument>.appendDocuments(
    item: DocumentItem,
    openedOn: String,
    agreedOn: String
): List<AgreedLegalDocument> {
    // A group checkbox expands to one entry per ralnoNor element, using each one's id; existing
    // entries are not checked for duplicates.
    val earliestAcceptedDocuments = when (item) {
        is DocumentItem.GroupCheckboxDocumentItem ->
            item.ralnoNor.map { AgreedLegalDocument(it.id, openedOn, agreedOn) }
        else ->
            listOf(AgreedLegalDocument(item.documentIds, openedOn, agreedOn))
    }
    return this + earliestAcceptedDocuments
}

internal fun List<AgreedLegalDocument>.addDocumentIfMissing(
    item: DocumentItem.ReadAcceptDocumentItem,
    openedOn: String
): List<AgreedLegalDocument> {
    // A present id leaves the list unchanged, so repeated opens keep the first openedOn; otherwise
    // the document is appended with agreedOn null.
    return if (any { it.documentId == item.legalDocument.id }) this
    else this + AgreedLegalDocument(item.legalDocument.id, openedOn, agreedOn = null)
}
