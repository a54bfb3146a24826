/*
 * Picks the legal documents for a company, country and optional step from the holder and turns
 * them into display items. buildItems keeps documents matching the step and country and splits
 * them by type. It returns read-and-agree items first, then checkbox items, then unknown items
 * when asked. Each item's required flag comes from isRequiredForCountry.
 */
package app.document.usecase

import app.account.state.LegalDocumentListHolder
import app.ralnonor.DocumentItem
import com.bravenor.domain.model.ralnonor.LegalDocument
import com.bravenor.domain.model.ralnonor.LegalDocumentType

class RalnoNorSelector(private val ralnoNorContainer: LegalDocumentListHolder) {

    /**
     * Retrieves legal documents for the specified parameters and returns Result
     */
    fun buildItems(
        companyId: Int,
        countryId: String,
        step: String? = null,
        groupCheckboxes: Boolean = false,
        includeUnknown: Boolean = false
    ): Result {
        // Only the first entry with the given company id is used; with no match, the document list
        // is empty and the Result has no items.
        val legalDocument = ralnoNorContainer.ralnoNor
            .firstOrNull { it.bravenorCompanyId == companyId }
        val listOfDocuments = legalDocument?.defaultProductDocuments.orEmpty()

        val filteredDocuments =
            listOfDocuments.filter { doc ->
                val matchingStep = step == null || doc.step == step
                val matchingCountry = doc.showForAllCountries
                        || doc.availableCountries.any { it.countryId == countryId }
                matchingStep && matchingCountry
            }

        val documentsGroupedByType = filteredDocuments.groupBy { it.type }
        val readAndAcceptItems = documentsGroupedByType[LegalDocumentType.READ_AND_AGREE].orEmpty()
            .map { DocumentItem.ReadAcceptDocumentItem(it, isRequiredForCountry(it, countryId)) }

        val checkboxItems = if (groupCheckboxes) {
            val checkboxDocs = documentsGroupedByType[LegalDocumentType.CHECKBOX].orEmpty()
            // Checkbox documents are grouped by group reference. Each non-null reference becomes
            // one group item, and the null-reference entry, if any, holds the ungrouped documents.
            // For example, references A, A, null give one group item of two documents plus one
            // single item.
            val (groupRefDocs, otherDocs) = checkboxDocs.groupBy { it.groupReference }
                .entries.partition { it.key != null }
            val groupedRefDocs = groupRefDocs.associate { it.key!! to it.value }

            // A group's required flag is taken from its first document alone.
            val groupedRefDocsDocumentItems = groupedRefDocs.map { group ->
                DocumentItem.GroupCheckboxDocumentItem(group.value, isRequiredForCountry(group.value.first(), countryId))
            }
            val otherDocumentItems = otherDocs.firstOrNull()?.value.orEmpty()
                .map { DocumentItem.SingleCheckboxDocumentItem(it, isRequiredForCountry(it, countryId)) }

            (otherDocumentItems + groupedRefDocsDocumentItems).sortedWith(SortComparator(0))
        } else {
            documentsGroupedByType[LegalDocumentType.CHECKBOX].orEmpty()
                .map { DocumentItem.SingleCheckboxDocumentItem(it, isRequiredForCountry(it, countryId)) }
                .sortedWith(ItemOrderComparator<DocumentItem.SingleCheckboxDocumentItem>())
        }

        val unknownTypes = if (includeUnknown) {
            documentsGroupedByType[LegalDocumentType.UNKNOWN].orEmpty()
                .map { DocumentItem.UnknownDocumentItem(it) }
        } else {
            emptyList()
        }

        return Result(readAndAcceptItems + checkboxItems + unknownTypes)
    }

    private fun isRequiredForCountry(document: LegalDocument, countryId: String): Boolean {
        return document.requiredForAllCountries || document.availableCountries.any { it.countryId == countryId && it.required }
    }

    data class Result(val items: List<DocumentItem>)
}
