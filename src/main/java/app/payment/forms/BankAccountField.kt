/*
 * Base shape for bank statement form fields: name, label, required flag and hidden flag.
 */
package app.payment.forms

sealed class BankAccountField {

    abstract val name: String
    abstract val required: Boolean
    abstract val label: String
    abstract val hidden: Boolean
}
