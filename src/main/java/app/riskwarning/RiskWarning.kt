package app.riskwarning

/**
 * The risk warning of one legal entity: its percentage text and how many days old a bank statement
 * may be.
 */
data class RiskWarning(
    val percentage: String,
    val bankStatementExpiryDays: Int,
)
