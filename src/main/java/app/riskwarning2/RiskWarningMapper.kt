/*
 * Converts risk warning responses into entities, and entities into domain info, keeping id and
 * percentage unchanged.
 */
package app.riskwarning2

import com.bravenor.data.remote.entity.response.riskwarning.RiskWarningNumberResponse
import com.bravenor.domain.model.RiskWarningInfo

fun List<RiskWarningNumberResponse>.toRiskWarningEntities(): ArrayList<RiskWarningEntity> =
    map { RiskWarningEntity(it.id, it.percentage, it.bravenorCompany.value) }.toCollection(ArrayList())

fun RiskWarningEntity.toDomain(): RiskWarningInfo = RiskWarningInfo(id, percentage, legalEntityShortName)
