package app.payment.forms

/**
 * One message block, split into title, top, list and bottom line lists.
 */
data class BankStatementsMessage(val title: List<String>,
                                 val top: List<String>,
                                 val list: List<String>,
                                 val bottom: List<String>)
