/*
 * Singleton one-argument function that returns a DocumentCreateState's bank statement expiry days,
 * typed as Any?.
 */
package app.ui.binding

import kotlin.jvm.internal.Lambda

object BankStatementExpirySelector : Lambda<Any?>(1), (DocumentCreateState) -> Any? {

    override fun invoke(state: DocumentCreateState): Any? {
        return state.bankStatementExpiryDays
    }
}
