/*
 * Screen state: the Next button's enabled flag and the risk warning text.
 */
package app.ui.nci

data class NciFailState(val isNextEnabled: Boolean = false, val riskWarning: String = "")
