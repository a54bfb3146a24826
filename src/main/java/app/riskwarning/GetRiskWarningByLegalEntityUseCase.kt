/*
 * Builds a risk-warning percentage string from stored entries. With no legal entity it uses the
 * highest percentage; otherwise it uses the entry whose short name matches the entity's name.
 * invoke pairs that string with a day count of 90 for the UK entity and 180 otherwise.
 */
package app.riskwarning

import app.riskwarning2.toDomain
import app.user.db.RiskWarningDao
import com.bravenor.common.LegalEntity
import java.text.DecimalFormat

class GetRiskWarningByLegalEntityUseCase(
    private val riskWarningDao: RiskWarningDao
) {

    suspend fun getRiskWarningPercentage(legalEntity: LegalEntity?): String {
        // Stays empty when the DAO has no rows or no entry matches the entity.
        var riskWarningPercentage = ""
        riskWarningDao.getAll()
            .map { it.toDomain() }
            .run {
                // "#.#" keeps at most one decimal and drops a trailing zero, so 74.36 gives
                // "74.4%" and 75.0 gives "75%".
                if (legalEntity == null) {
                    // Get highest risk information.
                    this
                        .maxByOrNull { it.percentage }
                        ?.apply { riskWarningPercentage = DecimalFormat("#.#").format(this.percentage) + "%" }
                } else {
                    // Every match overwrites the value, so if several entries share the name, the
                    // last one in DAO order wins.
                    this.forEach { riskWarning ->
                        if (riskWarning.legalEntityShortName == legalEntity.name) {
                            riskWarningPercentage =
                                DecimalFormat("#.#").format(riskWarning.percentage) + "%"
                        }
                    }
                }
            }
        return riskWarningPercentage
    }

    /**
     * Passes the entity's risk warning to [onResult]; UK statements may be 90 days old, others 180.
     */
    suspend operator fun invoke(legalEntity: LegalEntity?, onResult: (RiskWarning) -> Unit) = onResult(
        RiskWarning(getRiskWarningPercentage(legalEntity), if (legalEntity == LegalEntity.UK) 90 else 180)
    )
}
