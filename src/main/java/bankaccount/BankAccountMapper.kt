package bankaccount

import bank.account.BankAccountDetails
import collections.CollectionUtils2
import com.bravenor.data.remote.entity.response.bankaccount.BankAccountResponse

/**
 * Copies each response into a domain model one field at a time, keeping the list order. An empty
 * list gives an empty result.
 */
fun List<BankAccountResponse>.toDomainModels(): ArrayList<BankAccountDetails> {
    // Capacity follows the list size, with 10 when the size is unknown.
    val arrayList = ArrayList<BankAccountDetails>(CollectionUtils2.sizeOrDefault(this, 10))
    for (response in this) {
        val id = response.id
        val name = response.name
        val bank = response.bank
        val account = response.account
        val address = response.address
        val code = response.code
        val codeType = response.codeType
        val status = response.status
        val type = response.type
        arrayList.add(
            BankAccountDetails(
                id = id,
                name = name,
                bank = bank,
                account = account,
                address = address,
                code = code,
                codeType = codeType,
                status = status,
                type = type
            )
        )
    }
    return arrayList
}
