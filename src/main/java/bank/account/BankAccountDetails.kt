/*
 * Immutable holder for one bank account's identifiers and bank data; only bankCodeSort and
 * document may be null.
 */
package bank.account

import com.bravenor.data.remote.entity.FieldIdName

data class BankAccountDetails(
    val id: String,
    val accountName: String,
    val bankName: String,
    val bankAccount: String,
    val bankAddress: String,
    val bankCode: String,
    val bankCodeSort: String?,
    val status: FieldIdName<Long>,
    val document: FieldIdName<String>?,
)
