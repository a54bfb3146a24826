package app.riskwarning2

import com.bravenor.data.remote.entity.response.riskwarning.RiskWarningNumberResponse

/**
 * Order is preserved; an empty list yields an empty ArrayList, never null.
 */
fun List<RiskWarningNumberResponse>.toRiskWarningEntities(): ArrayList<RiskWarningEntity> =
    map { RiskWarningEntity(it.id, it.percentage, it.legalEntity.shortName) }.toCollection(ArrayList())
