package app.ralnonor

import com.bravenor.data.remote.entity.response.ralnonor.LegalDocumentResponse
import com.bravenor.domain.model.ralnonor.AvailableCountry
import com.bravenor.domain.model.ralnonor.LegalDocument
import com.bravenor.domain.model.ralnonor.LegalDocumentType

/**
 * Maps the legal documents of the IB programmes from the backend's form to the domain's. A type
 * id that no LegalDocumentType has becomes UNKNOWN; a missing code or title becomes empty.
 */
object LegalDocumentMapper {

    fun toRalnoNor(networkDocuments: List<LegalDocumentResponse>): List<LegalDocument> =
        networkDocuments.map { document ->
            LegalDocument(
                id = document.id,
                code = document.code.orEmpty(),
                title = document.title.orEmpty(),
                url = document.url,
                step = document.step,
                type = LegalDocumentType.values().find { it.id == document.type.id } ?: LegalDocumentType.UNKNOWN,
                showForAllCountries = document.showForAllCountries,
                requiredForAllCountries = document.requiredForAllCountries,
                availableCountries = document.availableCountries.orEmpty().map {
                    AvailableCountry(countryId = it.country?.id, required = it.required)
                },
                groupReference = document.groupReference,
            )
        }
}
