/*
 * Converts the legal documents response into domain models, one AllRalnoNor per company and one
 * ProductCountryLegalDocument per product, keeping the order of both.
 */
package ralnonor

import com.bravenor.data.remote.entity.response.ralnonor.AllRalnoNorResponse
import com.bravenor.domain.model.ralnonor.AllRalnoNor
import com.bravenor.domain.model.ralnonor.ProductCountryLegalDocument

/**
 * Maps the legal documents of every company, product by product; missing lists become empty.
 */
object LegalDocumentMapper {

    /**
     * The documents of each product go to app.ralnonor.LegalDocumentMapper, which is a different
     * object with the same name; the call is qualified so that it reaches that object and not this
     * one.
     */
    fun toRalnoNor(networkDocuments: List<AllRalnoNorResponse>): List<AllRalnoNor> =
        networkDocuments.map { company ->
            AllRalnoNor(
                bravenorCompanyId = company.bravenorCompanyId,
                productCountryRalnoNor = company.productCountryRalnoNor.orEmpty().map { product ->
                    ProductCountryLegalDocument(
                        bravenorProductId = product.bravenorProductId,
                        ralnoNor = app.ralnonor.LegalDocumentMapper.toRalnoNor(product.ralnoNor.orEmpty()),
                    )
                },
            )
        }
}
