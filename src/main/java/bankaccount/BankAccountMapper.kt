/*
 * Converts a list of bank account responses into domain BankAccountDetails, copying the same nine
 * fields one to one.
 */
package bankaccount

import bank.account.BankAccountDetails
import collections.CollectionUtils
import com.bravenor.data.remote.entity.response.bankaccount.BankAccountResponse

fun List<BankAccountResponse>.toDomainModels(): ArrayList<BankAccountDetails> {
    // The result keeps the input order with exactly one entry per response, and an empty input
    // gives an empty list; the capacity hint only affects preallocation.
    val arrayList = ArrayList<BankAccountDetails>(CollectionUtils.sizeOrDefault(this, 10))
    for (response in this) {
        val id = response.id
        val name = response.accountName
        val bank = response.bankName
        val account = response.bankAccount
        val address = response.bankAddress
        val code = response.bankCode
        val codeType = response.bankCodeSort
        val status = response.status
        val type = response.document
        arrayList.add(
            BankAccountDetails(
                id = id,
                accountName = name,
                bankName = bank,
                bankAccount = account,
                bankAddress = address,
                bankCode = code,
                bankCodeSort = codeType,
                status = status,
                document = type
            )
        )
    }
    return arrayList
}
