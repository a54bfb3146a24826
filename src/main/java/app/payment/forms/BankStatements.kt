/*
 * Mapped bank statement result holding form fields, messages and tc strings, plus a mutable misc
 * list that starts empty.
 */
package app.payment.forms

data class BankStatements(val form: List<BankAccountField>,
                          val message: List<BankStatementsMessage>,
                          val tc: List<String>,
                          var misc: List<WalletMisc> = emptyList())
