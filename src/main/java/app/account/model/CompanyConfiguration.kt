/*
 * Holds a company's feature switches, each off or zero unless set.
 */
package app.account.model

/**
 * A no-argument instance has every feature disabled and a zero cooldown.
 */
data class CompanyConfiguration(
    val hasRegulatoryOptions: Boolean = false,
    val hasTraderRoom: Boolean = false,
    val hasIBRoom: Boolean = false,
    val hasPARoom: Boolean = false,
    val hasForexTools: Boolean = false,
    val hasAutochartist: Boolean = false,
    val hasStocks: Boolean = false,
    val hasClassification: Boolean = false,
    val appropriatenessTestCooldownPeriod: Long = 0,
    val hasNCI: Boolean = false,
    val hasMultiTier: Boolean = false,
    val showProductSwitcher: Boolean = false
)
