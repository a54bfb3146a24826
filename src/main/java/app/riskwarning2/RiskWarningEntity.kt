/*
 * Holds one risk warning: its id, a percentage and a legal entity short name.
 */
package app.riskwarning2

data class RiskWarningEntity(
    val id: String,
    val percentage: Double,
    val legalEntityShortName: String,
)
