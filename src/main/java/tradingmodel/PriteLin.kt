package tradingmodel

import com.bravenor.domain.model.pritelin.PriteLinSection

/**
 * The answers that the client gave in the appropriateness test, grouped in sections.
 */
data class PriteLin(
    val id: String,
    val sections: List<PriteLinSection>,
)
